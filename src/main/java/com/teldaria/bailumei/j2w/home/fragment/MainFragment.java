/*
 * Builds the home screen as a pull-to-refresh list whose header holds an image carousel, a row of
 * category tabs, three operation slots and a scrolling tips line. initData shows cached data
 * first, and refresh or a city change asks the presenter for fresh data. The presenter answers
 * through the add* callbacks, which fill the header views injected by MainFragment$$ViewInjector.
 * onResume and onPause start and stop both auto-scrolling widgets. A city-mismatch dialog and the
 * isChangeCity flag in AppConfig decide when a reload runs.
 */
package com.teldaria.bailumei.j2w.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.event.UserEvent;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.common.view.AutoScrollTextView;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.home.model.ModelHome;
import com.teldaria.bailumei.j2w.home.model.ModelUnreadMessage;
import com.teldaria.bailumei.j2w.home.presenter.IMainPresenter;
import com.teldaria.bailumei.j2w.home.presenter.MainPresenter;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.product.adapter.V3ProductListAdapterItem;

import j2w.team.common.widget.infiniteviewpager.AutoScrollViewPager;
import j2w.team.common.widget.infiniteviewpager.InfiniteCirclePageIndicator;
import j2w.team.common.widget.infiniteviewpager.InfiniteStatePagerAdapter;
import j2w.team.common.widget.swipeRefresh.SwipeRefreshLayout;
import j2w.team.modules.dialog.iface.IPositiveButtonDialogListener;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WPullListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.List;

/**
 * 首页
 */
