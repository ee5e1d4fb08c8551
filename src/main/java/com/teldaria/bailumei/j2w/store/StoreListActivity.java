/*
 * Drives the store list screen's filter bar, where four tabs (location, category, sort, filter)
 * each open a drop-down panel. The chosen ids are packed into a SearchRequest and posted as a
 * StoreListRefreshEvent. initData hands the intent extras to the presenter, and onStoreDataLoaded
 * receives the filter options, builds every panel, and then starts Baidu location while the
 * refresh icon spins. The open tab is kept in the enabled state of the tab labels: a disabled
 * label means its panel is open. Closing a panel, or receiving a location result, posts a new
 * request only when some id or coordinate differs from lastQuery.
 */
package com.teldaria.bailumei.j2w.store;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduApi;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.IBaiduCallback;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduEntity;
import com.teldaria.bailumei.j2w.common.view.AutoChangeRelativeLayout;
import com.teldaria.bailumei.j2w.search.HomeSearchActivity;

import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.common.event.SearchEvent.StoreListRefreshEvent;
import j2w.team.common.log.L;
import j2w.team.common.utils.PermissionUtils;
import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.CategoryItem;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.District;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.FilterItem;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.FilterOptions;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.PriceItem;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.ServiceType;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.SortItem;
import com.teldaria.bailumei.j2w.store.model.SearchRequest;
import com.teldaria.bailumei.j2w.store.presenter.StoreListContract;
import com.teldaria.bailumei.j2w.store.presenter.StoreListPresenter;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店列表
 */
