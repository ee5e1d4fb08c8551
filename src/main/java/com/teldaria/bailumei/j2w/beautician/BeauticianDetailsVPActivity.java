/*
 * Shows one beautician's profile above a tabbed pager, with a header that collapses into a custom
 * action bar as the user drags it. initData starts the looping cloud animations and builds the
 * action bar views. It measures the header once on the first pre-draw, then asks the presenter for
 * the beautician whose id comes from the intent extras. The presenter replies through update,
 * which fills the header and has the presenter set up the pager. While the drag layout slides,
 * onSliding turns the scroll distance into a 0–1 collapse ratio. That ratio moves, scales and
 * fades the header views toward their action bar counterparts. Favorite and booking taps send the
 * user to login when no user name is stored; booking is also blocked when the selected city
 * differs from the beautician's city.
 */
package com.teldaria.bailumei.j2w.beautician;

import android.support.v7.app.ActionBar;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.beautician.presenter.BeautyDetailActivityPresenter;
import com.teldaria.bailumei.j2w.beautician.presenter.IBeautyDetailActivityPresenter;
import com.teldaria.bailumei.j2w.booking.AppointmentActivity;
import com.teldaria.bailumei.j2w.common.event.BeautyEvent;
import com.teldaria.bailumei.j2w.common.event.ProductEvent;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.splash.guide.PromptBeauticianActivity;
import com.teldaria.bailumei.j2w.userinfo.dialog.ShareDialog;
import com.nineoldandroids.view.ViewHelper;

import j2w.team.common.log.L;
import j2w.team.common.widget.dragtoplayout.J2WDragTopLayout;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.J2WViewpagerActivity;
import j2w.team.mvp.adapter.DefaultCountPagerAdapter;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.Random;

import org.apache.commons.lang.StringUtils;

/**
 * getPresenter() in this class returns the presenter named here, seen through the
 * IBeautyDetailActivityPresenter interface.
 */
@Presenter(BeautyDetailActivityPresenter.class)
/**
 * 美容师详情
 *
 */
public class BeauticianDetailsVPActivity extends J2WViewpagerActivity<IBeautyDetailActivityPresenter> implements IBeauticianDetailsVPActivity {


