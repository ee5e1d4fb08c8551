/*
 * Store details screen contract over a viewpager activity base: the presenter pushes the loaded
 * store detail and the chat info used to open a conversation.
 */
package com.teldaria.bailumei.j2w.store;

import com.teldaria.bailumei.j2w.im.model.MerchantImResult.ImChatInfo;
import com.teldaria.bailumei.j2w.store.model.StoreDetailData.StoreDetail;

import j2w.team.mvp.J2WIViewViewpagerActivity;

/**
 * 门店详情 View 接口
 */
public interface StoreDetailsView extends J2WIViewViewpagerActivity {

    void showStoreDetail(StoreDetail store);

    void openImChat(ImChatInfo imChatData);
}
