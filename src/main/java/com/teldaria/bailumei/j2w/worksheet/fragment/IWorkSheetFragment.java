/*
 * Marker view interface for worksheet fragments that adds nothing to J2WIViewFragment.
 */
package com.teldaria.bailumei.j2w.worksheet.fragment;

import j2w.team.mvp.fragment.J2WIViewFragment;

public interface IWorkSheetFragment extends J2WIViewFragment {
}