    @InjectView(R.id.drag_layout)
    J2WDragTopLayout dragLayout;
    // 头部
    @InjectView(R.id.rl_top)
    RelativeLayout rl_top;
    @InjectView(R.id.rb_level_d)
    RatingBar rb_level_d;
    @InjectView(R.id.rb_level_k)
    RatingBar rb_level_k;
    /**
     * Declared as a plain View because only its position, scale and alpha are changed, through
     * interpolate and the alpha calls in onSliding.
     */
    @InjectView(R.id.rb_level)
    View rb_level;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.iv_head)
    SelectableRoundedImageView iv_head;
    @InjectView(R.id.tv_experience)
    TextView tv_experience;
    @InjectView(R.id.tv_level)
    TextView tv_level;
    @InjectView(R.id.iv_cloud_1)
    ImageView iv_cloud_1;
    @InjectView(R.id.iv_cloud_2)
    ImageView iv_cloud_2;
    @InjectView(R.id.iv_cloud_3)
    ImageView iv_cloud_3;
    @InjectView(R.id.bg_white)
    View bg_white;
    @InjectView(R.id.tv_service_time)
    TextView tv_service_time;
    @InjectView(R.id.ll_info)
    LinearLayout ll_info;

    @InjectView(R.id.tv_favorite)
    @Optional
    TextView tv_favorite;
    @InjectView(R.id.ll_mainlayout)
    @Optional
    LinearLayout ll_mainlayout;

    /**
     * Cache for the action bar height in pixels. A value of 0 means it has not been resolved yet;
     * see getActionBarHeight.
     */
    private int mActionBarHeight;

    private TypedValue mTypedValue = new TypedValue();

    @Override
    public int layoutId() {
        return R.layout.layout_beautician_detail;
    }

    @Override
    public PagerAdapter getPagerAdapter() {
        // The adapter is kept in a field as well as returned.
        defaultCountPagerAdapter = new DefaultCountPagerAdapter<>(initTag(), getSupportFragmentManager(), tabs, pager, this);
        return defaultCountPagerAdapter;
    }

    /**
     * 开始云动画
     *
     * @param duration 动画时间
     * @param startTime 开始时间
     * @param start 开始位置(如:-1.0f  是屏幕左边往右移动到中间)
     * @param end 结束位置(如:1.0f 是从中间往右移到动到屏幕边缘)
     * @param startY y
     * @param endY y
     */
    private void startTranslateAnimation(final View mView, final long duration, long startTime, final float start, final float end, final float startY, final float endY) {
        // Start X is relative to the cloud's own width and end X is relative to the parent, so -1
        // to 1 moves a cloud from one width left of its position to one parent width right. Y is
        // relative to the cloud's own height.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, start, Animation.RELATIVE_TO_PARENT, end, Animation.RELATIVE_TO_SELF, startY, Animation.RELATIVE_TO_SELF, endY);
        mTranslateAnimation.setDuration(duration);
        // Callers pass a negative offset. Because the animation's progress is measured from start
        // time plus offset, the first pass begins partway through its run instead of at the start.
        mTranslateAnimation.setStartOffset(startTime);
        mView.startAnimation(mTranslateAnimation);
        mTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the shortened first pass, the cloud restarts a full-length pass from the
                // start position with no offset, repeating Integer.MAX_VALUE times so it loops for
                // as long as the view lives.
                mView.clearAnimation();
                TranslateAnimation mTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, start, Animation.RELATIVE_TO_PARENT, end, Animation.RELATIVE_TO_SELF, startY, Animation.RELATIVE_TO_SELF, endY);
                mTranslateAnimation.setDuration(duration);
                mTranslateAnimation.setRepeatCount(Integer.MAX_VALUE);
                mView.startAnimation(mTranslateAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }


        });
    }

    /**
     * 开始云(3朵)动画
     */
    private void startCloudAnimation() {
        Random mRandom = new Random();
        // Each offset is below its cloud's duration, so clouds start at random points of their
        // paths. For example, 35000 for the first cloud starts it halfway through its 70000 ms
        // pass.
        long cloudTime1 = mRandom.nextInt(70000);
        long cloudTime2 = mRandom.nextInt(90000);
        long cloudTime3 = mRandom.nextInt(110000);
        // Vertical offsets fall in [1, 5) of the cloud's own height. Start and end Y are equal, so
        // clouds move only horizontally.
        float cloudY1 = 1 + mRandom.nextFloat() * 4;
        float cloudY2 = 1 + mRandom.nextFloat() * 4;
        float cloudY3 = 1 + mRandom.nextFloat() * 4;

        this.startTranslateAnimation(iv_cloud_1, 70000, -cloudTime1, -1.0f, 1.0f, cloudY1, cloudY1);
        this.startTranslateAnimation(iv_cloud_2, 90000, -cloudTime2, -1.0f, 1.0f, cloudY2, cloudY2);
        this.startTranslateAnimation(iv_cloud_3, 110000, -cloudTime3, -1.0f, 1.0f, cloudY3, cloudY3);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        startCloudAnimation();

        //初始化分享内容
        getPresenter().initShare();

        Bundle mBundle = getIntent().getExtras();
        if(mBundle != null) {
            // 是否从美容师列表点击进入, 默认false
            fromBeautyList = mBundle.getBoolean("fromBeautyList");
            //是否deep link 过来
            isDeepLink = mBundle.getBoolean("isDeepLink");
        }

        // Must run before the alpha calls below and before onSliding, because v_tabs, view_left,
        // view_right, iv_head_temp and the action bar icons are only assigned inside
        // initActionbar.
        initActionbar();
        tabs.setRectPaintWidth(80);

        // The action bar overlay starts fully transparent. onSliding fades it in as the header
        // collapses.
        view_left.setAlpha(0);
        view_right.setAlpha(0);
        v_tabs.setAlpha(0);

        //解决获取控件宽度的问题
        ViewTreeObserver mViewTreeObserver = dragLayout.getViewTreeObserver();
        mViewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Measured values exist only after layout, so this waits for the first pre-draw.
                // The flag keeps the setup to one run even though the listener stays registered,
                // and returning true lets every draw proceed.
                if (!hasMeasured) {
                    int headerHeight = rl_top.getMeasuredHeight();
                    mSmoothInterpolator = new AccelerateDecelerateInterpolator();
                    // Most negative allowed header offset: the header may scroll up until only the
                    // action bar height remains. For example, a 600 px header with a 168 px action
                    // bar gives -432.
                    mMinHeaderTranslation = -headerHeight + getActionBarHeight();
                    hasMeasured = true;
                    iv_head.setScaleType(ImageView.ScaleType.FIT_XY);
                    iv_head.setOval(true);
                    iv_head_temp.setScaleType(ImageView.ScaleType.FIT_XY);
                    iv_head_temp.setOval(true);
                }
                return true;
            }
        });

        //设置停靠
        dragLayout.setHightSpace(getActionBarHeight());
        dragLayout.setCollapseOffset(getActionBarHeight());
		/*
		 * OnSliding  : 我拖动头部的时候,会对当前,对ActionBar进行效果处理
		 */
        dragLayout.listener(new J2WDragTopLayout.PanelListener() {
            @Override
            public void onSliding(float panelOffset) {
                // headerY is the header's upward offset, capped at the minimum. Continuing the
                // example above, scrollY 216 gives headerY -216 and ratio 0.5, and scrollY 500 is
                // capped to -432, giving ratio 1.
                int scrollY = getScrollY();
                headerY = Math.max(-scrollY, mMinHeaderTranslation);
                float ratio = clamp(headerY / mMinHeaderTranslation, 0.0f, 1.0f);
                collapseProgress = ratio;
                // The head image is moved and scaled toward the action bar copy. The other three
                // views are interpolated onto themselves, which only cancels the header scroll.
                interpolate(iv_head, iv_head_temp, mSmoothInterpolator.getInterpolation(ratio));
                interpolate(ll_info, ll_info, mSmoothInterpolator.getInterpolation(ratio));
                interpolate(rb_level, rb_level, mSmoothInterpolator.getInterpolation(ratio));
                interpolate(tv_name, tv_name, mSmoothInterpolator.getInterpolation(ratio));
                interpolateTabs(tabs, v_tabs, mSmoothInterpolator.getInterpolation(ratio));
                tabs.setAlpha(1);
                // Cross-fade of the tabs: the action bar tabs stay hidden until ratio 0.8 and are
                // fully shown at 1, while the in-page tab labels below fade from ratio 0.6 out to
                // 0 at 0.8.
                v_tabs.setAlpha(clamp(5.0F * ratio - 4.0F, 0.0f, 1f));


                int count = tabs.tabsContainer.getChildCount();
                if (count != 0) {
                    for (int i = 0; i < count; i++) {
                        View child = tabs.tabsContainer.getChildAt(i);
                        child.setAlpha(1 - clamp(5.0F * ratio - 3.0F, 0.0f, 1f));
                    }
                }
                ViewHelper.setAlpha(view_left, ratio);
                ViewHelper.setAlpha(view_right, ratio);
                ViewHelper.setAlpha(bg_white, ratio);
                // Profile text starts at 0.8 alpha and reaches 0 at ratio 0.8.
                ViewHelper.setAlpha(ll_info, 1 - ratio - 0.2f);
                ViewHelper.setAlpha(rb_level, 1 - ratio - 0.2f);
                ViewHelper.setAlpha(tv_name, 1 - ratio - 0.2f);

                // Past halfway collapsed, the back and share icons switch to their selected state.
                if (ratio > 0.5f) {
                    iv_share.setSelected(true);
                    actionbar_left.setSelected(true);
                } else {
                    actionbar_left.setSelected(false);
                    iv_share.setSelected(false);
                }
            }

            @Override
            public void onPanelStateChanged(J2WDragTopLayout.PanelState panelState) {
            }

            @Override
            public void onRefresh() {

            }
        });


        requestBeauticianInfo();
    }
    @Override
    public boolean activityState() {
        return true;
    }


    /**是否第一次进入*/
    private void isOpenGuide(){
        // Opens the guide screen only while the stored flag says the user has not yet seen it.
        // updateUI calls this on each update.
        if (!AppConfig.getInstance().isNotNewerBeautician) {
            J2WHelper.intentTo(PromptBeauticianActivity.class ,R.anim.abc_fade_in ,R.anim.abc_fade_out);
        }
    }

    /**美容师信息*/
    private void requestBeauticianInfo(){
        Bundle mBundle = getIntent().getExtras();
        // Without extras no request is made. A missing beauticianId key reads as 0.
        if (mBundle == null) {
            L.e("beauticianId 为空");
            return;
        }
        long beauticianId = mBundle.getLong("beauticianId");
        getPresenter().requestBeauticianInfo(beauticianId,isDeepLink);
    }

    @Override
    public void onExtraPageSelected(View view, View old_View, int position, int oldPosition) {
        super.onExtraPageSelected(view, old_View, position, oldPosition);
        // Resets the previously highlighted action bar tab to grey before highlighting the new
        // one. Positions other than 0–2 highlight nothing but keep the old reference.
        if (actionbar_tabs_old != null) {
            actionbar_tabs_old.setTextColor(getResources().getColor(com.teldaria.bailumei.R.color.color_cccccc));
        }
        switch (position) {
            case 0:
                tv_tabs_one.setTextColor(getResources().getColor(com.teldaria.bailumei.R.color.color_61c1bd));
                actionbar_tabs_old = tv_tabs_one;
                break;
            case 1:
                tv_tabs_two.setTextColor(getResources().getColor(com.teldaria.bailumei.R.color.color_61c1bd));
                actionbar_tabs_old = tv_tabs_two;
                break;
            case 2:
                tv_tabs_three.setTextColor(getResources().getColor(com.teldaria.bailumei.R.color.color_61c1bd));
                actionbar_tabs_old = tv_tabs_three;
                break;
            default:
                break;
        }
    }


    TextView tv_tabs_one;
    TextView tv_tabs_two;
    TextView tv_tabs_three;
    LinearLayout v_tabs;
    LinearLayout ll_actionbarlayout;
    ImageView actionbar_left;
    ImageView iv_share;
    SelectableRoundedImageView iv_head_temp;
    View view_left;
    View view_right;
    TextView actionbar_tabs_old;
    /**
     * Installs the custom action bar layout and looks up its views. Back calls onBackPressed,
     * share opens ShareDialog, and each of the three tab labels selects pager page 0, 1 or 2.
     */
    public void initActionbar() {
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setCustomView(com.teldaria.bailumei.R.layout.layout_actionbar_beautician_detail);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(false);

        v_tabs = (LinearLayout) ButterKnife.findById(mActionBar.getCustomView(), com.teldaria.bailumei.R.id.v_tabs);
        iv_head_temp = (SelectableRoundedImageView)ButterKnife.findById(mActionBar.getCustomView(), com.teldaria.bailumei.R.id.iv_head_temp);
        view_left = ButterKnife.findById(mActionBar.getCustomView(), R.id.view_left);
        view_right = ButterKnife.findById(mActionBar.getCustomView(), R.id.view_right);
        tv_tabs_one = (TextView) ButterKnife.findById(mActionBar.getCustomView(), com.teldaria.bailumei.R.id.tv_tabs_one);
        tv_tabs_two = (TextView) ButterKnife.findById(mActionBar.getCustomView(), com.teldaria.bailumei.R.id.tv_tabs_two);
        tv_tabs_three = (TextView) ButterKnife.findById(mActionBar.getCustomView(), com.teldaria.bailumei.R.id.tv_tabs_three);
        ll_actionbarlayout = (LinearLayout) ButterKnife.findById(mActionBar.getCustomView(), com.teldaria.bailumei.R.id.ll_actionbarlayout);

        actionbar_left = (ImageView)ButterKnife.findById(mActionBar.getCustomView(), com.teldaria.bailumei.R.id.actionbar_left);

        iv_share = (ImageView) ButterKnife.findById(mActionBar.getCustomView(), com.teldaria.bailumei.R.id.iv_share);
        ButterKnife.findById(mActionBar.getCustomView(), com.teldaria.bailumei.R.id.actionbar_left).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });

        ButterKnife.findById(mActionBar.getCustomView(), com.teldaria.bailumei.R.id.iv_share).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                J2WHelper.showDialog(ShareDialog.class);
            }
        });
        tv_tabs_one.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pager.setCurrentItem(0);
            }
        });
        tv_tabs_two.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pager.setCurrentItem(1);
            }
        });
        tv_tabs_three.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pager.setCurrentItem(2);
            }
        });
    }

    /**
     * Limits value to [min, max]. For example, clamp(1.5, 0, 1) is 1 and clamp(-2, 0, 1) is 0.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }



    @Override
    public boolean getTabsCurrentItemAnimation() {
        return true;
    }

    @Override
    public ModelPager[] initModelPagers() {
        // Returns no pager models here; update passes the loaded beautician to the presenter's
        // initVP for the pager instead.
        return null;
    }

    @Override
    public int getTabsTitleSize() {
        return 16;
    }

    @Override
    public int getTabsTitleColor() {
        return Color.parseColor("#cccccc");
    }

    @Override
    public int getTabsSelectedTitleColor() {
        return Color.parseColor("#61c1bd");
    }

    @Override
    public int getTabsIndicatorColor() {
        return Color.parseColor("#61c1bd");
    }

    /**
     * Set on the first pre-draw in initData. onSliding relies on it and on mMinHeaderTranslation.
     */
    private AccelerateDecelerateInterpolator mSmoothInterpolator;
    private float collapseProgress; 							//收缩
    /**
     * Scratch rectangles reused by interpolate and interpolateTabs, so the per-frame slide work
     * creates no new RectF objects.
     */
    private RectF mRect1 = new RectF();
    private RectF mRect2 = new RectF();
    boolean hasMeasured;
    private int mMinHeaderTranslation;    //停靠的Y轴
    float headerY;
    DefaultCountPagerAdapter defaultCountPagerAdapter;

    /**
     * 屏幕坐标 - 转换
     */
    private void interpolate(View view1, View view2, float interpolation) {
        getOnScreenRect(mRect1, view1);
        getOnScreenRect(mRect2, view2);

        // Scale moves linearly from 1 toward the size ratio. For example, 200 px shrinking toward
        // 100 px at interpolation 0.5 gives 1 + (0.5 - 1) * 0.5 = 0.75.
        float scaleX = 1F + (mRect2.width() / mRect1.width() - 1F) * interpolation;
        float scaleY = 1F + (mRect2.height() / mRect1.height() - 1F) * interpolation;
        // Translation is the difference between the two centres, scaled by interpolation, so at 1
        // the view's centre sits on view2's centre.
        float translationX = 0.5F * ((mRect2.left + mRect2.right) - (mRect1.left + mRect1.right)) * interpolation;
        float translationY = 0.5F * ((mRect2.top + mRect2.bottom) - (mRect1.top + mRect1.bottom)) * interpolation;

        view1.setTranslationX(translationX);
        // headerY is zero or negative, so subtracting it pushes the view down by as much as the
        // header has scrolled up.
        view1.setTranslationY(translationY - headerY);
        view1.setScaleX(scaleX);
        view1.setScaleY(scaleY);
    }

    /**
     * 头部tabs  - 转换
     */
    private void interpolateTabs(View view1, View view2, float interpolation) {
        getOnScreenRect(mRect1, view1);
        getOnScreenRect(mRect2, view2);

        float scaleX = 1F + (mRect2.width() / mRect1.width() - 1F) * interpolation;
        float scaleY = 1F + (mRect2.height() / mRect1.height() - 1F) * interpolation;
        float translationX = 0.5F * ((mRect2.left + mRect2.right) - (mRect1.left + mRect1.right)) * interpolation;

        view1.setTranslationX(translationX);
        view1.setScaleX(scaleX);
        view1.setScaleY(scaleY);
    }

    /**
     * 屏幕坐标-更新
     */
    private RectF getOnScreenRect(RectF rect, View view) {
        // Uses layout positions relative to each view's parent, not absolute screen coordinates,
        // and ignores any current translation or scale.
        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rect;
    }

    /* 头部actionbar高度 */
    public int getActionBarHeight() {
        // The theme's actionBarSize attribute is resolved and converted to pixels once, then
        // served from the cache.
        if (mActionBarHeight != 0) {
            return mActionBarHeight;
        }
        getTheme().resolveAttribute(android.R.attr.actionBarSize, mTypedValue, true);
        mActionBarHeight = TypedValue.complexToDimensionPixelSize(mTypedValue.data, getResources().getDisplayMetrics());
        return mActionBarHeight;
    }

    public int getScrollY() {
        // How far the pager has moved up past the header. For example, with a 600 px header, a
        // pager top of 600 gives 0 and a pager top of 200 gives 400.
        int top = pager.getTop();
        int headerHeight = rl_top.getHeight();
        return -top + headerHeight;
    }

    ModelBeautician.Beautician mBeautician;
    @Override
    public void update(ModelBeautician.Beautician beautician) {
        // Stored for goBooking and intent2Booking, which use its id, city and contact fields.
        this.mBeautician = beautician;
        updateUI(beautician);
        getPresenter().initVP(beautician);

    }

    @Override
    public void switchStar(boolean isSwitch) {
        if (isSwitch) {
            Drawable drawable = getResources().getDrawable(com.teldaria.bailumei.R.drawable.icon_favorite_yellow);
            // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are
            // set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_favorite.setCompoundDrawables(null, drawable, null, null);
            tv_favorite.setText("已收藏");
        } else {
            Drawable drawable = getResources().getDrawable(com.teldaria.bailumei.R.drawable.selector_favorite_beauty);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_favorite.setCompoundDrawables(null, drawable, null, null);
            tv_favorite.setText("收藏");
        }
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    public void onEvent(BeautyEvent.DragTopTouchEvent event) {
        // With the header fully expanded (collapseProgress 0, its initial value too), touch mode
        // is forced on; otherwise the event's flag decides.
        if (collapseProgress == 0) {
            dragLayout.setTouchMode(true);
        }else  {
            dragLayout.setTouchMode(event.bool);
        }
    }



    /**界面赋值*/
    private void updateUI(ModelBeautician.Beautician beautician) {
        J2WHelper.getPicassoHelper()
        .load(UrlUtils.getCurrentImgUrl(beautician.imagesList))
        .error(R.drawable.icon_default_header)
        .placeholder(R.drawable.icon_default_header)
        .into(iv_head);

        tv_name.setText(beautician.name);
        beauticianLevel(beautician.rating);
        tv_experience.setText(beautician.workYear + "年工作经验");
        tv_level.setText(beautician.levelTip);
        tv_service_time.setText(getString(R.string.b_service_time, beautician.serviceNum));

        /**第一次进入*/
        isOpenGuide();
    }
    /**等级*/
    private void beauticianLevel(int level){
        // Levels 1–5 show that many stars on rb_level_d. Levels 6–10 switch to rb_level_k with
        // level minus 5 stars, so 8 shows 3. Other values change neither bar.
        if(level >= 1 && level <= 5){
            rb_level_d.setVisibility(View.VISIBLE);
            rb_level_k.setVisibility(View.GONE);
            rb_level_d.setNumStars(level);
        }else if(level >= 6 && level <= 10){
            int mLevel = 0;
            if(level == 6){
                mLevel = 1;
            }else if(level == 7){
                mLevel = 2;
            }else if(level == 8){
                mLevel = 3;
            }else if(level == 9){
                mLevel = 4;
            }else if(level == 10){
                mLevel = 5;
            }
            rb_level_d.setVisibility(View.GONE);
            rb_level_k.setVisibility(View.VISIBLE);
            rb_level_k.setNumStars(mLevel);
        }
    }

    @OnClick(R.id.tv_favorite)
    public void onFavoriteClick(View view) {
        // A non-empty stored user name counts as logged in. Otherwise login opens with a flag
        // marking that the user came from the favorite button.
        if (StringUtils.isNotEmpty(AppConfig.getInstance().userName)) {
            getPresenter().collectProduct();
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putBoolean("isFromFavorite" , true);
            J2WHelper.intentTo(LoginActivity.class , mBundle);
        }
    }

    @OnClick(R.id.tv_booking)
    public void onBookClick(View view) {
        goBooking();
    }


    /**分享弹窗按钮回调*/
    @Override
    public void onNegativeButtonClicked(int requestCode) {
        super.onNegativeButtonClicked(requestCode);
        switch (requestCode) {
            // Only request codes 40 and 44 trigger sharing, and each code is passed to the
            // presenter as is. Other codes go to the superclass only.
            case 40:
                getPresenter().shareProduct(40);
                break;
        }
    }

    /**分享弹窗按钮回调*/
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);
        switch (requestCode) {
            case 44:
                getPresenter().shareProduct(44);
                break;
        }
    }
    /**
     * 跳去预约
     */
    private void goBooking() {
        // Nothing happens until update has supplied a beautician.
        if (mBeautician == null) {
            return;
        }
        if (StringUtils.isNotEmpty(AppConfig.getInstance().userName)) {
            // A logged-in user whose selected city is not the beautician's city gets a toast
            // naming the beautician's city instead of the booking screen.
            if (AppConfig.getInstance().selectCityId != mBeautician.cityId) {
                StringBuilder sb = new StringBuilder();
                sb.append("该美容师只能服务").append(mBeautician.cityName).append("地区，无法预约");
                J2WToast.show(sb.toString());
            } else {
                intent2Booking();
            }
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putString("whereFrom", "fromBeautyWorkSheet");
            // Not logged in: the beautician's summary is packed into a ModelBeauty.Datum and
            // passed to login together with a whereFrom marker.
            ModelBeauty.Datum mBeauty = new ModelBeauty.Datum();
            mBeauty.id = mBeautician.id;
            mBeauty.jobTitle = mBeautician.jobTitle;
            mBeauty.name = mBeautician.name;
            mBeauty.phone = mBeautician.phone;
            mBeauty.imagesList = mBeautician.imagesList;
            mBundle.putSerializable("beauty", mBeauty);
            J2WHelper.intentTo(LoginActivity.class, mBundle);
        }
    }

    /**
     * Builds the same beautician summary as the login path and opens the appointment screen with
     * appointmentKey 12. Callers must ensure mBeautician is set.
     */
    private void intent2Booking() {
        Bundle mBundle = new Bundle();
        ModelBeauty.Datum mBeauty = new ModelBeauty.Datum();
        mBeauty.id = mBeautician.id;
        mBeauty.jobTitle = mBeautician.jobTitle;
        mBeauty.name = mBeautician.name;
        mBeauty.phone = mBeautician.phone;
        mBeauty.imagesList = mBeautician.imagesList;
        mBundle.putInt("appointmentKey", 12);
        mBundle.putSerializable("beauty", mBeauty);
        J2WHelper.intentTo(AppointmentActivity.class, mBundle);
    }
    //是否 deepLink过来,默认false
    boolean isDeepLink;
    /**deepLink中的预约*/
    @Override
    public void runDeepLink() {
        goBooking();
    }

    /**收藏成功 通知刷新*/
    public void onEvent(ProductEvent.ProductFavoriteEvent event) {
        // Only events tagged 0 trigger a favorite re-check, again using the beauticianId from the
        // launch extras.
        if (event.tag == 0) {
            Bundle mBundle = getIntent().getExtras();
            if (mBundle == null) {
                L.e("beauticianId 为空");
                return;
            }
            long beauticianId = mBundle.getLong("beauticianId");
            getPresenter().requestCheckFavorite(beauticianId);
        }

    }

    //美容师从列表页进去
    private boolean fromBeautyList = false;

}
