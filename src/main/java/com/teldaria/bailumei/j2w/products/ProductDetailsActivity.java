/*
 * Shows one product's detail page with price, name, highlights, photo, a two-tab pager and an
 * action bar that fades with scrolling. On start, initData prepares the views and asks the
 * presenter to read the intent extras. The presenter reports back through view callbacks that
 * store product, beautician and productDetail, and then bind them into the views. Taps arrive at
 * onclickView. Booking goes through checkLoginAndBook and then goToBooking, and the service
 * chooser dialog shrinks the content view while dialogShowing blocks a second dialog. Event-bus
 * onEvent handlers carry share, favorite, booking and drag-touch messages, some of them posted by
 * this same activity.
 */
package com.teldaria.bailumei.j2w.products;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.model.ModelChooesProductSPU;
import com.teldaria.bailumei.j2w.common.event.BeautyEvent;
import com.teldaria.bailumei.j2w.common.event.ProductEvent;
import com.teldaria.bailumei.j2w.im.model.MerchantImResult.ImChatInfo;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.products.presenter.IProductDetailsPresenter;
import com.teldaria.bailumei.j2w.products.presenter.ProductDetailsPresenter;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.AppointmentActivity;
import com.teldaria.bailumei.j2w.booking.BookingActivity;
import com.teldaria.bailumei.j2w.booking.model.AppointmentConstans;
import com.teldaria.bailumei.j2w.product.fragment.ChooesServiceDialog;
import com.teldaria.bailumei.j2w.im.utils.RongUtils;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.userinfo.dialog.ShareDialog;

import j2w.team.common.log.L;
import j2w.team.common.widget.dragtoplayout.J2WDragTopLayoutNew;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.J2WViewpagerActivity;
import j2w.team.mvp.adapter.DefaultCountPagerAdapter;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Names ProductDetailsPresenter as the presenter class. Every getPresenter() call here goes
 * through the IProductDetailsPresenter interface.
 */
@Presenter(ProductDetailsPresenter.class)
public class ProductDetailsActivity extends J2WViewpagerActivity<IProductDetailsPresenter> implements ChooesServiceDialog.DialogDismissListener, ProductDetailsView {

    /**
     * 顶部切换
     */
    @InjectView(R.id.tv_left)
    TextView tv_left;

    /**
     * tv_right is paired with tv_left. selectTab disables whichever header title is currently
     * selected and enables the other.
     */
    @InjectView(R.id.tv_right)
    TextView tv_right;

    /**
     * Shown while tab 0 is selected and made INVISIBLE, so it keeps its space, when tab 1 is
     * selected.
     */
    @InjectView(R.id.indicator_left)
    View indicator_left;

    @InjectView(R.id.indicator_right)
    View indicator_right;

    /**
     * Faded in with the action bar alpha in setActionBarAlpha and hidden with GONE when the alpha
     * is 0.
     */
    @InjectView(R.id.ll_indicaotr)
    View ll_indicaotr;

    /**
     * Action bar background. Its alpha follows the scroll value passed to setActionBarAlpha, and
     * it is GONE at alpha 0.
     */
    @InjectView(R.id.action_bg)
    View  action_bg;

    /**
     * 返回按钮
     */
    @InjectView(R.id.iv_back_actionbar)
    ImageView iv_back_actionbar;

    /**
     * 分享按钮
     */
    @InjectView(R.id.iv_share_actionbar)
    ImageView iv_share_actionbar;

    /**
     * 收藏按钮
     */
    @InjectView(R.id.iv_favorite_actionbar)
    ImageView iv_favorite_actionbar;

    /**
     * Dark-icon variant of the back button. It is fully opaque at alpha 0, fades as 1 - alpha, and
     * is GONE once alpha passes 0.95.
     */
    @InjectView(R.id.iv_back_actionbar_black)
    ImageView iv_back_actionbar_black;

    /**
     * 分享按钮
     */
    @InjectView(R.id.iv_share_actionbar_black)
    ImageView iv_share_actionbar_black;

    /**
     * 收藏按钮
     */
    @InjectView(R.id.iv_favorite_actionbar_black)
    ImageView iv_favorite_actionbar_black;

