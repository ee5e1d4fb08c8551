/*
 * Pull-refresh list contract for the invite record screen that declares no members of its own.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import j2w.team.mvp.fragment.J2WIViewPullListFragment;

public interface IInviteRecordFragment extends J2WIViewPullListFragment {
}
