/*
 * Hosts a pager of product pages under a row of scrollable image-and-text tabs. On start the
 * presenter loads first data; when it reports an address, an event carries that address out and
 * the presenter loads the product tags, which come back through initCustomTab to build the tabs.
 * Tab clicks and page changes meet in onExtraPageSelected, which marks the selected tab as
 * disabled, re-enables the previous one and centres the row. Address events from other screens
 * feed new addresses back to the presenter, and canScrollViewpager keeps page changes from
 * touching tabs before they exist.
 */
package com.teldaria.bailumei.j2w.product.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.AddressEvent;
import com.teldaria.bailumei.j2w.common.event.ProductEvent;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.common.view.SlowlyHorizontalScrollView;
import com.teldaria.bailumei.j2w.product.model.ModelTags;
import com.teldaria.bailumei.j2w.product.presenter.IProductViewPagerPresenter;
import com.teldaria.bailumei.j2w.product.presenter.ProductViewPagerPresenter;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;

import j2w.team.mvp.fragment.J2WViewPagerFragment;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.ArrayList;
import java.util.List;

@Presenter(ProductViewPagerPresenter.class)
public class ProductViewPagerFragment extends J2WViewPagerFragment<IProductViewPagerPresenter> implements IProductViewPagerFragment {


    @InjectView(value = R.id.hscrollview_tab)
    SlowlyHorizontalScrollView hscrollview_tab;
    @InjectView(value = R.id.ll_tab)
    LinearLayout ll_tab;


    private static final int tabCountInOneScreen = 5; // 一屏最多显示5个tab
    /**
     * Text view of each tab by page index, used to mark the selected tab.
     */
    TextView[] titles;
    String[] imageUrls;
    /**
     * Width of one tab in pixels, set in createTab and reused to compute scroll offsets.
     */
    private int tabWidth;
    public int mCurrentPosition; // 当前第几页
    private boolean canScrollViewpager = false; // 没有获取到tabs数据之前不能点击viewpager