@Presenter(StoreListPresenter.class)
public class StoreListActivity extends J2WABActivity<StoreListContract> implements AdapterView.OnItemClickListener,
    IBaiduCallback, StoreListView {

    private static final int LOCATION_MODE = 1; // 地理位置筛选模式

    /**
     * Its alpha fades in when a panel opens and out when it closes. A click on it closes the open
     * panel through onItemViewClick.
     */
    @InjectView(R.id.view_transparent)
    View view_transparent; // 用户检测用户是否点击了筛选界面之外来关闭筛选界面

    @InjectView(R.id.ll_filter_content)
    LinearLayout ll_filter_content; // 筛选内容

    /**
     * The sliding container that holds all four panel contents; the animations move it by
     * translationY.
     */
    @InjectView(R.id.ll_filtercontent)
    LinearLayout ll_filtercontent;

    @InjectView(R.id.tv_duration)
    TextView tv_duration; // 地理位置显示

    @InjectView(R.id.tv_category)
    TextView tv_category; // 分类显示

    @InjectView(R.id.tv_orderby)
    TextView tv_orderby; // 排序显示

    @InjectView(R.id.tv_filter)
    TextView tv_filter; // 筛选显示

    @InjectView(R.id.iv_duration_arrow)
    ImageView iv_duration_arrow; // 地理位置箭头

    @InjectView(R.id.iv_category_arrow)
    ImageView iv_category_arrow; // 分类箭头

    @InjectView(R.id.iv_orderby_arrow)
    ImageView iv_orderby_arrow; // 排序箭头

    @InjectView(R.id.iv_filter_arrow)
    ImageView iv_filter_arrow; // 筛选箭头

    @InjectView(R.id.ll_loaction_content)
    LinearLayout ll_loaction_content; // 地理位置内容

    @InjectView(R.id.ll_location_filter_left)
    LinearLayout ll_location_filter_left; // 地理位置左侧

    @InjectView(R.id.lv_location_filter_right)
    ListView lv_location_filter_right; // 地理位置右侧

    @InjectView(R.id.ll_orderby_content)
    LinearLayout ll_orderby_content; // 排序内容

    @InjectView(R.id.ll_orderby)
    LinearLayout ll_orderby; // 排序

    @InjectView(R.id.ll_category_content)
    LinearLayout ll_category_content; // 分类内容

    @InjectView(R.id.ll_category)
    LinearLayout ll_category; // 分类

    @InjectView(R.id.tv_filter_totalcount)
    TextView tv_filter_totalcount; // 已选筛选条件数

    @InjectView(R.id.view_top_line)
    View view_top_line;

    /**
     * Offsets are in dp and converted by Utils.dp2px. HIDDEN_OFFSET moves the panel container up
     * out of view, and PEEK_OFFSET is the open position. animateFilterPanel compares against these
     * two values to choose the overlay fade, so any other offset slides without fading.
     */
    private static final int HIDDEN_OFFSET = -360;
    private static final int PEEK_OFFSET = -52;
    /**
     * Only closes that use exactly this duration can post a refresh, which is why the
     * one-millisecond hide in initData posts nothing.
     */
    private static final int ANIM_DURATION_MS = 300;
    /**
     * Snapshot taken by onTabClicked before the labels are toggled. It is true when some panel was
     * already open, and then animatePanel hides the current panel instead of sliding a new one in.
     */
    private boolean expanded;
    @InjectView(R.id.acrl_server)
    AutoChangeRelativeLayout acrl_server;
    /**
     * Kept so getServiceTypeName and getPriceName can turn the selected ids back into display
     * names.
     */
    private List<ServiceType> serviceTypes;
    @InjectView(R.id.acrl_price)
    AutoChangeRelativeLayout acrl_price;
    private List<PriceItem> priceRanges;

    /**
     * Lists resultItems in the right-hand column of the location panel; a new adapter is created
     * each time bindLocationFilter runs.
     */
    FilterItemAdapter resultAdapter;
    OvershootInterpolator overshootInterpolator;
    @InjectView(R.id.tv_current_address)
    TextView tv_current_address;
    @InjectView(R.id.iv_refresh)
    ImageView iv_refresh;
    @InjectView(R.id.iv_lacationfail)
    ImageView iv_lacationfail;
    /**
     * Both stay 0.0 until a location result with positive coordinates arrives, and both are sent
     * with every request.
     */
    private double latitude;// 定位到的纬度信息
    private double longitude;// 定位到的经度信息

    /**
     * Intent extras, assumed non-null: initData reads the category from them and
     * onActionbarItemClick writes back into them.
     */
    private Bundle args; //传入参数的Bundle
    /**
     * The request posted last. hasFilterChanged and shouldLogFilter compare the current ids
     * against it, and null means nothing has been posted yet.
     */
    private SearchRequest lastQuery;

    BaiduApi baiduApi;
    /**
     * Set while the refresh icon spins, so repeated refresh taps do not restart the animation;
     * onCallback and onError clear it.
     */
    boolean locating;
    RotateAnimation refreshAnimation;

    @Override
    public int actionBarLayoutID() {
        return R.layout.actionbar_searchresult;
    }

    @Override
    public int layoutId() {
        return R.layout.layout_storelist_activity;
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        view_top_line.setVisibility(View.GONE);
        args = getIntent().getExtras();
        // Read before the presenter loads data, so bindCategories can highlight this category; a
        // missing key yields 0.
        categoryId = args.getInt("bundle_key_category_id");
        //显示筛选内容的动画方式
        overshootInterpolator = new OvershootInterpolator(1);
        // Hides the panel container at start. Trace: animatePanel(true, -360, 1, -1) calls
        // animateFilterPanel with duration 1, which is not ANIM_DURATION_MS, so no request is
        // posted. Type -1 matches no case in showFilterContent, the container moves to -360dp
        // almost at once, and the overlay fades from 1 to 0.
        animatePanel(true, HIDDEN_OFFSET, 1, -1);
        getPresenter().readData(getIntent().getExtras());
    }

    @Override
    public boolean activityState() {
        return true;
    }

    /**
     * 门店列表加载结束
     */
    @Override
    public void onStoreDataLoaded(FilterOptions filter) {
        // Every panel is rebuilt from the loaded options before location is requested. The first
        // location result always posts, because lastQuery is still null, so it carries the
        // defaults set here, such as sortId.
        bindLocationFilter(filter.distances, filter.districts);
        bindCategories(filter.categories);
        bindSortOptions(filter.sorts);
        bindFilterOptions(filter.serviceTypes, filter.prices);
        // 加载门店后再定位
        requestLocation(false);
    }

    /**
     * silentNotWorked goes straight to the permission check; the call after loading passes false
     * and the refresh button passes true. The placeholder text and the spin start before the
     * check, so progress shows at once.
     */
    private void requestLocation(boolean silentNotWorked) {
        tv_current_address.setText(getString(R.string.refresh_current_address));
        startRefreshAnimation();
        // Created on the first request and reused on later refreshes.
        if (baiduApi == null) {
            baiduApi = new BaiduApi(getContext());
        }
        // 百度开始定位
        PermissionUtils.getInstance().checkPermission(this, new PermissionUtils.PermissionName[] {
            PermissionUtils.PermissionName.LOCATION
        }, 20, silentNotWorked, new PermissionCallback(this));

    }

    /**
     * 判断是否开启旋转
     */
    private void startRefreshAnimation() {
        // Guarded by locating, so a spin that is already running is left alone. The animation
        // object is built once and reused: one full turn about the icon's centre in 1000 ms at
        // constant speed.
        if (!locating) {
            iv_refresh.clearAnimation();
            locating = true;
            if (refreshAnimation == null) {
                refreshAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
                refreshAnimation.setDuration(1000);
                refreshAnimation.setInterpolator(new LinearInterpolator());
                refreshAnimation.setAnimationListener(new RotateEndListener(this));
            }
            iv_refresh.startAnimation(refreshAnimation);
        }
    }

    /**
     * 绑定过滤控件
     */
    private void bindFilterOptions(List<ServiceType> serviceTypes,
        List<PriceItem> prices) {
        // The lists are stored for the name lookups. Both containers are cleared first, so a
        // second load does not duplicate items.
        this.serviceTypes = serviceTypes;
        this.priceRanges = prices;
        acrl_server.removeAllViews();
        acrl_price.removeAllViews();
        TextView textView = null;
        for (int i = 0; i < serviceTypes.size(); i++) {
            textView = createFilterItem(serviceTypes.get(i).displayName);
            // Tags have the form state#id, and updateItemStyles reads only the state before '#'.
            // Every item starts with state 1, the unselected look. The group number, 1 for service
            // or 2 for price, is passed with each item to TabItemClickListener.
            textView.setTag("1#" + serviceTypes.get(i).serviceTypeId);
            bindTabItemClick(textView, 1);
            acrl_server.addView(textView);
        }
        for (int i = 0; i < prices.size(); i++) {
            textView = createFilterItem(prices.get(i).displayName);
            textView.setTag("1#" + prices.get(i).priceId);
            bindTabItemClick(textView, 2);
            acrl_price.addView(textView);
        }
        updateItemStyles(acrl_server);
        updateItemStyles(acrl_price);
    }

    private void bindTabItemClick(TextView returnTab, int tabId) {
        returnTab.setOnClickListener(new TabItemClickListener(this, returnTab, tabId));
    }

    /**
     * Padding is 20dp left and right and 5dp top and bottom, with each dp2px result truncated to
     * whole pixels.
     */
    private TextView createFilterItem(String tabText) {
        TextView textView = new TextView(getContext());
        textView.setText(tabText);
        textView.setPadding((int) Utils.dp2px(getResources(), 20), (int) Utils.dp2px(getResources(), 5),
            (int) Utils.dp2px(getResources(), 20), (int) Utils.dp2px(getResources(), 5));
        return textView;
    }

    /**
     * Every child must be a TextView with a String tag of the form state#id. Example: tag "1#5"
     * splits into "1" and "5", so the item gets the grey border and grey text; any other state,
     * such as "0#5", gets the accent style.
     */
    private void updateItemStyles(AutoChangeRelativeLayout container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView returnTab = (TextView) container.getChildAt(i);
            if ("1".equals(((String) returnTab.getTag()).split("#")[0]) == false) {
                returnTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_ffffff_corner4_61c1bd));
                returnTab.setTextColor(getResources().getColor(R.color.color_accent));
            } else {
                returnTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_ffffff_corner4_e1e1e1));
                returnTab.setTextColor(getResources().getColor(R.color.color_999999));
            }
        }
    }

    /**
     * 绑定分类控件
     */
    private void bindCategories(List<CategoryItem> categories) {
        // Cleared first, so a reload replaces the rows rather than appending to them.
        ll_category.removeAllViews();
        TextView textView = null;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < categories.size(); i++) {
            final CategoryItem catItem = categories.get(i);
            textView = new TextView(getContext());
            textView.setText(catItem.categoryName);
            textView.setPadding((int) Utils.dp2px(getResources(), 30), (int) Utils.dp2px(getResources(), 15), 0,
                (int) Utils.dp2px(getResources(), 15));
            textView.setLayoutParams(lp);
            // The row that matches the category from the intent is shown in the accent colour on
            // light grey, and its name goes into the tab label. Every other row is grey on white.
            if (categoryId == catItem.categoryId) {
                tv_category.setText(catItem.categoryName);
                textView.setTextColor(getResources().getColor(R.color.color_accent));
                textView.setBackgroundColor(getResources().getColor(R.color.color_f8f8f8));
            } else {
                textView.setTextColor(getResources().getColor(R.color.color_999999));
                textView.setBackgroundColor(getResources().getColor(R.color.white));
            }
            textView.setOnClickListener(new CategoryClickListener(this, catItem));
            ll_category.addView(textView);
        }
        // Falls back to the first category only when no row matched and the label has no text yet.
        // categories must then be non-empty, since entry 0 is read.
        if (TextUtils.isEmpty(tv_category.getText())) { // 如果还没有显示，默认显示第一项，否则不作处理
            tv_category.setText(categories.get(0).categoryName);
        }
    }

    /**
     * Sort id sent with each request; bindSortOptions sets it to the first option.
     */
    int sortId;

    /**
     * 绑定排序控件
     */
    private void bindSortOptions(List<SortItem> sorts) {
        // The first option is the default: it sets sortId and the tab label and gets the accent
        // style. With an empty list, sortId keeps its previous value.
        ll_orderby.removeAllViews();
        TextView textView = null;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < sorts.size(); i++) {
            final SortItem sortItem = sorts.get(i);
            textView = new TextView(getContext());
            textView.setText(sorts.get(i).displayName);
            textView.setPadding((int) Utils.dp2px(getResources(), 30), (int) Utils.dp2px(getResources(), 15), 0,
                (int) Utils.dp2px(getResources(), 15));
            textView.setLayoutParams(lp);
            if (i == 0) {
                sortId = sortItem.sortId;
                tv_orderby.setText(sortItem.displayName);
                textView.setTextColor(getResources().getColor(R.color.color_accent));
                textView.setBackgroundColor(getResources().getColor(R.color.color_f8f8f8));
            } else {
                textView.setTextColor(getResources().getColor(R.color.color_999999));
                textView.setBackgroundColor(getResources().getColor(R.color.white));
            }
            textView.setOnClickListener(new SortClickListener(this, sortItem));
            ll_orderby.addView(textView);
        }
    }

    /**
     * onItemClick reads 0 as the distance list being shown in the right column, and any other
     * value as a district list.
     */
    int filterMode; // 筛选模式

    /**
     * Entry i holds the right-column items for left-column row i: entry 0 is the distance list,
     * and entry k holds the second-level districts of district k-1.
     */
    ArrayList<List<FilterItem>> districtGroups = new ArrayList<List<FilterItem>>();
    /**
     * The items currently shown by resultAdapter, copied from one districtGroups entry by
     * highlightDistrict.
     */
    ArrayList<FilterItem> resultItems = new ArrayList<FilterItem>();
    int categoryId; // 分类Id
    /**
     * distanceId and the two district ids exclude each other: onItemClick zeroes one side when the
     * other is chosen.
     */
    private int distanceId; // 距离Id
    int serviceTypeId; // 服务方式id
    int priceId; // 价格id
    private long districtLv1Id;
    private long districtLv2Id;

    /**
     * 绑定左侧控件
     */
    private void bindLocationFilter(List<FilterItem> distances, List<District> largeDistricts) {
        // 左侧控件
        ll_location_filter_left.removeAllViews();
        View view = null;
        TextView textView;
        District district = null;
        districtGroups.clear();
        // Loops one past the district count. Index 0 is the distance entry, titled with the new_by
        // string and tagged 0. Each later index maps to largeDistricts[i-1] and is tagged with its
        // first-level id. getDistrictName later reads these tags as Integer.
        for (int i = 0; i < largeDistricts.size() + 1; i++) {
            if (i == 0) {
                districtGroups.add(distances);
                view = View.inflate(getContext(), R.layout.item_searchfilter_content_location, null);
                textView = (TextView) view.findViewById(R.id.tv_title);
                textView.setText(getString(R.string.new_by));
                view.setTag(0);
            } else {
                district = largeDistricts.get(i - 1);
                districtGroups.add(district.districtLv2s);
                view = View.inflate(getContext(), R.layout.item_searchfilter_content_location, null);
                textView = (TextView) view.findViewById(R.id.tv_title);
                textView.setText(largeDistricts.get(i - 1).displayName);
                view.setTag(district.districtLv1Id);
            }
            view.setOnClickListener(new DistrictClickListener(this, i));
            ll_location_filter_left.addView(view);
        }
        // Row 0 starts selected, so the distance list fills the right column by default.
        highlightDistrict(ll_location_filter_left.getChildAt(0));
        // Pads the left column to seven rows with blank rows that have no tag and no click
        // listener. Example: 2 districts give 3 real rows plus 6 - 2 = 4 blanks, 7 in all. With 6
        // or more districts nothing is added.
        if (largeDistricts.size() + 1 < 7) {
            for (int i = 0; i < 6 - largeDistricts.size(); i++) {
                view = View.inflate(getContext(), R.layout.item_searchfilter_content_location, null);
                ll_location_filter_left.addView(view);
            }
        }
        // The adapter is created after highlightDistrict has filled resultItems. On the first bind
        // refreshResultList found no adapter, and the new adapter reads the list directly.
        resultAdapter = new FilterItemAdapter();
        lv_location_filter_right.setAdapter(resultAdapter);
        lv_location_filter_right.setOnItemClickListener(this);
    }

    private void refreshResultList() {
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 处理地区点击事件
     */
    void highlightDistrict(View v) {
        // v must be one of the left column's children. Every row is reset to the unselected
        // colours except v. v's right line turns white, and its top line is white only when it is
        // the first row. Selecting v replaces resultItems with the districtGroups entry at v's
        // index and refreshes the list.
        for (int i = 0; i < ll_location_filter_left.getChildCount(); i++) {
            View item = ll_location_filter_left.getChildAt(i);
            View line_top = item.findViewById(R.id.line_top);
            View line_right = item.findViewById(R.id.line_right);
            View line_bottom = item.findViewById(R.id.line_bottom);
            TextView textView = (TextView) item.findViewById(R.id.tv_title);
            if (v != ll_location_filter_left.getChildAt(i)) {
                line_top.setBackgroundColor(getResources().getColor(R.color.color_f8f8f8));
                line_bottom.setBackgroundColor(getResources().getColor(R.color.color_f8f8f8));
                line_right.setBackgroundColor(getResources().getColor(R.color.color_e0e0e0));
                textView.setTextColor(getResources().getColor(R.color.color_666666));
                item.setBackgroundColor(getResources().getColor(R.color.color_f8f8f8));
            } else {
                line_top.setBackgroundColor(getResources().getColor(i == 0 ? R.color.white : R.color.color_e0e0e0));
                line_bottom.setBackgroundColor(getResources().getColor(R.color.color_e0e0e0));
                line_right.setBackgroundColor(Color.WHITE);
                textView.setTextColor(getResources().getColor(R.color.color_accent));
                item.setBackgroundColor(Color.WHITE);
                resultItems.clear();
                resultItems.addAll(districtGroups.get(i));
                refreshResultList();
            }
        }
    }

    /**
     * Fades the overlay over 300 ms, and the listener receives the same start and end values. A
     * failure to start is logged and swallowed, so the panel still moves.
     */
    private void animateOverlayAlpha(float from, float to) {
        ObjectAnimator o = ObjectAnimator.ofFloat(view_transparent, "alpha", from, to).setDuration(ANIM_DURATION_MS);
        o.addListener(new OverlayAlphaListener(this, from, to));
        try {
            o.start();
        } catch (Exception e) {
            L.e("SearchResultActivity---Alpha动画执行失败-->>" + e.toString());
        }
    }

    private void animateFilterPanel(int offsetTo, int duration, int type) {
        // A refresh is posted only when closing with the normal duration and when some id or
        // coordinate differs from lastQuery. The post happens before the slide starts.
        if (offsetTo == HIDDEN_OFFSET && hasFilterChanged() && duration == ANIM_DURATION_MS) {
            postFilterEvent();
        }
        // Switches the panel content first, so the right content is visible while the container
        // slides. For types outside 1 to 4 the content stays as it was.
        showFilterContent(type);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ll_filtercontent, "translationY",
            Utils.dp2px(getResources(), offsetTo)).setDuration(duration);
        objectAnimator.setInterpolator(overshootInterpolator);
        objectAnimator.start();
        // The overlay fades out on close and in on open; any other offset leaves it as it is.
        if (offsetTo == HIDDEN_OFFSET) {
            animateOverlayAlpha(1.0f, 0.0f);
        } else if (offsetTo == PEEK_OFFSET) {
            animateOverlayAlpha(0, 1f);
        }
    }

    /**
     * Slides the container up in 150 ms, half the normal duration, and hands the requested content
     * type to PanelHideListener. hidePanel itself posts no request.
     */
    private void hidePanel(int type) {
        ObjectAnimator objectAnimator =
            ObjectAnimator.ofFloat(ll_filtercontent, "translationY", Utils.dp2px(getResources(), HIDDEN_OFFSET))
                .setDuration(150);
        objectAnimator.setInterpolator(overshootInterpolator);
        objectAnimator.addListener(new PanelHideListener(this, type));
        objectAnimator.start();
    }

    /**
     * Type codes: 1 location, 2 category, 3 sort, 4 filter, matching the values updateFilterCount
     * passes. Each listed case leaves exactly one content area visible.
     */
    void showFilterContent(int type) {
        switch (type) {
            case 1:
                ll_loaction_content.setVisibility(View.VISIBLE);
                ll_orderby_content.setVisibility(View.GONE);
                ll_category_content.setVisibility(View.GONE);
                ll_filter_content.setVisibility(View.GONE);
                break;
            case 2:
                ll_loaction_content.setVisibility(View.GONE);
                ll_orderby_content.setVisibility(View.GONE);
                ll_category_content.setVisibility(View.VISIBLE);
                ll_filter_content.setVisibility(View.GONE);
                break;
            case 3:
                ll_loaction_content.setVisibility(View.GONE);
                ll_orderby_content.setVisibility(View.VISIBLE);
                ll_category_content.setVisibility(View.GONE);
                ll_filter_content.setVisibility(View.GONE);
                break;
            case 4:
                ll_loaction_content.setVisibility(View.GONE);
                ll_orderby_content.setVisibility(View.GONE);
                ll_category_content.setVisibility(View.GONE);
                ll_filter_content.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({ R.id.view_transparent, R.id.tv_filter_completer, R.id.ll_location_tab, R.id.ll_category_tab,
        R.id.ll_orderby_tab, R.id.ll_filter_tab, R.id.iv_refresh })
    public void onItemViewClick(View view) {
        // The refresh button asks for location with the silent flag set to true. The overlay and
        // the Done button share the close path.
        switch (view.getId()) {
            case R.id.iv_refresh: // 刷新按钮
                requestLocation(true);
                break;
            case R.id.view_transparent: // 点击过滤内容以外区域
            case R.id.tv_filter_completer: // 完成
                closeFilterPanel();
                break;
            case R.id.ll_location_tab: // 地理位置
            case R.id.ll_category_tab: // 分类
            case R.id.ll_orderby_tab: // 排序
            case R.id.ll_filter_tab: // 筛选
                onTabClicked(view.getId());
                break;
        }
    }

    private void onTabClicked(int id) {
        // expanded must be captured before updateTabEnabled toggles the labels. Trace with nothing
        // open and the category tab tapped: expanded is false, tv_category becomes disabled,
        // updateFilterCount picks type 2, and the category panel slides to PEEK_OFFSET. Tapping
        // another tab while a panel is open sets expanded to true, so hidePanel runs with the new
        // type instead.
        expanded = isAnyTabDisabled();
        updateTabEnabled(id);
        updateFilterCount();
    }

    /**
     * 关闭已经打开的面板
     */
    final void closeFilterPanel() {
        // Clearing expanded and toggling the open tab back to enabled leaves all four labels
        // enabled, so updateFilterCount takes the closing branch. With nothing open,
        // getSelectedTabId is 0 and only updateFilterCount runs, which still plays the closing
        // animation.
        expanded = false;
        if (getSelectedTabId() > 0) {
            updateTabEnabled(getSelectedTabId());
        }
        updateFilterCount();
    }

    /**
     * Toggles the tapped tab's label and arrow and forces the other three tabs to enabled, so at
     * most one tab is disabled at any time. Tapping the open tab again re-enables it; an unknown
     * id changes nothing.
     */
    private void updateTabEnabled(int id) {
        switch (id) {
            case R.id.ll_location_tab:
                tv_duration.setEnabled(!tv_duration.isEnabled());
                iv_duration_arrow.setEnabled(!iv_duration_arrow.isEnabled() ? true : false);
                tv_filter.setEnabled(true);
                tv_category.setEnabled(true);
                tv_orderby.setEnabled(true);
                iv_filter_arrow.setEnabled(true);
                iv_category_arrow.setEnabled(true);
                iv_orderby_arrow.setEnabled(true);
                break;
            case R.id.ll_category_tab:
                tv_category.setEnabled(!tv_category.isEnabled());
                iv_category_arrow.setEnabled(!iv_category_arrow.isEnabled() ? true : false);
                tv_duration.setEnabled(true);
                iv_duration_arrow.setEnabled(true);
                tv_filter.setEnabled(true);
                tv_orderby.setEnabled(true);
                iv_filter_arrow.setEnabled(true);
                iv_orderby_arrow.setEnabled(true);
                break;
            case R.id.ll_orderby_tab:
                tv_orderby.setEnabled(!tv_orderby.isEnabled());
                iv_orderby_arrow.setEnabled(!iv_orderby_arrow.isEnabled() ? true : false);
                tv_duration.setEnabled(true);
                iv_duration_arrow.setEnabled(true);
                tv_filter.setEnabled(true);
                tv_category.setEnabled(true);
                iv_filter_arrow.setEnabled(true);
                iv_category_arrow.setEnabled(true);
                break;
            case R.id.ll_filter_tab:
                tv_filter.setEnabled(!tv_filter.isEnabled());
                iv_filter_arrow.setEnabled(!iv_filter_arrow.isEnabled() ? true : false);
                tv_category.setEnabled(true);
                tv_orderby.setEnabled(true);
                iv_category_arrow.setEnabled(true);
                iv_orderby_arrow.setEnabled(true);
                tv_duration.setEnabled(true);
                iv_duration_arrow.setEnabled(true);
                break;
        }
    }

    private void updateFilterCount() {
        // Each branch maps the single disabled label to a content type. With all labels enabled
        // the panel closes with the normal duration, which may post a request.
        if (tv_filter.isEnabled() && tv_category.isEnabled() && tv_duration.isEnabled() && tv_orderby.isEnabled()) {
            animatePanel(true, HIDDEN_OFFSET, ANIM_DURATION_MS, -1);
        } else if (!tv_filter.isEnabled() && tv_category.isEnabled() && tv_duration.isEnabled()
            && tv_orderby.isEnabled()) {
            animatePanel(false, -1, -1, 4);
        } else if (tv_filter.isEnabled() && !tv_category.isEnabled() && tv_duration.isEnabled()
            && tv_orderby.isEnabled()) {
            animatePanel(false, -1, -1, 2);
        } else if (tv_filter.isEnabled() && tv_category.isEnabled() && !tv_duration.isEnabled()
            && tv_orderby.isEnabled()) {
            animatePanel(false, -1, -1, 1);
        } else if (!tv_orderby.isEnabled() && tv_filter.isEnabled() && tv_category.isEnabled()
            && tv_duration.isEnabled()) {
            animatePanel(false, -1, -1, 3);
        }
        // 更新number
        int ints = 0;
        // Counts the active filter-tab options, 0 to 2; ids of 0 or below count as unset. Example:
        // serviceTypeId 3 and priceId 0 show "1"; with both at 0 the badge is hidden.
        ints = serviceTypeId > 0 ? ints + 1 : ints;
        ints = priceId > 0 ? ints + 1 : ints;
        tv_filter_totalcount.setText(String.valueOf(ints));
        tv_filter_totalcount.setVisibility(ints > 0 ? View.VISIBLE : View.GONE);
        // Runs after animatePanel. When a close has just posted a request, lastQuery already holds
        // the current service and price ids, and nothing is logged here.
        if (shouldLogFilter()) {
            UmengUtils.onEvent("filter", "filter", "服务方式:" + getServiceTypeName() + ", 价格:" + getPriceName());
        }
    }

    /**
     * When the first flag is true, the given offset, duration and type are used directly.
     * Otherwise the panel hides first if one was already open, or else slides open at PEEK_OFFSET
     * with the normal duration. Animation exceptions are logged and swallowed.
     */
    private void animatePanel(boolean requestLocation, int offsetTo, int duration, int filterType) {
        try {
            if (requestLocation) {
                animateFilterPanel(offsetTo, duration, filterType);
            } else if (expanded) {
                hidePanel(filterType);
            } else {
                animateFilterPanel(PEEK_OFFSET, ANIM_DURATION_MS, filterType);
            }
        } catch (Exception e) {
            L.e("SearchResultActivity---移动动画执行失败-->>" + e.toString());
        }
    }

    /**
     * True when any label is disabled, which means a panel is open.
     */
    private boolean isAnyTabDisabled() {
        return !tv_filter.isEnabled() || !tv_orderby.isEnabled() || !tv_duration.isEnabled() || !tv_category.isEnabled();
    }

    /**
     * Checks in the order filter, sort, location, category, and returns the header id of the first
     * disabled label, or 0 when none is disabled.
     */
    private int getSelectedTabId() {
        if (!tv_filter.isEnabled()) {
            return R.id.ll_filter_tab;
        } else if (!tv_orderby.isEnabled()) {
            return R.id.ll_orderby_tab;
        } else if (!tv_duration.isEnabled()) {
            return R.id.ll_location_tab;
        } else if (!tv_category.isEnabled()) {
            return R.id.ll_category_tab;
        }
        return 0;
    }

    /**
     * Builds the request from the current fields plus the city from AppConfig. It is recorded as
     * lastQuery before posting, so the next hasFilterChanged compares against it.
     */
    private void postFilterEvent() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.categoryId = categoryId;
        searchRequest.distanceId = distanceId;
        searchRequest.cityId = AppConfig.getInstance().selectCityId;
        searchRequest.districtLv1Id = districtLv1Id;
        searchRequest.districtLv2Id = districtLv2Id;
        searchRequest.priceId = priceId;
        searchRequest.serviceTypeId = serviceTypeId;
        searchRequest.sortId = sortId;
        searchRequest.lat = latitude;
        searchRequest.lng = longitude;
        lastQuery = searchRequest;
        J2WHelper.eventPost(new StoreListRefreshEvent(searchRequest));
    }

    private boolean hasFilterChanged() {
        // A null lastQuery counts as changed, so the first location result or close always posts.
        // Coordinates are compared with exact double equality, so any new fix counts as a change.
        if (lastQuery == null || lastQuery.categoryId != categoryId || lastQuery.distanceId != distanceId
            || lastQuery.districtLv1Id != districtLv1Id || lastQuery.districtLv2Id != districtLv2Id
            || lastQuery.priceId != priceId || lastQuery.serviceTypeId != serviceTypeId
            || lastQuery.sortId != sortId || lastQuery.lat != latitude || lastQuery.lng != longitude) {
            return true;
        }
        return false;
    }

    private boolean shouldLogFilter() {
        // Only service type and price are compared, the two values named in the analytics event.
        if (lastQuery == null || lastQuery.serviceTypeId != serviceTypeId || lastQuery.priceId != priceId) {
            return true;
        }
        return false;
    }

    @Override
    public void onCallback(BaiduEntity location) {
        // A fix is accepted only with a non-empty city and positive latitude and longitude.
        // Otherwise the fail icon and red text are shown, and the previous coordinates (0.0 at
        // first) are kept.
        if (location != null && !TextUtils.isEmpty(location.city) && 
            location.lat > 0 && location.lon > 0) {
            latitude = location.lat;// 定位到的纬度信息
            longitude = location.lon;// 定位到的经度信息
            tv_current_address.setText(String.valueOf(location.address + " " + location.street));
            tv_current_address.setTextColor(getResources().getColor(R.color.color_999999));
            iv_lacationfail.setVisibility(View.GONE);
        } else {
            iv_lacationfail.setVisibility(View.VISIBLE);
            tv_current_address.setTextColor(getResources().getColor(R.color.color_fa1515));
            tv_current_address.setText(getString(R.string.location_fail));
        }
        // Posts whether or not the fix was accepted, as long as something differs from lastQuery;
        // locating is cleared last.
        if (hasFilterChanged()) {
            postFilterEvent();
        }
        locating = false;
    }

    @Override
    public void onError() {
        // Shows the same failure display as a rejected fix in onCallback and makes the same
        // conditional post.
        locating = false;
        iv_lacationfail.setVisibility(View.VISIBLE);
        tv_current_address.setTextColor(getResources().getColor(R.color.color_fa1515));
        tv_current_address.setText(getString(R.string.location_fail));
        if (hasFilterChanged()) {
            postFilterEvent();
        }
    }

    /**
     * Returns the display name of the selected service type, or the total string when the id is 0,
     * is not in the list, or the list has not been bound.
     */
    public String getServiceTypeName() {
        if (serviceTypes != null) {
            for (ServiceType t : serviceTypes) {
                if (serviceTypeId == t.serviceTypeId) {
                    return t.displayName;
                }
            }
        }
        return getString(R.string.total);
    }

    public String getPriceName() {
        if (priceRanges != null) {
            for (PriceItem t : priceRanges) {
                if (priceId == t.priceId) {
                    return t.displayName;
                }
            }
        }
        return getString(R.string.total);
    }

    /**
     * Backs the location panel's right column directly from resultItems. getItem and getItemId
     * return fixed values, so callers read resultItems by position instead.
     */
    class FilterItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return resultItems.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            TextView textView;
            // Reuses the recycled row when one is given. New rows take raw pixel padding of 40 on
            // the left and 30 top and bottom, not dp.
            if (view == null) {
                textView = new TextView(getContext());
                AbsListView.LayoutParams lp =
                    new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.MATCH_PARENT);
                textView.setPadding(40, 30, 0, 30);
                textView.setLayoutParams(lp);
            } else {
                textView = (TextView) view;
            }
            textView.setText(resultItems.get(position).displayName);
            textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_bg_white_gray));
            return textView;
        }
    }

    /**
     * 点击距离界面的Item，执行搜索
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bounds check ignores positions outside the current items.
        if (position >= 0 && position < resultAdapter.getCount()) {
            FilterItem selectedItem = resultItems.get(position);
            // In distance mode, stores the distance id and clears both district ids. In district
            // mode, stores both district ids, clears the distance id, and labels the tab with the
            // second-level name. When districtLv2Id is 0 it uses the title of the left row tagged
            // with districtLv1Id. Example: districtLv2Id 0 and districtLv1Id 12 show the title of
            // the row tagged 12.
            if (filterMode == 0) {
                distanceId = selectedItem.distanceId;
                districtLv1Id = 0;
                districtLv2Id = 0;
                tv_duration.setText(selectedItem.displayName);
                UmengUtils.onEvent("filter", "lbs", selectedItem.displayName);
            } else {
                districtLv2Id = selectedItem.districtLv2Id;
                districtLv1Id = selectedItem.districtLv1Id;
                distanceId = 0;
                tv_duration.setText(districtLv2Id > 0 ? selectedItem.displayName : getDistrictName(districtLv1Id));
                UmengUtils.onEvent("filter", "lbs", districtLv2Id > 0 ? selectedItem.displayName : getDistrictName(districtLv1Id));
            }
            // Closing goes through updateFilterCount, which posts the new request when this
            // selection changed an id.
            closeFilterPanel();
        }
    }

    /**
     * Scans the left rows in order and returns the title of the first row whose Integer tag equals
     * the id; each tag is unboxed to long before the comparison.
     */
    private String getDistrictName(long districtLv1Id) {
        View child = null;
        String text = null;
        TextView tvTitle = null;
        for (int i = 0; i < ll_location_filter_left.getChildCount(); i++) {
            child = ll_location_filter_left.getChildAt(i);
            tvTitle = (TextView) child.findViewById(R.id.tv_title);
            long tagId = (Integer) child.getTag();
            if (tagId == districtLv1Id) {
                text = tvTitle.getText().toString();
                break;
            }
        }
        return text;
    }

    @OnClick({ R.id.actionbar_left, R.id.ll_input })
    public void onActionbarItemClick(View view) {
        switch (view.getId()) {
            case R.id.ll_input:
                // Writes the current category back into the original extras, so the search screen
                // opens with it.
                args.putInt("bundle_key_category_id", categoryId);
                J2WHelper.intentTo(HomeSearchActivity.class,args);
                break;
            case R.id.actionbar_left:
                // Any exception from finish is printed and swallowed.
                try {
                    finish();
                } catch (Exception e) {
                    System.out.println(e.toString());
                }
                break;
        }
    }
}