    /**
     * 分隔线
     */
    @InjectView(R.id.line_actionbar_down)
    View line_actionbar_down;

    /**
     * initData sets the auto-scroll distance to 100 and a listener on it. DragTopTouchEvent
     * switches its touch mode.
     */
    @InjectView(R.id.drag_layout_product_detail)
    J2WDragTopLayoutNew dragLayout;

    /**
     * 错误返回按钮
     */
    @InjectView(R.id.ll_error_back)
    LinearLayout ll_error_back;

    /**
     * 首单价
     */
    @InjectView(R.id.tv_startPrice_up)
    TextView tv_startPrice_up;
    /**
     * 删除线 原价
     */
    @InjectView(R.id.tv_shopPrice)
    TextView tv_shopPrice;
    /**
     * 服务名字
     */
    @InjectView(R.id.service_name)
    TextView service_name;
    /**
     * 首单标志
     */
    @InjectView(R.id.tv_salefirst)
    TextView tv_salefirst;
    /**
     * 服务时间描述
     */
    @InjectView(R.id.service_minutes_up)
    TextView service_minutes_up;
    /**
     * tv_tips_1 through tv_tips_4 are collected into tipsTexts in this order, so index 0 shows the
     * first highlight.
     */
    @InjectView(R.id.tv_tips_1)
    TextView tv_tips_1;
    @InjectView(R.id.tv_tips_2)
    TextView tv_tips_2;
    @InjectView(R.id.tv_tips_3)
    TextView tv_tips_3;
    @InjectView(R.id.tv_tips_4)
    TextView tv_tips_4;
    /**
     * The product photo, loaded only when product.imagesList is non-empty.
     */
    @InjectView(R.id.iv_photo)
    ImageView iv_photo;
    /**
     * 当前商品所对应的美容师
     */
    private ModelBeauty.Datum beautician;

    /**
     * Set only by bindServiceInfo. The chooser dialog opens only when this is non-null, and
     * onChooesComplete overwrites its defaultSale with the chosen sale.
     */
    private ModelChooesProductSPU.DataEntity productDetail;
    /**
     * 可以多次选择服务项的右箭头
     */
    @InjectView(R.id.iv_chooesservice)
    ImageView iv_chooesservice;
    /**
     * 当前商品获取的实例
     */
    private ModelProduct.Datum product;
    /**
     * 安心保障布局
     */
    @InjectView(R.id.ll_safe_layout)
    LinearLayout ll_safe_layout;

    /**
     * ll_tips_1 through ll_tips_4 go into tipsLayouts at the same indices as their text views, so
     * hiding row i hides text i.
     */
    @InjectView(R.id.ll_tips_4)
    LinearLayout ll_tips_4;

    @InjectView(R.id.ll_tips_3)
    LinearLayout ll_tips_3;

    @InjectView(R.id.ll_tips_2)
    LinearLayout ll_tips_2;

    @InjectView(R.id.ll_tips_1)
    LinearLayout ll_tips_1;

    /**
     * bindProductInfo sets its text each time a product is bound. Tapping it starts
     * checkLoginAndBook.
     */
    @InjectView(R.id.tv_buy)
    TextView tv_buy;

    @InjectView(R.id.service_minutes)
    TextView service_minutes;

    /**
     * Bottom-bar price. It shows ¥ followed by startPriceStr, not shopPriceStr.
     */
    @InjectView(R.id.shopPrice)
    TextView shopPrice;

    /**
     * Filled with product.serviceTypePic through Picasso, resized with fit().
     */
    @InjectView(R.id.iv_server_type)
    ImageView iv_server_type;

    /**
     * Visible in two-tab mode and GONE when setSingleTabMode receives 1.
     */
    @InjectView(R.id.ll_product_use)
    LinearLayout ll_product_use;

    /**
     * The single-tab header, visible only when setSingleTabMode receives 1.
     */
    @InjectView(R.id.rl_one_tab)
    RelativeLayout rl_one_tab;

    /**
     * Shows customerLimitTiele and is GONE when that text is empty.
     */
    @InjectView(R.id.service_only_women)
    TextView service_only_women;

    /**
     * Clickable and focusable only when the bound product has isHasMoreSalePropert == 1. Tapping
     * it opens the chooser dialog.
     */
    @InjectView(R.id.rl_serverdesign_layout)
    RelativeLayout rl_serverdesign_layout;