@Presenter(MainPresenter.class)
public class MainFragment extends J2WPullListFragment<IMainPresenter> implements IMainFragment,
        IPositiveButtonDialogListener, InfiniteStatePagerAdapter.IInfiniteStatePagerAdapter,
        AbsListView.OnScrollListener {
    /**
     * Injected header views are public or package-visible because the injector assigns them
     * directly. They stay null until injection and again after reset.
     */
    @InjectView(R.id.autoScrollViewPager)
    public AutoScrollViewPager mViewPager;
    @InjectView(R.id.ll_v3_tabcontent)
    public LinearLayout ll_v3_tabcontent;
    @InjectView(R.id.view_centerline)
    public View view_centerline;
    @InjectView(R.id.infiniteCirclePageIndicator)
    InfiniteCirclePageIndicator mPageIndicator;
    @InjectView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @InjectView(R.id.tv_left_subtitle)
    TextView tvLeftSubtitle;
    @InjectView(R.id.iv_left_img)
    ImageView ivLeftImg;
    @InjectView(R.id.tv_right_top_title)
    TextView tvRightTopTitle;
    @InjectView(R.id.tv_right_top_subtitle)
    TextView tvRightTopSubtitle;
    @InjectView(R.id.iv_right_top_img)
    ImageView ivRightTopImg;
    @InjectView(R.id.tv_rigght_bottom_title)
    TextView tvRigghtBottomTitle;
    @InjectView(R.id.tv_rigght_bottom_subtitle)
    TextView tvRigghtBottomSubtitle;
    @InjectView(R.id.iv_rigght_bottom_img)
    ImageView ivRigghtBottomImg;

    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.view_top_line)
    View view_top_line;
    /**
     * Set only when initData shows the city dialog. onResume checks it so it does not reload while
     * that dialog is still attached.
     */
    DialogFragment dialogFragment;
    @InjectView(R.id.text_switcher)
    AutoScrollTextView textSwitcher;
    /**
     * Latest positions reported by onScroll, kept so onScrollStateChanged can tell whether the
     * list bottom is visible when scrolling stops.
     */
    private int mFirstVisibleItem;
    private int mVisibleItemCount;
    private int mTotalItemCount;

    /**
     * Null until the first addAutoViewPagerData call. startAutoScroll checks this so it does not
     * touch the pager before data exists.
     */
    InfiniteStatePagerAdapter mInfiniteStatePagerAdapter;

    @Override
    public int getHeaderLayout() {
        return R.layout.new_fragment_main_header;
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    /**
     * Order matters. The refresh indicator shows before any load, pull-to-load-more is closed, and
     * cached data loads before the city check may open the dialog. The scroll listener is attached
     * last, after the list is set up.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setRefreshing(true);
        closePullLoading();
        getListView().setVerticalScrollBarEnabled(false);
        // 选有缓存加载缓存
        getPresenter().loadCacheData();
        // 如果当前的城市不等于定位的城市弹出提示框
        if (!AppConfig.getInstance().isEqualsCity()) {
            // Passes this fragment as the dialog's target with request code 1. The fragment
            // implements IPositiveButtonDialogListener, so "确定" can lead to
            // onPositiveButtonClicked.
            dialogFragment = SimpleDialogFragment.createBuilder().setTitle("提示")
                    .setMessage("当前城市为" + AppConfig.getInstance().locationCity + ",是否切换?")
                    .setPositiveButtonText("确定").setNegativeButtonText("取消").setTargetFragment(this, 1)
                    .show();
        }
        getListView().setOnScrollListener(this);
    }

    // 加载接口
    public void loadingRealData() {
        // 加载真实数据
        getPresenter().loadHomeData();
    }

    // 城市是否修改加载数据
    private void changeLoadHomeData() {
        // Clears and commits the flag before reloading, so one city change triggers at most one
        // toast and one reload.
        if (AppConfig.getInstance().isChangeCity) {
            J2WToast.show("切换成功");
            AppConfig.getInstance().isChangeCity = false;
            AppConfig.getInstance().commit();
            // 默认加载数据
            setRefreshing(true);
            getPresenter().loadHomeData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         *  如果弹出框 没有添加进入到Activity
         *  弹出框消失的时候进这里刷新
         */
        if (dialogFragment == null || !dialogFragment.isAdded()) {
            changeLoadHomeData();
        }
        startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAutoScroll();
    }

    /**
     * 设置ListView不滚动
     */
    @Override
    public boolean notScroll() {
        return true;
    }

    /**
     * Builds a new adapter on every call, replacing any earlier one. With zero or one image,
     * infinite paging is turned off, so a single banner does not wrap around to itself. With two
     * or more it loops.
     */
    @Override
    public void addAutoViewPagerData(List<String> fragments) {
        mInfiniteStatePagerAdapter = new InfiniteStatePagerAdapter(mPageIndicator,
                getChildFragmentManager());
        mInfiniteStatePagerAdapter.addData(fragments);
        mInfiniteStatePagerAdapter.setiInfiniteStatePagerAdapter(this);
        if (fragments.size() <= 1) {
            mViewPager.enableInfinitePages(false);
        } else {
            mViewPager.enableInfinitePages(true);
        }
        mViewPager.setAdapter(mInfiniteStatePagerAdapter);
        mViewPager.setInterval(3000);
        mPageIndicator.setSnap(true);
        mPageIndicator.setViewPager(mViewPager);
        mPageIndicator.notifyDataSetChanged();
        // Starts scrolling here regardless of count, whereas startAutoScroll only restarts the
        // pager when the adapter has more than one page.
        mViewPager.startAutoScroll();
        /**
         * 轮播图图片的事件拦截
         */
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the carousel disables pull-to-refresh, so a sideways swipe is not
                // taken as a pull-down. It is re-enabled on ACTION_UP or ACTION_CANCEL. Returning
                // false lets the pager still handle the event.
                getSwipeRefreshLayout().setEnabled(false);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        getSwipeRefreshLayout().setEnabled(true);
                        break;
                }
                return false;
            }
        });

    }

    /**
     * 运营位数据加载完成
     */
    @Override
    public void addOperationPosition(List<ModelHome.OperationPosition> operationPositions) {
        // Position 1 fills the left slot, 2 the right-top and 3 the right-bottom, and any other
        // value is ignored. If two entries share a position, the later one in the list overwrites
        // the earlier.
        for (ModelHome.OperationPosition operationPosition : operationPositions) {
            switch (operationPosition.position) {
                case 1:
                    tvLeftTitle.setText(operationPosition.title);
                    tvLeftSubtitle.setText(operationPosition.subTitle);
                    J2WHelper.getPicassoHelper().load(operationPosition.picUrl).into(ivLeftImg);
                    break;
                case 2:
                    tvRightTopTitle.setText(operationPosition.title);
                    tvRightTopSubtitle.setText(operationPosition.subTitle);
                    J2WHelper.getPicassoHelper().load(operationPosition.picUrl).into(ivRightTopImg);
                    break;
                case 3:
                    tvRigghtBottomTitle.setText(operationPosition.title);
                    tvRigghtBottomSubtitle.setText(operationPosition.subTitle);
                    J2WHelper.getPicassoHelper().load(operationPosition.picUrl)
                            .into(ivRigghtBottomImg);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void addTips(List<String> tips) {
        textSwitcher.setTextList(tips);
        textSwitcher.startAutoScroll();
    }

    /**
     * 开始滚动
     */
    @Override
    public void startAutoScroll() {
        // The pager only resumes when there are at least two pages, for example not when the
        // adapter holds a single banner. The tips line restarts unconditionally.
        if (mInfiniteStatePagerAdapter != null && mInfiniteStatePagerAdapter.getCount() > 1) {
            mViewPager.startAutoScroll();
        }
        textSwitcher.startAutoScroll();
    }

    /**
     * 停止滚动
     */
    @Override
    public void stopAutoScroll() {
        // Each widget is null-checked, so this can run when the views are not injected, unlike
        // startAutoScroll, which calls textSwitcher directly.
        if (mViewPager != null) {
            mViewPager.stopAutoScroll();
        }
        if (textSwitcher != null) {
            textSwitcher.stopAutoScroll();
        }
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("白鹭美", 8);
    }

    /**
     * 修改用户城市并按需重新加载数据
     */
    @Override
    public void onPositiveButtonClicked(int which) {
        // updateCity runs first, so changeLoadHomeData sees whatever isChangeCity holds
        // afterwards. If the flag is set, the fragment toasts and reloads. Otherwise nothing
        // further happens.
        getPresenter().updateCity();
        // 是否切换过城市
        changeLoadHomeData();
    }

    @Override
    public void onImageItemClick(int position) {
        UmengUtils.uMengStatistics(getActivity(), "entrance", "轮播图");
        getPresenter().intentWebViewBannerPhoto(position);
    }

    @Override
    public void onRefresh() {
        getPresenter().loadHomeData();
    }

    /**
     * Load-more is closed in initData, so this only clears the loading state and fetches no
     * further page.
     */
    @Override
    public void onLoad() {
        setLoading(false);
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new V3ProductListAdapterItem(getContext(), true);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The bottom is reached when the first visible index plus the visible count equals the
        // total. For example, 5 + 4 == 9 with 9 items. Both statistics events fire only once
        // scrolling settles there.
        boolean isLastRow = mFirstVisibleItem + mVisibleItemCount == mTotalItemCount;
        if (isLastRow && scrollState == SCROLL_STATE_IDLE) {
            UmengUtils.uMengStatistics(getActivity(), "entrance",
                    "热门推荐列表");
            UmengUtils.uMengStatistics(getActivity(), "home_foot",
                    "热门推荐列表");
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        this.mFirstVisibleItem = firstVisibleItem;
        this.mVisibleItemCount = visibleItemCount;
        this.mTotalItemCount = totalItemCount;
    }

    @Override
    public void addProductGuide(List<ModelHome.CategorysEntity> categorysEntity) {
        // Tab height is 17% of the screen height, for example 1920 * 17 / 100 = 326. Each tab's
        // width is the screen width divided by the tab count, for example 1080 / 3 = 360. An empty
        // list adds no tabs, and the division sits inside the loop, so it never runs with size 0.
        // The container's parent layout params must be RelativeLayout.LayoutParams for the cast to
        // succeed.
        int size = categorysEntity.size();
        // 高度等于屏幕高度的 17%
        int tabHeight = (Utils.getScreenHeight(getActivity())) * 17 / 100;
        ll_v3_tabcontent.removeAllViews();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_v3_tabcontent.getLayoutParams();
        layoutParams.height = tabHeight;
        for (int i = 0; i < categorysEntity.size(); i++) {
            ModelHome.CategorysEntity category = categorysEntity.get(i);
            View view = createTabView(category.categoryPic, category.categoryName,
                    category.categoryId, Utils.getScreenWidth(getActivity()) / size, tabHeight, size);
            ll_v3_tabcontent.addView(view);
        }
    }

    /**
     * Wraps one inflated tab in a LinearLayout of the given width and full parent height. The tab
     * count picks the look. With exactly two tabs it uses the left-right layout, tints the top
     * line with the app background and shows the center line. Any other count uses the
     * image-over-text layout with a white top line and no center line. These shared header views
     * are set again for every tab.
     */
    private View createTabView(String categoryPic, String categoryName, final int categoryId, int ll_width, int ll_height, int categorySize) {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams ll_layoutParams = new LinearLayout.LayoutParams(ll_width, -1);
        linearLayout.setLayoutParams(ll_layoutParams);
        linearLayout.setGravity(Gravity.CENTER);

        View view = null;
        if (categorySize == 2) {
            view_top_line.setBackgroundColor(getResources().getColor(R.color.app_background));
            view_centerline.setVisibility(View.VISIBLE);
            view = View.inflate(getActivity(), R.layout.v3_home_image_left_right, null);
        } else {
            view_top_line.setBackgroundColor(Color.WHITE);
            view_centerline.setVisibility(View.GONE);
            view = View.inflate(getActivity(), R.layout.v3_home_image_text, null);
        }
        ImageView iv_tab = (ImageView) view.findViewById(R.id.iv_tab);
        // 图片边长为条目高度的一半
        ViewGroup.LayoutParams layoutParams = iv_tab.getLayoutParams();
        // The icon is a square half the tab height, for example 326 / 2 = 163.
        layoutParams.width = ll_height / 2;
        layoutParams.height = ll_height / 2;

        TextView tv_tab = (TextView) view.findViewById(R.id.tv_tab);
        // 设置文本信息
        if (!TextUtils.isEmpty(categoryName)) {
            tv_tab.setText(categoryName);
            tv_tab.setVisibility(View.VISIBLE);
        } else {
            tv_tab.setVisibility(View.GONE);
        }
        // 设置图片

        if (!TextUtils.isEmpty(categoryPic)) {
            // Without a picture URL, the icon keeps whatever the inflated layout gives it.
            J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(categoryPic)).into(iv_tab);
        }
        linearLayout.addView(view);
        // 设置点击事件
        linearLayout.setOnClickListener(new View.OnClickListener() {

            /**
             * 商品对应的跳转事件
             */
            @Override
            public void onClick(View arg0) {
                // The category id is passed to the presenter as a decimal string.
                getPresenter().intentToItem(categoryId + "");
            }
        });
        return linearLayout;
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }


    /**
     * 收到事件后检查抢单数据
     *
     * @param atUpShowVo
     */
    public void onEvent(HomeEvent.AtUpShowVo atUpShowVo) {
        getPresenter().checkAtUpShowVo();
    }


    /**
     * 更新首页的概况数据信息
     *
     * @param modelNoticeMessage
     */
    @Override
    public void unreadMessageLoadingComplete(ModelUnreadMessage modelNoticeMessage) {
        // The host activity must be a HomeActvity for this cast. Only the first entry of data is
        // read, and get(0) requires at least one.
        HomeActvity noticeMineFragmentActvity = (HomeActvity) getActivity();
        ModelUnreadMessage.UnreadMessage unreadMessage = modelNoticeMessage.data.get(0);
        // 消息数据发送成功
        UserEvent.CouponHomeEvent couponHomeEvent = new UserEvent.CouponHomeEvent();
        couponHomeEvent.couponCount = unreadMessage.coupon;
        couponHomeEvent.myArchiveReadType = unreadMessage.myArchive.myArchiveReadType;
        couponHomeEvent.myArchiveType = unreadMessage.myArchive.myArchiveType;
        noticeMineFragmentActvity.onEvent(couponHomeEvent);
    }

    @OnClick(R.id.ll_tips_item)
    public void onTipsItem() {
        UmengUtils.uMengStatistics(getActivity(), "entrance", "小贴士点击");
        // A negative index means there is no current tip, so nothing opens.
        int index = textSwitcher.getItemIndex();
        if (index >= 0) {
            getPresenter().initentWebViewTips(index);
        }
    }

    @OnClick({R.id.rl_left, R.id.rl_rgiht_top, R.id.rl_rgiht_bottom})
    public void onOperationPosition(View v) {
        // Maps each clicked slot's id to the same numbers 1–3 that addOperationPosition uses to
        // fill those slots.
        switch (v.getId()) {
            case R.id.rl_left:
                getPresenter().initentWebViewOperation(1);
                UmengUtils.uMengStatistics(getActivity(), "entrance", "运营位1");
                break;
            case R.id.rl_rgiht_top:
                getPresenter().initentWebViewOperation(2);
                UmengUtils.uMengStatistics(getActivity(), "entrance", "运营位2");
                break;
            case R.id.rl_rgiht_bottom:
                getPresenter().initentWebViewOperation(3);
                UmengUtils.uMengStatistics(getActivity(), "entrance", "运营位3");
                break;
            default:
                break;
        }
    }
}
