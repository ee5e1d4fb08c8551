/*
 * Shows a store's photos as tabbed pages under a custom action bar that has a back button. The
 * presenter class is set by the annotation. initData styles the title bar and tab strip, logs an
 * analytics event, then hands the intent extras to the presenter and shows the content. When a
 * page is selected, each tab is cross-faded between its selected and unselected text layers, and
 * initTab fills both layers with the same text.
 */
package com.teldaria.bailumei.j2w.store;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.nineoldandroids.view.ViewHelper;

import com.teldaria.bailumei.j2w.store.presenter.StorePhotoPresenter;
import com.teldaria.bailumei.j2w.store.presenter.StorePhotoPresenterImpl;

import com.teldaria.bailumei.j2w.common.utils.UmengUtils;

import j2w.team.common.widget.PagerSlidingTabStrip;
import j2w.team.mvp.J2WTabHostABActivity;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.Presenter;

@Presenter(value = StorePhotoPresenterImpl.class)
public class StorePhotoActivity extends J2WTabHostABActivity<StorePhotoPresenter>
        implements ExtraPageSelectListener {


    @InjectView(android.R.id.title)
    TextView title;
    @InjectView(android.R.id.tabs)
    PagerSlidingTabStrip tabs;

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_left;
    }

    @Override
    public int layoutId() {
        return R.layout.layout_store_photo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        title.setText(getString(R.string.store_photo));
        tabs.setBackGround(getResources().getColor(R.color.white));

        ActionBar ab = this.getSupportActionBar();
        if (ab != null){
            ab.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.shape_white));
        }


        // The intent must carry extras, because getString is called on the bundle directly; the
        // whole bundle is then passed on to the presenter.
        Bundle bundle = getIntent().getExtras();
        String name = bundle.getString("bundle_key_store_name");

        // The analytics event fires only for a non-empty store name, and the data load below runs
        // either way.
        if(!TextUtils.isEmpty(name)){
            UmengUtils.onEvent("album", "click", name);
        }
        // 读取数据
        getPresenter().readData(bundle);
        showContent();
    }

    @Override
    public void onExtraPageSelected(View viewContainer, View view, int position, int pos) {
        this.selectTab(position);
    }

    /**
     * Walks every tab in the strip's container. Tab i gets its selected texts fully opaque and its
     * unselected ones hidden, and every other tab gets the reverse. For an i outside 0..count-1,
     * every tab ends up unselected.
     */
    private void selectTab(int i) {
        int count = tabs.tabsContainer.getChildCount();
        View view = null;
        for (int j = 0; j < count; j++) {
            if (i == j) {
                view = getTabsView(j);
                setTabAlpha(view, 1, 0);
            } else {
                view = getTabsView(j);
                setTabAlpha(view, 0, 1);
            }
        }
    }

    /**
     * alpha goes to the selected title and subtitle, alpha2 to the unselected ones; a null tab
     * view is skipped.
     */
    private void setTabAlpha(View view, float alpha, float alpha2) {

        if (view != null) {
            View tv_selected = view.findViewById(R.id.tab_tv_title_selected);
            View tv_unselected = view.findViewById(R.id.tab_tv_title_unselected);
            View tv_selected2 = view.findViewById(R.id.tab_tv_subtitle_selected);
            View tv_unselected2 = view.findViewById(R.id.tab_tv_subtitle_unselected);

            ViewHelper.setAlpha(tv_selected, alpha);
            ViewHelper.setAlpha(tv_unselected, alpha2);
            ViewHelper.setAlpha(tv_selected2, alpha);
            ViewHelper.setAlpha(tv_unselected2, alpha2);
        }
    }


    @Override
    public void setActionbarTitle(Object o, int resid) {
        super.setActionbarTitle(o, resid);
    }

    /**
     * Back button in the action bar layout; it closes the activity.
     */
    @OnClick(R.id.actionbar_left)
    public void onItemViewClick() {
        this.finish();
    }

    @Override
    public ModelPager[] initModelPagers() {
        return null;
    }

    @Override
    public int getTabsContentLayout() {
        return R.layout.tab_store_photo;
    }


    /**
     * Writes the page title into both title layers and the model's icon number, as text, into both
     * subtitle layers. Fading between the layers in setTabAlpha therefore changes only their look,
     * not the text.
     */
    @Override
    public void initTab(View view, ModelPager model) {
        TextView tv_selected = (TextView) view.findViewById(R.id.tab_tv_title_selected);
        TextView tv_unselected = (TextView) view.findViewById(R.id.tab_tv_title_unselected);
        TextView tv_selected2 = (TextView) view.findViewById(R.id.tab_tv_subtitle_selected);
        TextView tv_unselected2 = (TextView) view.findViewById(R.id.tab_tv_subtitle_unselected);

        tv_selected.setText(model.title);
        tv_unselected.setText(model.title);
        tv_selected2.setText(String.valueOf(model.icon));
        tv_unselected2.setText(String.valueOf(model.icon));
    }

}