    /**
     * Hidden when AppConfig.customerServiceSwitch is 0. Tapping it requests chat info for the
     * product's merchant.
     */
    @InjectView(R.id.rl_customerserver)
    RelativeLayout rl_customerserver;


    /**
     * Created and stored in getPagerAdapter, not in initData.
     */
    DefaultCountPagerAdapter pagerAdapter;

    /**
     * tipsTexts and tipsLayouts are parallel lists built in initData. bindProductInfo indexes both
     * with the same i, so bindProductInfo must not run before initData.
     */
    private ArrayList<TextView> tipsTexts;
    private ArrayList<LinearLayout> tipsLayouts;

    /**
     * The decor view's first child, captured in initWindowBackground. animateScale shrinks it
     * while the chooser dialog is open.
     */
    private View contentView;

    /**
     * Set when the chooser dialog opens and cleared only in resetBookingState. While true, further
     * taps on the service row are ignored.
     */
    private boolean dialogShowing = false;

    @Override
    public int layoutId() {
        return R.layout.v3_layout_product_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The superclass call runs first, before any injected view or the tabs inherited from the
        // pager base are touched.
        super.initData(savedInstanceState);
        /**
         * 初始化 返回
         */
        ll_error_back.setVisibility(View.VISIBLE);
        // The back row is made visible and clickable up front, so the user can leave even before
        // any data is bound.
        ll_error_back.setFocusable(true);
        ll_error_back.setClickable(true);
        /**
         * 初始化Activity背景
         */
        initWindowBackground();
        /**
         * 下划线
         */
        tabs.setRectPaintWidth((int) Utils.dp2px(getResources(), 40f));

        // These lists must be filled before readData below, because a detail callback may call
        // bindProductInfo, which indexes them.
        tipsTexts = new ArrayList<TextView>();
        tipsLayouts = new ArrayList<LinearLayout>();
        tipsTexts.add(tv_tips_1);
        tipsTexts.add(tv_tips_2);
        tipsTexts.add(tv_tips_3);
        tipsTexts.add(tv_tips_4);
        tipsLayouts.add(ll_tips_1);
        tipsLayouts.add(ll_tips_2);
        tipsLayouts.add(ll_tips_3);
        tipsLayouts.add(ll_tips_4);


        //配置动态决定customer是否显示
        rl_customerserver.setVisibility(AppConfig.getInstance().customerServiceSwitch == 0 ? View.GONE : View.VISIBLE);


        // Share setup runs before readData, so it is in place before any detail callback arrives.
        getPresenter().initShare();
        /**
         * 读取传入的数据
         */
        getPresenter().readData(getIntent().getExtras());
        // Starts in the alpha-0 state: dark icons visible, white icons and action bar background
        // gone.
        setActionBarAlpha(0);
        dragLayout.setAutoScrollDistance(100);
        // The drag layout gets a LocationTabClickListener2 built with this activity.
        dragLayout.listener(new LocationTabClickListener2(this));
    }

    /**
     * A null product is ignored, so the current fields and views stay as they were. beautician is
     * stored only along with a non-null product.
     */
    @Override
    public void onDetailLoaded(ModelProduct.Datum product, ModelBeauty.Datum beautician, int expertCount) {

        if (product != null) {
            this.product = product;
            this.beautician = beautician;
            bindProductInfo(product);
            // Runs after this.product is assigned, because reportItemView reads the field rather
            // than the parameter.
            reportItemView();
        }
    }

