/*
 * Shows the store tab of a store detail screen: phone number, address, title and a list of tags
 * with icons. newInstance puts the detail into the arguments bundle, and initData hands that
 * bundle to the presenter. The result comes back through showDetail, which caches the detail and
 * fills the views. The phone and location rows send permission requests to the hosting
 * StoreDetailsActivity, and a phone tap is logged once a detail has been shown.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.store.StoreDetailsActivity;

import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.store.model.StoreDetailData;
import com.teldaria.bailumei.j2w.store.presenter.StorePagePresenter;
import com.teldaria.bailumei.j2w.store.presenter.StorePresenter;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.List;

/**
 * 功能描述：门店详情的门店页面
 */
@Presenter(StorePresenter.class)
public class StoreStorePageFragment extends J2WFragment<StorePagePresenter> implements StoreDetailView {
    @InjectView(R.id.tv_phonenumber)
    TextView tv_phonenumber;

    @InjectView(R.id.tv_durationinfo)
    TextView tv_durationinfo;

    @InjectView(R.id.tv_sotre_desc)
    TextView tv_sotre_desc;

    @InjectView(R.id.ll_tags_container)
    LinearLayout ll_tags_container;

    @InjectView(R.id.sl_mainlayout)
    ScrollView sl_mainlayout;

    private StoreDetailsActivity activity;

    private StoreDetailData.StoreDetail storeDetail;

    public static StoreStorePageFragment newInstance(StoreDetailData.StoreDetail dataEntyty) {
        Bundle bundle = new Bundle();
        // initData passes this bundle unchanged to the presenter's readData, so this key must
        // match the key that method reads.
        bundle.putSerializable("bundle_key_store_detail_dataentyty", dataEntyty);
        StoreStorePageFragment fragment = new StoreStorePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.layout_store_store;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // This runs before the data request and needs sl_mainlayout to be bound to the inflated
        // layout already.
        setupTouchListener();
        getPresenter().readData(getArguments());
    }

    @Override
    public void showDetail(StoreDetailData.StoreDetail storeDetail) {
        // A null detail leaves the earlier text and the cached storeDetail as they are and only
        // shows a retry toast.
        if (storeDetail == null) {
            J2WToast.show(getString(R.string.data_error_try_again));
        } else {
            this.storeDetail = storeDetail;
            tv_phonenumber.setText(storeDetail.merchantPhone);
            tv_durationinfo.setText(storeDetail.address);
            // Appending an empty string makes a String from the title whatever its type, and a
            // null title is shown as the text null.
            tv_sotre_desc.setText(storeDetail.title + "");
            addTags(storeDetail.merchantTags);
        }
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.new_layout_nomore;
    }

    /**
     * The container is cleared first, so a second showDetail replaces the tags instead of adding
     * to them. Each tag gets its own inflated row, and only the last row hides its divider: with
     * three tags, rows 0 and 1 show their line and row 2's is gone. An empty list leaves the
     * container empty.
     */
    private void addTags(List<StoreDetailData.StoreTag> tags) {
        ll_tags_container.removeAllViews();
        StoreDetailData.StoreTag tag;
        for (int i = 0; i < tags.size(); i++) {
            tag = tags.get(i);
            View view = View.inflate(getContext(), R.layout.item_store_store_tags, null);
            ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            View line = view.findViewById(R.id.line);
            J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(tag.pic)).fit().into(iv_icon);
            tv_desc.setText(tag.title);
            if (i == (tags.size() - 1)) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            ll_tags_container.addView(view);
        }
    }


    @OnClick({R.id.rl_phone, R.id.rl_location})
    public void onItemViewClick(View view) {
        // The host is fetched lazily and cast, so this fragment must sit inside a
        // StoreDetailsActivity or the first tap throws ClassCastException.
        if (activity == null) {
            activity = (StoreDetailsActivity) getActivity();
        }
        switch (view.getId()) {
            case R.id.rl_location:
                activity.requestLocationPermission();
                break;
            case R.id.rl_phone:
                activity.requestCallPermission();
                // storeDetail stays null until showDetail receives data, so a tap before then
                // requests the permission but sends no event.
                if (storeDetail != null) {
                    UmengUtils.onEvent("phone", "desc", storeDetail.merchantName);
                }
                break;
        }
    }

    private void setupTouchListener() {
        sl_mainlayout.setOnTouchListener(new StoreTouchListener(this));
    }
}
