/*
 * Builds the store album pager. It fetches the store's photo groups and makes one page per group,
 * titled with the group's name and carrying the group's photo count as the tab's icon value. Each
 * page's fragment gets that group's photos together with the store name from the bundle. No empty
 * check is made, so an empty reply gives a pager with zero pages.
 */
package com.teldaria.bailumei.j2w.store.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.http.StoreHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.store.ExtraPageSelectListener;
import com.teldaria.bailumei.j2w.store.fragment.StorePhotoListListFragment;
import com.teldaria.bailumei.j2w.store.model.StorePhotoData;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 门店相册：每个分类一页，tab 显示分类名与张数
 */
public class StorePhotoPresenterImpl extends BailumeiPresenter<ExtraPageSelectListener> implements StorePhotoPresenter {

    @Override
    @Background
    public void readData(Bundle bundle) {
        loadPhotos(bundle.getLong("bundle_key_store_id"), bundle.getString("bundle_key_store_name"));
    }

    @Override
    @Background
    public void loadPhotos(long storeId, String storeName) {
        StorePhotoData result = J2WHelper.initRestAdapter().create(StoreHttp.class).getStoreDetailPhoto(storeId);
        showFaileMsg(result);
        // One page per group, in reply order. For example, groups of 3 and 5 photos give two pages
        // with icon values 3 and 5.
        ModelPager[] pagers = new ModelPager[result.data.size()];
        for (int i = 0; i < pagers.length; i++) {
            StorePhotoData.PhotoGroup group = result.data.get(i);
            pagers[i] = new ModelPager();
            pagers[i].position = i;
            pagers[i].title = group.typeName;
            pagers[i].icon = group.pics.size();
            // The fragment gets the group's pics list together with the store name.
            pagers[i].fragment = StorePhotoListListFragment.newInstance(group.pics, storeName);
        }
        getView().initViewPager(pagers, pagers.length);
    }
}