    /**
     * Paints the decor view black, so the black shows around contentView when animateScale shrinks
     * it to 0.9.
     */
    private void initWindowBackground() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        // 设置Activity默认的背景色
        decorView.setBackgroundColor(Color.BLACK);
        // 获取decorView的第一个子view，用于缩放动画
        contentView = decorView.getChildAt(0);
    }

    /**
     * Keeps the header titles and indicators in step with pager swipes by sending the page
     * position through selectTab.
     */
    @Override
    public void onExtraPageSelected(View container, View page, int position, int pagePosition) {
        super.onExtraPageSelected(container, page, position, pagePosition);
        selectTab(position);
    }

    @OnClick({ // 左标题
            R.id.tv_left,
            // 右标题
            R.id.tv_right,
            // 在线咨询
            R.id.rl_customerserver,
            // 预约
            R.id.tv_buy,
            // 返回
            R.id.rl_back,
            R.id.ll_error_back,
            // 服务
            R.id.rl_serverdesign_layout,
            // 分享
            R.id.rl_share,
            // 收藏
            R.id.rl_favorate})
    public void onclickView(View view) {

        // Every view id listed in @OnClick has a case here. Any other id falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_left:
                selectTab(0);
                break;
            case R.id.tv_right:
                selectTab(1);
                break;
            case R.id.rl_customerserver:
                // Does nothing until a product has been loaded. requestImInfo presumably ends in
                // openChat, but that step is not shown here.
                if (product != null) {
                    getPresenter().requestImInfo(product.merchantId);
                    UmengUtils.onEvent("IMItem", "IMItem", product.merchantName);
                }
                break;
            case R.id.tv_buy:
                this.checkLoginAndBook();
                break;
            case R.id.rl_back:
            case R.id.ll_error_back:
                finish();
                break;
            case R.id.rl_serverdesign_layout:
                // All four conditions must hold: a product is loaded, it has multiple sale
                // options, no dialog is already open, and bindServiceInfo has supplied the detail.
                if (product != null && product.isHasMoreSalePropert == 1 && !dialogShowing && productDetail != null) {
                    dialogShowing = true;
                    // Shrinks the background page from 1.0 to 0.9 behind the dialog.
                    // onDialogDismiss or onChooesComplete later undoes this.
                    animateScale(contentView, 1f, 0.9f);
                    ChooesServiceDialog dialog = ChooesServiceDialog.getInstance(productDetail, 12);
                    dialog.setDialogDismissListener(this);
                    J2WHelper.showDialog(dialog);
                }
                break;
            case R.id.rl_share:
                UmengUtils.uMengStatistics(this, "productInfo", "分享");
                J2WHelper.showDialog(ShareDialog.class);
                break;
            case R.id.rl_favorate:
                requestFavorite(true);
                break;
            default:
                break;
        }
    }

    /**
     * Scales around the view's centre. Shrinking, for example 1 to 0.9, runs linearly for 400 ms.
     * Growing, for example 0.9 to 1, runs for 700 ms with an overshoot of tension 3, so it briefly
     * passes 1. clearAnimation first stops any scale still running.
     */
    private void animateScale(final View view, float startScale, float endScale) {
        view.clearAnimation();
        ScaleAnimation scaleAnimation = new ScaleAnimation(startScale, endScale, startScale, endScale, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        if (startScale > endScale) {
            scaleAnimation.setInterpolator(new LinearInterpolator());
            scaleAnimation.setDuration(400);
        } else {
            scaleAnimation.setInterpolator(new OvershootInterpolator(3));
            scaleAnimation.setDuration(700);
        }
        // Keeps the end scale after the animation finishes. Without it the view would jump back to
        // full size while the dialog is still open.
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }
    @Override
    public void bindServiceInfo(ModelChooesProductSPU.DataEntity detail) {
        // Only stores the detail. Nothing is redrawn until the chooser dialog or onChooesComplete
        // uses it.
        this.productDetail = detail;
    }

    @Override
    public void setSingleTabMode(int tabMode) {

        if (tabMode == 1) {
            ll_product_use.setVisibility(View.GONE);
            rl_one_tab.setVisibility(View.VISIBLE);
            tabs.setVisibility(View.GONE);
        } else {
            tabs.setVisibility(View.VISIBLE);
            ll_product_use.setVisibility(View.VISIBLE);
            rl_one_tab.setVisibility(View.GONE);
        }

    }

    @Override
    public void openChat(ImChatInfo chatInfo) {
        // The source code 8 is passed unchanged to RongUtils along with the merchant's IM id and
        // name.
        int from = 8;
        RongUtils.gotoRongView(from, getContext(), chatInfo.imMerchantId, chatInfo.merchantName);
    }

    /**
     * True animates the page back from 0.9 to 1. False clears the animation at once. Either way
     * dialogShowing is reset.
     */
    @Override
    public void onDialogDismiss(boolean x) {
        resetBookingState(x);
    }

    @Override
    public void onChooesComplete(ModelChooesProductSPU.DataEntity.SalesEntity sale) {
        if (sale == null) {
            J2WToast.show(getString(R.string.data_error_try_again));
            return;
        }
        // Passing false clears the shrink at once instead of animating it back, because booking
        // starts immediately afterwards.
        resetBookingState(false);
        /** 用dialog中最新的返回值替换当前商品和服务项的数据，
         * 以便刷新展示内容
         */
        product.detailId = sale.detailId;
        product.startPrice = sale.startPrice;
        product.startPriceStr = sale.startPriceStr;
        product.serviceMinutes = sale.serviceMinutes;
        product.shopPrice = sale.shopPrice;
        product.shopPriceStr = sale.shopPriceStr;
        product.salePropertInfo = sale.salePropertInfo;

        // defaultSale is updated too, so the next ChooesServiceDialog.getInstance(productDetail,
        // 12) starts from the sale just chosen.
        this.productDetail.defaultSale.salePropertInfo = sale.salePropertInfo;
        this.productDetail.defaultSale.serviceMinutes = sale.serviceMinutes;
        this.productDetail.defaultSale.detailId = sale.detailId;
        this.productDetail.defaultSale.shopPrice = sale.shopPrice;
        this.productDetail.defaultSale.shopPriceStr = sale.shopPriceStr;
        this.productDetail.defaultSale.startPrice = sale.startPrice;
        this.productDetail.defaultSale.startPriceStr = sale.startPriceStr;

        // The list is replaced in place and the same list object is kept. A null
        // sale.serviceSalePropertys would make addAll throw.
        this.productDetail.defaultSale.serviceSalePropertys.clear();
        this.productDetail.defaultSale.serviceSalePropertys.addAll(sale.serviceSalePropertys);

        // 再次绑定商品信息
        bindProductInfo(product);
        // 立即触发预约
        checkLoginAndBook();
    }
    /**
     * 结束服务项选择状态
     * @param modeNormal 是否以动画还原
     */
    private void resetBookingState(boolean modeNormal) {
        // Cleared first, so another tap on the service row can open the dialog again.
        dialogShowing = false;
        // 复原底层展示
        if (modeNormal) {
            animateScale(contentView, 0.9f, 1f);
        } else {
            contentView.clearAnimation();
        }
    }
    /**
     * 头部切换 服务项目/详情
     */
    private void selectTab(int tab) {

        // Only 1 selects the right tab. 0 and any other value select the left one, so selectTab(5)
        // behaves like selectTab(0).
        switch (tab) {

            case 1:
                tv_left.setEnabled(true);
                tv_right.setEnabled(false);
                indicator_left.setVisibility(View.INVISIBLE);
                indicator_right.setVisibility(View.VISIBLE);
                // The second argument true asks for an animated page change, which matches
                // getTabsCurrentItemAnimation returning true.
                setIndex(1, true);
                break;
            case 0:
            default:
                tv_left.setEnabled(false);
                tv_right.setEnabled(true);
                indicator_left.setVisibility(View.VISIBLE);
                indicator_right.setVisibility(View.INVISIBLE);
                setIndex(0, true);
                break;
        }
    }
    /**
     * 预约
     */
    @Override
    public void onBookClicked() {
        // The view interface's booking hook runs the same checks as the tv_buy button.
        this.checkLoginAndBook();
    }
    /**
     * 预约 逻辑检测
     */
    private void checkLoginAndBook() {

        // A non-empty lgCode counts as logged in. Otherwise the user is sent to LoginActivity, and
        // no booking follows in this method.
        if (!TextUtils.isEmpty(UserConfig.getInstance().lgCode)) {
            if (product == null) {
                return;
            }
            // Booking is allowed only in the currently selected city. For example, with
            // selectCityId 1 and product.cityId 2, a toast names city 2 and nothing opens.
            if (AppConfig.getInstance().selectCityId != product.cityId) {
                J2WToast.show(getString(R.string.can_not_appointment,Utils.getCityNameById(product.cityId)));
            } else {
                goToBooking();
            }
        } else { // 未登录，要弹出登录
            Bundle bundle = new Bundle();
            // 记录登录来源
            bundle.putString("whereFrom", "FROM_PROJECT");
            J2WHelper.intentTo(LoginActivity.class, bundle);
        }
    }

    /**
     * Has no login or city check of its own. ProductAppointEvent calls it directly, and it needs a
     * non-null product.
     */
    private void goToBooking() {
        UmengUtils.uMengStatistics(this, "productInfo", "预约");
        // itemId and price are copied from detailId and startPrice, so the serialized product
        // carries the currently chosen sale.
        product.itemId = product.detailId;
        product.price = product.startPrice;

        // Service type 10 opens BookingActivity with a one-item product list. Every other type
        // opens AppointmentActivity with the product itself.
        switch (product.serviceType) {
            case 10:
                ArrayList<ModelProduct.Datum> dtl = new ArrayList<ModelProduct.Datum>();
                dtl.add(product);
                // 如果beauty 不为空
                if (beautician != null && beautician.id > 0) {
                    // 克隆一份出来
                    ModelBeauty.Datum dt = new ModelBeauty.Datum();
                    // Only id, jobTitle, name, phone and imagesList are copied into the new Datum.
                    // imagesList is the same reference, not a copy. This branch is taken only when
                    // beautician.id > 0.
                    dt.id = beautician.id;
                    dt.jobTitle = beautician.jobTitle;
                    dt.name = beautician.name;
                    dt.phone = beautician.phone;
                    dt.imagesList = beautician.imagesList;
                    Bundle bundle = new Bundle();
                    bundle.putInt("bookingKey", 12);
                    bundle.putSerializable("beauty", dt);
                    bundle.putSerializable("chooesProduct", dtl);
                    J2WHelper.intentTo(BookingActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("chooesProduct", dtl);
                    // Without a beautician, bookingKey is 4 instead of 12 and no beauty extra is
                    // sent.
                    bundle.putInt("bookingKey", 4);
                    J2WHelper.intentTo(BookingActivity.class, bundle);
                }
                break;
            default:
                Bundle bun = new Bundle();
                bun.putInt(AppointmentConstans.BUNDLE_KEY, AppointmentConstans.APPOINTMENT_VALUE_PRODUCTDETAIL);
                bun.putSerializable("item", product);
                J2WHelper.intentTo(AppointmentActivity.class, bun);
                break;
        }
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.new_layout_nomore_productdetail;
    }

    @Override
    public boolean activityState() {
        return true;
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    /**
     * event.bool is passed straight to the drag layout as its touch mode.
     */
    public void onEvent(BeautyEvent.DragTopTouchEvent event) {

        dragLayout.setTouchMode(event.bool);

    }

    public void onEvent(ProductEvent.ProductShareEvent event) {

        // event.code is the dialog button code, 44 or 40, re-posted by onPositiveButtonClicked or
        // onNegativeButtonClicked below.
        getPresenter().onDialogResult(event.code);
    }

    public void onEvent(ProductEvent.ProductAppointEvent event) {
        // Skips checkLoginAndBook's login and city checks.
        goToBooking();
    }

    /**
     * Tag 3 asks the presenter to toggle, 0 reloads the detail from the intent extras, 1 shows the
     * favorited icon and 2 shows the plain icon. Any other tag is only logged.
     */
    public void onEvent(ProductEvent.ProductFavoriteEvent event) {
        L.i("项目详情详情执行收藏---->>" + event.tag);
        if (event.tag == 3) {
            getPresenter().toggleFavorite();
        } else if (event.tag == 0) {
            getPresenter().readData(getIntent().getExtras());
        } else if (event.tag == 1) {
            setFavoriteIcon(true);
        } else if (event.tag == 2) {
            setFavoriteIcon(false);
        }
    }

    /**
     * 设置收藏按钮为已收藏或未收藏的图标
     */
    public void setFavoriteIcon(boolean isFavorite) {
        // Both icon variants are updated. In the unfavorited state the white and black bars use
        // different drawables, while the favorited state uses the same yellow icon for both.
        if(isFavorite){
            iv_favorite_actionbar.setImageResource(R.drawable.icon_favorite_yellow);
            iv_favorite_actionbar_black.setImageResource(R.drawable.icon_favorite_yellow);
        }else{
            iv_favorite_actionbar.setImageResource(R.drawable.selector_favorite_beauty);
            iv_favorite_actionbar_black.setImageResource(R.drawable.icon_favorite_white);
        }
    }

    /**
     * 发送收藏事件
     */
    public void requestFavorite(boolean isFavorite) {

        if (isFavorite) {
            J2WHelper.eventPost(new ProductEvent.ProductFavoriteEvent(3));
        }
    }

    /**
     * Needs tipsTexts and tipsLayouts from initData and a non-null product.highlights, because
     * tips.size() is read without a null check.
     */
    private void bindProductInfo(final ModelProduct.Datum product) {
        /**
         * 绑定数据
         */
        tv_shopPrice.setText(getString(R.string.market_price, product.shopPriceStr));
        // setFlags replaces all paint flags with strike-through, which drops anti-aliasing. That
        // is why setAntiAlias(true) must come after it.
        tv_shopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_shopPrice.getPaint().setAntiAlias(true);
        tv_startPrice_up.setText(getString(R.string.beauty_price, product.startPriceStr));

        service_name.setText(product.detailName);
        tv_buy.setText(getString(R.string.appointment_now));

        service_only_women.setText(product.customerLimitTiele);
        service_only_women.setVisibility(TextUtils.isEmpty(product.customerLimitTiele) ? View.GONE : View.VISIBLE);

        J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(product.serviceTypePic)).fit().into(iv_server_type);

        // 首单还是促销品，显示一个即可
        if (product.isFirstSingle > 0) {
            // The first-order label takes priority over the promotion label. If neither applies,
            // INVISIBLE keeps the label's space in the layout.
            tv_salefirst.setVisibility(View.VISIBLE);
            tv_salefirst.setText(product.firstSingleInfo);
        } else if (product.isPromotion > 0) {
            tv_salefirst.setVisibility(View.VISIBLE);
            tv_salefirst.setText(product.promotionInfo);
        } else {
            tv_salefirst.setVisibility(View.INVISIBLE);
        }
        service_minutes_up.setText(product.salePropertInfo);
        // With 2 highlights, rows 1 and 2 are filled and rows 3 and 4 are GONE. With more than 4,
        // only the first 4 are shown because the loop runs over tipsTexts.
        List<String> tips = product.highlights;
        if (tips.size() > 0) {
            ll_safe_layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < tipsTexts.size(); i++) {
                if (i < tips.size()) {
                    tipsTexts.get(i).setText(tips.get(i));
                    tipsLayouts.get(i).setVisibility(View.VISIBLE);
                } else {
                    tipsLayouts.get(i).setVisibility(View.GONE);
                }
            }
        } else {
            ll_safe_layout.setVisibility(View.GONE);
        }
        // An empty imagesList skips loading, so iv_photo keeps whatever it showed before.
        if (!TextUtils.isEmpty(product.imagesList)) {
            J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(product.imagesList)).error(R.drawable.product_detail_default_header)
                    .placeholder(R.drawable.product_detail_default_header).fit().into(iv_photo);
        }
        service_minutes.setText(getString(R.string.service_minutes, product.serviceMinutes));
        shopPrice.setText(String.valueOf("¥" + product.startPriceStr));
        // These three settings let the service row accept taps only when the product offers more
        // than one sale option.
        if (product.isHasMoreSalePropert == 1) {
            iv_chooesservice.setVisibility(View.VISIBLE);
            rl_serverdesign_layout.setClickable(true);
            rl_serverdesign_layout.setFocusable(true);
        } else {
            iv_chooesservice.setVisibility(View.GONE);
            rl_serverdesign_layout.setClickable(false);
            rl_serverdesign_layout.setFocusable(false);
        }
    }

    /** 动态改变ActionBar的透明度 alpha为0时，还原到白色主题 */
    public void setActionBarAlpha(float alpha) {

        if (alpha > 0) { // 渐隐
            ll_indicaotr.setAlpha(alpha);
            action_bg.setAlpha(alpha);
            iv_back_actionbar.setAlpha(alpha);
            iv_share_actionbar.setAlpha(alpha);
            iv_favorite_actionbar.setAlpha(alpha);
            line_actionbar_down.setAlpha(alpha);
            // The tab strip fades opposite to the action bar, so at alpha 1 it is fully
            // transparent.
            tabs.setAlpha(1 - alpha);
            iv_back_actionbar_black.setAlpha(1 - alpha);
            iv_share_actionbar_black.setAlpha(1 - alpha);
            iv_favorite_actionbar_black.setAlpha(1 - alpha);
            ll_indicaotr.setVisibility(View.VISIBLE);
            action_bg.setVisibility(View.VISIBLE);
            iv_back_actionbar.setVisibility(View.VISIBLE);
            iv_share_actionbar.setVisibility(View.VISIBLE);
            iv_favorite_actionbar.setVisibility(View.VISIBLE);
            line_actionbar_down.setVisibility(View.VISIBLE);
            iv_back_actionbar_black.setVisibility(View.VISIBLE);
            iv_share_actionbar_black.setVisibility(View.VISIBLE);
            iv_favorite_actionbar_black.setVisibility(View.VISIBLE);

            // Near full opacity the dark icons are removed entirely, not left at a faint alpha, so
            // only the white-bar icons remain.
            if(alpha > 0.95){
                iv_back_actionbar_black.setVisibility(View.GONE);
                iv_share_actionbar_black.setVisibility(View.GONE);
                iv_favorite_actionbar_black.setVisibility(View.GONE);
            }
        } else { // 不绘制渐隐
            // The tab strip alpha goes back to 1 here, because it was faded in the other branch.
            tabs.setAlpha(1f);
            iv_back_actionbar.setVisibility(View.GONE);
            iv_share_actionbar.setVisibility(View.GONE);
            iv_favorite_actionbar.setVisibility(View.GONE);
            iv_back_actionbar_black.setVisibility(View.VISIBLE);
            iv_share_actionbar_black.setVisibility(View.VISIBLE);
            iv_favorite_actionbar_black.setVisibility(View.VISIBLE);
            iv_back_actionbar_black.setAlpha(1f);
            iv_share_actionbar_black.setAlpha(1f);
            iv_favorite_actionbar_black.setAlpha(1f);
            ll_indicaotr.setVisibility(View.GONE);
            action_bg.setVisibility(View.GONE);
            line_actionbar_down.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPositiveButtonClicked(int code) {
        super.onPositiveButtonClicked(code);
        // Dialog button codes 44 and 40 are re-posted as ProductShareEvent. onEvent receives that
        // event and passes the id to the presenter. Other codes are ignored.
        switch (code) {
            case 44:
                J2WHelper.eventPost(new ProductEvent.ProductShareEvent(44));
                break;
            default:
                break;
        }
    }

    @Override
    public void onNegativeButtonClicked(int code) {
        super.onNegativeButtonClicked(code);
        switch (code) {
            case 40:
                J2WHelper.eventPost(new ProductEvent.ProductShareEvent(40));
                break;
            default:
                break;
        }
    }

    @Override
    public ModelPager[] initModelPagers() {
        return null;
    }

    ///////////////////////////////////////////////////////////
    // -------------------------- PAGER --------------------
    ///////////////////////////////////////////////////////////

    @Override
    public PagerAdapter getPagerAdapter() {
        // Built from initTag(), the support fragment manager, the inherited tabs and pager, and
        // this activity. It is stored in pagerAdapter and returned.
        pagerAdapter = new DefaultCountPagerAdapter<>(initTag(), getSupportFragmentManager(), tabs,
                pager, this);
        return pagerAdapter;
    }

    @Override
    public boolean getTabsCurrentItemAnimation() {
        return true;
    }

    @Override
    public int getTabsTitleSize() {
        return 16;
    }

    @Override
    public int getTabsTitleColor() {
        // Unselected title colour. The selected title and the indicator below share one other
        // colour.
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
     * Service types 11 and 20 are reported as storeItemView and every other type as homeItemView.
     * For example, serviceType 10 is reported as homeItemView with the product's detailName.
     */
    private void reportItemView() {
        switch (product.serviceType) {
            case 11:
            case 20:
                UmengUtils.onEvent("storeItemView", "storeItemView", product.detailName);
                break;
            default:
                UmengUtils.onEvent("homeItemView", "homeItemView", product.detailName);
                break;
        }
    }

}
