/*
 * Drives the store detail screen. readData takes the store id from the bundle, and loadStore
 * fetches the store; if one comes back, it builds four pager pages from it: home, projects,
 * reviews and store info. The loaded store is kept for later chat and share calls. The phone
 * number chosen in callStoreServer is kept until the confirm dialog reports back through
 * onDialogAction with request code 444. Once a store is loaded, any other request code is taken as
 * a share target.
 */
package com.teldaria.bailumei.j2w.store.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.http.StoreHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.im.model.MerchantImResult;
import com.teldaria.bailumei.j2w.store.StoreDetailsView;
import com.teldaria.bailumei.j2w.store.fragment.StoreEvaluatePageFragment;
import com.teldaria.bailumei.j2w.store.fragment.StoreHomePageFragment;
import com.teldaria.bailumei.j2w.store.fragment.StoreProjectPageFragment;
import com.teldaria.bailumei.j2w.store.fragment.StoreStorePageFragment;
import com.teldaria.bailumei.j2w.store.model.StoreDetailData;

import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 门店详情：取门店后建立首页/项目/评价/门店四页；电话先确认再拨号；分享门店到微信好友或朋友圈
 */
public class StoreDetailsPresenterImpl extends BailumeiPresenter<StoreDetailsView> implements StoreDetailsPresenter {

    /**
     * Last number passed to callStoreServer. It is null until then, and while it is null
     * onDialogAction does not dial.
     */
    private String phone;

    /**
     * Null until a load returns a store; both requestImChat and sharing read it.
     */
    private StoreDetailData.StoreDetail store;

    @Override
    @Background
    public void readData(Bundle bundle) {
        loadStore(bundle.getLong("bundle_key_store_id"));
    }

    @Override
    @Background
    public void loadStore(long storeId) {
        StoreDetailData result = J2WHelper.initRestAdapter().create(StoreHttp.class).getStoreDetailInfo(storeId);
        showFaileMsg(result);
        // An empty reply shows the empty view and leaves any store kept from an earlier load in
        // place.
        if (result.data.isEmpty()) {
            getView().showEmpty();
            return;
        }
        StoreDetailData.StoreDetail detail = result.data.get(0);
        store = detail;
        getView().showStoreDetail(detail);
        // Titles follow the page order assigned below: index 0 home, 1 projects, 2 reviews, 3
        // store info. Changing one order without the other mislabels the tabs.
        String[] titles = { getString(R.string.store_tab_home), getString(R.string.store_tab_project), getString(R.string.store_tab_evaluate), getString(R.string.store) };
        ModelPager[] pagers = new ModelPager[4];
        for (int i = 0; i < pagers.length; i++) {
            pagers[i] = new ModelPager();
            pagers[i].position = i;
            pagers[i].title = titles[i];
        }
        pagers[0].fragment = StoreHomePageFragment.newInstance(detail);
        // The project page gets only the merchant id and merchant type, while the home and store
        // pages get the whole detail.
        pagers[1].fragment = StoreProjectPageFragment.newInstance(detail.merchantId, detail.merchantType);
        pagers[2].fragment = StoreEvaluatePageFragment.newInstance(detail.merchantId);
        pagers[3].fragment = StoreStorePageFragment.newInstance(detail);
        // Content is shown only after the pager has been set up.
        getView().initViewPager(pagers, pagers.length);
        getView().showContent();
    }

    @Override
    public void requestImChat(long merchantId) {
        // Before a store loads, the chat name is null. The id is sent as text, so 88 becomes "88".
        getView().openImChat(new MerchantImResult.ImChatInfo(String.valueOf(merchantId), store == null ? null : store.merchantName));
    }

    @Override
    public void callStoreServer(String phone) {
        // The number is stored before the dialog opens, because the user's answer arrives later in
        // onDialogAction carrying only the request code.
        this.phone = phone;
        // Request code 444 marks this dialog as the call confirmation; onDialogAction checks for
        // that same number.
        SimpleDialogFragment.createBuilder().setTitle(getString(R.string.notice)).setMessage(phone)
                .setPositiveButtonText(getString(R.string.ok)).setNegativeButtonText(getString(R.string.cancel))
                .setRequestCode(444).show();
    }

    @Override
    public void onDialogAction(int requestCode) {
        // A 444 with no stored phone is not dialed. If a store is loaded, it falls through to the
        // share branch.
        if (requestCode == 444 && phone != null) {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
            // itself.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            // The dial intent is started from whatever activity the screen helper reports as
            // current.
            J2WHelper.getScreenHelper().currentActivity().startActivity(intent);
        } else if (store != null) {
            // 40 微信好友, 44 朋友圈; the store data gives no page address.
            shareWeb(requestCode, store.merchantName, store.title, Utils.getSuperImageUrl(store.headPic), null);
        }
    }
}