    /**
     * Titles and image URLs are matched by position, so both lists are expected to have the same
     * length.
     */
    private void createTab(List<String> titles, List<String> imageUrls) {
        // 这里直接生成和View一样多的TextView,方便后面进行标题的状态设置
        this.titles = new TextView[titles.size()];
        this.imageUrls = new String[imageUrls.size()];


        // With a 1080px wide screen each tab gets 1080 / 5 = 216px.
        tabWidth = Utils.getScreenWidth(getActivity()) / tabCountInOneScreen;

        // Clearing the row first keeps a rebuild from adding tabs next to the old ones.
        ll_tab.removeAllViews();

        for (int x = 0; x < titles.size(); x++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            View inflate = View.inflate(getActivity(), R.layout.productlist_tab, null);
            inflate.setLayoutParams(params);

            ImageView iv_item = (ImageView) inflate.findViewById(R.id.iv_item);
            TextView tv_item = (TextView) inflate.findViewById(R.id.tv_item);

            // Tabs without an image URL keep the image view's default content.
            if (!TextUtils.isEmpty(imageUrls.get(x))) {
                J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(imageUrls.get(x))).into(iv_item);
            }
            tv_item.setText(titles.get(x));

            this.titles[x] = tv_item;

            ll_tab.addView(inflate);
            setClickListener(inflate, x);
        }
        // Only now can page changes update the tab views safely.
        canScrollViewpager = true;
    }




    private void setClickListener(final View view, final int index) {
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tab click selects the page at the tab's own position, which goes through
                // onExtraPageSelected like a swipe.
                setIndex(index, true);
            }
        });
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }


    public void onEvent(AddressEvent.AddressSelect addressSelect) {
        if (addressSelect != null) {
            BaseAddressModle addressInfo = addressSelect.addressInfo;
            boolean isLocationAddress = addressSelect.isLocationAddress;

            // For the device's own location the display text gets a current-position prefix, while
            // the plain address is passed separately; a chosen address is used as both.
            if (isLocationAddress) {
                String address_str = "当前位置: "+addressInfo.address;
                getPresenter().onAddressLoadingComplete(addressInfo.cityId, address_str, addressInfo.address, addressInfo.lat, addressInfo.lng);
            } else {
                String address_str = addressInfo.address;
                getPresenter().onAddressLoadingComplete(addressInfo.cityId, address_str, address_str, addressInfo.lat, addressInfo.lng);
            }
        }
    }

    public void onEvent(ProductEvent.OnProductActivityAddressClick onProductActivityAddressClick) {
        // Records a change-address event, then opens AddressActivity with isFromBeautyList set so
        // that screen knows where it was opened from.
        UmengUtils.uMengStatistics(getActivity(), "productList", "产品列表更换地址");

        Bundle bundle_address = new Bundle();
        bundle_address.putBoolean("isFromBeautyList", true);
        J2WHelper.intentTo(AddressActivity.class, bundle_address);
    }

    /**
     * The value is stored under the same key ProductListFragment uses, so the presenter can pass
     * the argument along.
     */
    public static ProductViewPagerFragment getInstance(int value) {
        ProductViewPagerFragment mProductViewPagerFragment = new ProductViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PRODUCT_BUNDEL", value);
        mProductViewPagerFragment.setArguments(bundle);
        return mProductViewPagerFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        getPresenter().loadingDataFirst();
    }

    @Override
    public int layoutId() {
        return R.layout.layout_productviewpagerfragment;
    }

    @Override
    public void setCurrentActivityTitle(String title) {
        setActivityTitle(title);
    }

    @Override
    public void initCustomTab(List<ModelTags.TagsEntity> tags) {
        ArrayList<String> titleArr = new ArrayList<>();
        ArrayList<String> urlArr = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            titleArr.add((tags.get(i)).name);
            urlArr.add((tags.get(i)).tagPic);
        }
        createTab(titleArr, urlArr);
    }

    @Override
    public void resetViewPager() {

        // The first tab is marked as selected by disabling it, and the guard skips this when no
        // tabs were built.
        mCurrentPosition = 0;

        if (titles != null && titles.length > 0) {
            titles[0].setEnabled(false);
        }
        setIndex(0, false);

    }

    @Override
    public int getTabsBackgroundResource() {
        return R.color.white;
    }

    @Override
    public int getTabsTitleColor() {
        return getResources().getColor(R.color.color_666666);
    }

    @Override
    public int getTabsSelectedTitleColor() {
        return getResources().getColor(R.color.color_61c1bd);
    }

    @Override
    public int getTabsIndicatorColor() {
        return android.R.color.transparent;
    }

    @Override
    public int getTabsTitleSize() {
        return 14;
    }

    @Override
    public ModelPager[] initModelPagers() {
        return null;
    }


    @Override
    public boolean fragmentState() {
        return true;
    }

    @Override
    public void hideTags() {
        hscrollview_tab.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingDataFirstComplete(String address) {
        ProductEvent.OnProductPagerFragmentAddressChooes onProductPagerFragmentAddressChooes = new ProductEvent.OnProductPagerFragmentAddressChooes();
        onProductPagerFragmentAddressChooes.address = address;

        // The address is posted before product loading starts, so listeners can show it while the
        // data loads.
        J2WHelper.eventPost(onProductPagerFragmentAddressChooes);

        getPresenter().roadingProductData(getArguments());
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * The position is recorded even before tabs exist, so setScrollToPosition uses the right page
     * once they do.
     */
    @Override
    public void onExtraPageSelected(View view, View delegate, int position, int delegatePosition) {
        mCurrentPosition = position;

        if (canScrollViewpager) {
            // A delegate position of -1 means there is no previous tab to re-enable.
            if (delegate != null && delegatePosition != -1) {
                titles[delegatePosition].setEnabled(true);
            }
            titles[position].setEnabled(false);

            setScrollToPosition();

              umengStaticstics(position);

        }

    }

    public void setScrollToPosition() {
        // Posting to the view's queue runs the scroll after pending layout work, so the tab widths
        // are in place.
        getView().post(new Runnable() {
            @Override
            public void run() {

                // With 5 tabs this is (position - 2 + 1 - 1) * tabWidth; for position 4 and 216px
                // tabs it gives 432px, which leaves tab 4 in the middle of the five visible slots.
                int positionPx = (mCurrentPosition - tabCountInOneScreen / 2 + tabCountInOneScreen % 2 - 1) * tabWidth;
                hscrollview_tab.smoothScrollTo(positionPx, 0);  // 设置tab滚动到这一个的位置
            }
        });
    }

    /**
     * Records the current tab's page title under the presenter's title through UmengUtils.
     */
    private void umengStaticstics(int position) {
        String tagName = getPresenter().getPageTitle(position);
        String title = getPresenter().getTitle();
        UmengUtils.uMengStatistics(J2WHelper.getInstance(), title, tagName);

    }

}
