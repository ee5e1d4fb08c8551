/*
 * Package detail screen contract: the presenter calls it to bind the loaded package and to open an
 * IM chat from merchant chat info.
 */
package com.teldaria.bailumei.j2w.store;

import com.teldaria.bailumei.j2w.im.model.MerchantImResult;
import com.teldaria.bailumei.j2w.store.model.PackageDetailResult;

import j2w.team.mvp.J2WIViewActivity;

/**
 * 次卡详情 View 接口
 */
public interface PackageDetailView extends J2WIViewActivity {

    void bindPackageDetail(PackageDetailResult.PackageDetail d);

    void openImChat(MerchantImResult.ImChatInfo d);
}
