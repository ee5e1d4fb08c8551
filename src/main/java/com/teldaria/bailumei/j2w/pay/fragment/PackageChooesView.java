/*
 * List view contract for the package picker, which also receives the code of the chosen package.
 */
package com.teldaria.bailumei.j2w.pay.fragment;

import j2w.team.mvp.fragment.J2WIViewListFragment;

/**
 * 选择次卡 View 接口
 */
public interface PackageChooesView extends J2WIViewListFragment {

    void setPackageCode(String packageCode);
}
