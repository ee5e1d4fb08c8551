/*
 * Shows one product's header details with a two-page pager below, and runs the favorite, share,
 * service-choice and booking flows from that screen. On start, initData hands the intent extras to
 * the presenter, which calls back into setHeaderData, initSKUData and initVp to fill the screen.
 * Sliding the drag layout feeds onPercent, which cross-fades two sets of action-bar icons and
 * shrinks the tab strip. The choose-service dialog scales the whole content down while open, and a
 * confirmed choice is copied into both datum and mSKUDataEntity before booking starts. Favorite
 * and share actions go out as event-bus events and come back through the onEvent methods.
 */
package com.teldaria.bailumei.j2w.product;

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
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.AppointmentActivity;
import com.teldaria.bailumei.j2w.booking.model.ModelChooesProductSPU;
import com.teldaria.bailumei.j2w.common.event.BeautyEvent;
import com.teldaria.bailumei.j2w.common.event.ProductEvent;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.product.fragment.ChooesServiceDialog;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.ModelProductNew;
import com.teldaria.bailumei.j2w.product.presenter.V3IProductDetailsPresenterNew;
import com.teldaria.bailumei.j2w.product.presenter.V3ProductDetailsPresenterNew;
import com.teldaria.bailumei.j2w.userinfo.dialog.ShareDialog;

import j2w.team.common.widget.dragtoplayout.J2WDragTopLayoutNew;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.J2WViewpagerActivity;
import j2w.team.mvp.adapter.DefaultCountPagerAdapter;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 项目详情
 */
@Presenter(V3ProductDetailsPresenterNew.class)
public class V3ProductDetailsActivityNew extends J2WViewpagerActivity<V3IProductDetailsPresenterNew> implements V3IProductDetailsActivityNew,
        ChooesServiceDialog.DialogDismissListener {

    /**
     * Its slide ratio is turned into the action-bar fade in the listener set in initData.
     */
    @InjectView(R.id.drag_layout_product_detail)
    J2WDragTopLayoutNew dragLayout;

    /**
     * Set in getPagerAdapter each time the base activity asks for an adapter.
     */
    DefaultCountPagerAdapter mAdapter;

    @InjectView(R.id.ll_error_back)
    LinearLayout ll_error_back;

    @InjectView(R.id.shopPrice)
    TextView shopPrice;

    @InjectView(R.id.service_minutes)
    TextView service_minutes;

    @InjectView(R.id.iv_back_actionbar)
    ImageView iv_back_actionbar;

    @InjectView(R.id.iv_share_actionbar)
    ImageView iv_share_actionbar;

    @InjectView(R.id.iv_favorite_actionbar)
    ImageView iv_favorite_actionbar;

    @InjectView(R.id.iv_back_actionbar_black)
    ImageView iv_back_actionbar_black;

    @InjectView(R.id.iv_share_actionbar_black)
    ImageView iv_share_actionbar_black;

    @InjectView(R.id.iv_favorite_actionbar_black)
    ImageView iv_favorite_actionbar_black;

    @InjectView(R.id.action_bg)
    View action_bg;

    @InjectView(R.id.tv_left)
    TextView tv_left;

    @InjectView(R.id.tv_right)
    TextView tv_right;

    @InjectView(R.id.indicator_left)
    View indicator_left;

    @InjectView(R.id.indicator_right)
    View indicator_right;

    @InjectView(R.id.ll_indicaotr)
    View ll_indicaotr;

    @InjectView(R.id.line_actionbar_down)
    View line_actionbar_down;

    @InjectView(R.id.tv_startPrice_up)
    TextView tv_startPrice_up;

    @InjectView(R.id.tv_shopPrice)
    TextView tv_shopPrice;

    @InjectView(R.id.service_name)
    TextView service_name;// 项目名称

    @InjectView(R.id.tv_salefirst)
    TextView tv_salefirst;//首推

    @InjectView(R.id.service_minutes_up)
    TextView service_minutes_up;//商品属性

    @InjectView(R.id.tv_shopping_layout)
    TextView tv_shopping_layout;//赠送礼品

    /**
     * The four tip views are gathered into tipsArr in this order, so highlight i goes to
     * tv_tips_(i+1).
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
     * Set only by setHeaderData; goBooking, intent2Booking, upDataUi and onChooesComplete all
     * dereference it, so they rely on header data having arrived first.
     */
    ModelProduct.Datum datum;

    @InjectView(R.id.iv_photo)
    ImageView iv_photo;

    /**
     * Holds the four tip views so upDataUi can fill them by index.
     */
    ArrayList<TextView> tipsArr;

    @InjectView(R.id.tv_chooesservice)
    TextView tv_chooesservice;// 选择项目,有服务属性

    @InjectView(R.id.ll_safe_layout)
    LinearLayout ll_safe_layout;

    @InjectView(R.id.ll_product_use)
    LinearLayout ll_product_use;
    /**
     * Provided by the presenter through initSKUData; while it is null, tapping the choose-service
     * entry does nothing.
     */
    ModelChooesProductSPU.DataEntity mSKUDataEntity;

    /**
     * Set by favorite events tags 1 and 2, together with the star icon.
     */
    boolean isFavorited;
    /**
     * The first child of the decor view; it is the view scaled down while the choose-service
     * dialog is open.
     */
    View main_layout;
    //选择服务的弹窗是否正在显示
    private boolean isShowChooesDialog = false;
    /**
     * When not null, booking sends this beautician along with the item and uses appointment key 12
     * instead of 4.
     */
    ModelBeauty.Datum beautyDatum;

    @Override
    public int layoutId() {
        return R.layout.v3_layout_product_new;
    }

    /**
     * Sets up the views, then loads data and sets the initial action-bar state.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The error-back bar is shown and made clickable; onclickView finishes the activity when
        // it is tapped.
        ll_error_back.setVisibility(View.VISIBLE);
        ll_error_back.setFocusable(true);
        ll_error_back.setClickable(true);

        getMainLayout();

        // tipsArr is filled before readData runs, so header data that reaches upDataUi finds the
        // tip views in place.
        tipsArr = new ArrayList<>();
        tipsArr.add(tv_tips_1);
        tipsArr.add(tv_tips_2);
        tipsArr.add(tv_tips_3);
        tipsArr.add(tv_tips_4);

        getPresenter().initShare();

        getPresenter().readData(getIntent().getExtras());

        // Starts in the ratio-zero state: the plain icon set is hidden, the _black set is fully
        // opaque and the tabs are unscaled.
        onPercent(0);

        dragLayout.listener(new J2WDragTopLayoutNew.PanelListener() {
            @Override
            public void onPanelStateChanged(J2WDragTopLayoutNew.PanelState panelState) {

            }

            @Override
            public void onSliding(float ratio) {
                // The ratio is inverted before use, e.g. ratio 0.25 gives onPercent(0.75) and
                // ratio 1 gives onPercent(0).
                onPercent(1 - ratio);
            }

            @Override
            public void onRefresh() {

            }
        });
    }

    /**
     * The decor view is painted black, so black shows around main_layout while it is scaled to
     * 0.9.
     */
    private void getMainLayout() {
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.setBackgroundColor(Color.BLACK);
        main_layout = view.getChildAt(0);
    }

    /**
     * Keeps the custom left and right indicator in step when the page changes by swiping.
     */
    @Override
    public void onExtraPageSelected(View tabView, View oldTabView, int currentPosition, int oldPosition) {
        super.onExtraPageSelected(tabView, oldTabView, currentPosition, oldPosition);
        onIndicatorClick(currentPosition);
    }

    /**
     * One handler for every click the injector wires up; it dispatches on the view id.
     */
    @OnClick({R.id.appointment, R.id.tv_left, R.id.tv_right, R.id.rl_back, R.id.ll_error_back, R.id.tv_chooesservice,
            R.id.rl_favorate, R.id.rl_share})
    public void onclickView(View v) {
        switch (v.getId()) {
            case R.id.rl_favorate:
                // Posts ProductFavoriteEvent with tag 3, which onEvent turns into the presenter's
                // collect call.
                postFavorite(true);
                break;
            case R.id.rl_share://分享
                UmengUtils.uMengStatistics(this, "productInfo", "分享");
                // The share dialog's answers come back through onPositiveButtonClicked and
                // onNegativeButtonClicked with request codes 44 and 40.
                J2WHelper.showDialog(ShareDialog.class);
                break;
            case R.id.appointment:
                goBooking();
                break;
            case R.id.tv_left:
                onIndicatorClick(0);
                break;
            case R.id.tv_right:
                onIndicatorClick(1);
                break;
            case R.id.ll_error_back:
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_chooesservice:
                // Opens only when no dialog is showing and choice data has loaded; the flag is set
                // before showing so a second tap is ignored.
                if (!isShowChooesDialog && mSKUDataEntity != null) {
                    isShowChooesDialog = true;
                    // Shrinks the content to 90% about its centre behind the dialog;
                    // resetViewState undoes it when the dialog closes.
                    setScaleAnimation(main_layout, 1, 0.9f);
                    ChooesServiceDialog dialog = ChooesServiceDialog.getInstance(mSKUDataEntity, 12);
                    dialog.setDialogDismissListener(this);
                    J2WHelper.showDialog(dialog);
                }
                break;
        }
    }

    /**
     * Scales the view from fromXY to toXY about its centre. Shrinking uses a linear 400 ms run,
     * and growing uses a 700 ms overshoot with tension 3. Because setFillAfter keeps the end
     * scale, the view stays shrunk until another animation runs or clearAnimation is called. The
     * clearAnimation call first cancels any run already in progress.
     */
    private void setScaleAnimation(View view, float fromXY, float toXY) {
        view.clearAnimation();
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromXY, toXY, fromXY, toXY,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5F,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5F);

        if (fromXY > toXY) {
            scaleAnimation.setInterpolator(new LinearInterpolator());
            scaleAnimation.setDuration(400);
        } else {
            scaleAnimation.setInterpolator(new OvershootInterpolator(3));
            scaleAnimation.setDuration(700);
        }
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    @Override
    public void initSKUData(ModelChooesProductSPU.DataEntity dataEntity) {
        this.mSKUDataEntity = dataEntity;
    }

    @Override
    public void setActionBarIndicator(int index) {
        // Index 1 hides the product-use block; any other index shows it.
        ll_product_use.setVisibility(index == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDialogDismiss(boolean isShowAnimation) {
        resetViewState(isShowAnimation);
    }

    /**
     * Applies the sale the user chose: it updates the shown price, duration and properties, then
     * goes straight to booking.
     */
    @Override
    public void onChooesComplete(ModelChooesProductSPU.DataEntity.SalesEntity mSelectedSales) {
        // A null choice returns after the toast, before resetViewState, so the dialog flag and the
        // scaled layout are left as they were.
        if (mSelectedSales == null) {
            J2WToast.show("参数传递错误~");
            return;
        }
        // Passing false clears the scale at once instead of animating it back.
        resetViewState(false);
        // 更新购买数据以及UI界面
        datum.detailId = mSelectedSales.detailId;
        datum.startPrice = mSelectedSales.startPrice;
        datum.startPriceStr = mSelectedSales.startPriceStr;
        datum.serviceMinutes = mSelectedSales.serviceMinutes;
        datum.shopPrice = mSelectedSales.shopPrice;
        datum.shopPriceStr = mSelectedSales.shopPriceStr;
        datum.salePropertInfo = mSelectedSales.salePropertInfo;

        // The chosen sale is also written into defaultSale, so the next time the dialog opens it
        // starts from this choice.
        mSKUDataEntity.defaultSale.salePropertInfo = mSelectedSales.salePropertInfo;
        mSKUDataEntity.defaultSale.serviceMinutes = mSelectedSales.serviceMinutes;
        mSKUDataEntity.defaultSale.detailId = mSelectedSales.detailId;
        mSKUDataEntity.defaultSale.shopPrice = mSelectedSales.shopPrice;
        mSKUDataEntity.defaultSale.shopPriceStr = mSelectedSales.shopPriceStr;
        mSKUDataEntity.defaultSale.startPrice = mSelectedSales.startPrice;
        mSKUDataEntity.defaultSale.startPriceStr = mSelectedSales.startPriceStr;
        // The property list is cleared and refilled rather than reassigned, so defaultSale keeps
        // its own list object.
        mSKUDataEntity.defaultSale.serviceSalePropertys.clear();
        mSKUDataEntity.defaultSale.serviceSalePropertys.addAll(mSelectedSales.serviceSalePropertys);
        upDataUi(datum);
        goBooking();
    }

    /**
     * Allows the dialog to open again and returns main_layout to full size, either animated (0.9
     * to 1 with overshoot) or at once.
     */
    private void resetViewState(boolean isShowAnimation) {
        isShowChooesDialog = false;
        if (isShowAnimation) {
            setScaleAnimation(main_layout, 0.9f, 1f);
        } else {
            main_layout.clearAnimation();
        }
    }

    /**
     * Position 1 selects the right tab; any other value is treated as 0. The selected tab's label
     * is disabled and its underline shown, then setIndex is called with the same index.
     */
    private void onIndicatorClick(int position) {
        switch (position) {
            case 1:
                tv_left.setEnabled(true);
                tv_right.setEnabled(false);
                indicator_left.setVisibility(View.INVISIBLE);
                indicator_right.setVisibility(View.VISIBLE);
                setIndex(1, true);
                break;
            default:
                tv_left.setEnabled(false);
                tv_right.setEnabled(true);
                indicator_left.setVisibility(View.VISIBLE);
                indicator_right.setVisibility(View.INVISIBLE);
                setIndex(0, true);
                break;
        }
    }

    @Override
    public void runDeepLink() {
        goBooking();
    }

    @Override
    public void initVp(ModelProductNew.Datum datum) {
        getPresenter().createModelPager(datum);
    }

    /**
     * A non-empty userName counts as logged in. A logged-in user whose selected city differs from
     * datum.cityId gets a toast naming the item's city and no booking. A logged-out user is sent
     * to LoginActivity with whereFrom set to FROM_PROJECT.
     */
    private void goBooking() {
        if (StringUtils.isNotEmpty(AppConfig.getInstance().userName)) {
            if (AppConfig.getInstance().selectCityId != datum.cityId) {
                StringBuilder sbContent = new StringBuilder("该项目为");
                sbContent.append(Utils.getCityNameById(datum.cityId)).append("地区的项目，无法预约");
                J2WToast.show(sbContent.toString());
                return;
            }
            intent2Booking();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("whereFrom","FROM_PROJECT");
            J2WHelper.intentTo(LoginActivity.class, bundle);
        }
    }

    /**
     * Copies detailId into itemId and startPrice into price before datum is serialized into the
     * bundle. Without a beautician it opens AppointmentActivity with key 4. With one, it uses key
     * 12 and a new ModelBeauty that carries only id, jobTitle, name, phone and imagesList.
     */
    private void intent2Booking() {
        UmengUtils.uMengStatistics(this, "productInfo", "预约");
        datum.itemId = datum.detailId;
        datum.price = datum.startPrice;
        if (beautyDatum == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("item", datum);
            bundle.putInt("appointmentKey", 4);
            J2WHelper.intentTo(AppointmentActivity.class, bundle);
        } else {
            ModelBeauty.Datum mBeauty = new ModelBeauty.Datum();
            mBeauty.id = beautyDatum.id;
            mBeauty.jobTitle = beautyDatum.jobTitle;
            mBeauty.name = beautyDatum.name;
            mBeauty.phone = beautyDatum.phone;
            mBeauty.imagesList = beautyDatum.imagesList;
            Bundle mBundle = new Bundle();
            mBundle.putInt("appointmentKey", 12);
            mBundle.putSerializable("beauty", mBeauty);
            mBundle.putSerializable("item", datum);
            J2WHelper.intentTo(AppointmentActivity.class, mBundle);
        }
    }

    /**
     * Lets other screens turn the drag layout's touch handling on or off through the event's flag.
     */
    public void onEvent(BeautyEvent.DragTopTouchEvent event) {
        dragLayout.setTouchMode(event.bool);
    }

    public void onEvent(ProductEvent.ProductShareEvent event) {
        //点击分享
        getPresenter().shareProduct(event.code);
    }

    /**
     * Books directly through intent2Booking, skipping goBooking's login and city checks, and does
     * nothing when a beautician is attached.
     */
    public void onEvent(ProductEvent.ProductAppointEvent event) {
        if (beautyDatum == null) {
            intent2Booking();
        }
    }

    /**
     * Tag 3 asks the presenter to collect the product, tag 0 reloads from the original extras, and
     * tags 1 and 2 set the favorited state and star icon; other tags are ignored.
     */
    public void onEvent(ProductEvent.ProductFavoriteEvent event) {
        if (event.tag == 3) {
            getPresenter().v3collectProduct();//添加收藏
        } else if (event.tag == 0) {
            getPresenter().readData(getIntent().getExtras());
        } else if (event.tag == 1) {
            isFavorited = true;
            switchStar(true);
        } else if (event.tag == 2) {
            isFavorited = false;
            switchStar(false);
        }
    }

    /**
     * Only true posts the collect request; false does nothing.
     */
    public void postFavorite(boolean isFavorite) {
        //收藏操作
        if (isFavorite) {
            J2WHelper.eventPost(new ProductEvent.ProductFavoriteEvent(3));
        }
    }

    /**
     * Both icon sets are updated so the star matches whichever set is visible; the unfavorited
     * state uses different drawables for each set.
     */
    public void switchStar(boolean isFavorite) {
        if (isFavorite) {
            iv_favorite_actionbar.setImageResource(R.drawable.icon_favorite_yellow);
            iv_favorite_actionbar_black.setImageResource(R.drawable.icon_favorite_yellow);
        } else {
            iv_favorite_actionbar.setImageResource(R.drawable.selector_favorite_beauty);
            iv_favorite_actionbar_black.setImageResource(R.drawable.icon_favorite_white);
        }
    }

    /**
     * A null datum is ignored, so the previous product and beautician stay in place.
     */
    @Override
    public void setHeaderData(ModelProduct.Datum datum, ModelBeauty.Datum beautyDatum, int productSize) {
        if (datum == null) return;
        this.datum = datum;
        this.beautyDatum = beautyDatum;
        upDataUi(datum);
    }

    /**
     * Writes every header field from datum and is called both on first load and after a service
     * choice.
     */
    private void upDataUi(ModelProduct.Datum datum) {
        tv_shopPrice.setText("市场价:¥"+datum.shopPriceStr);
        tv_startPrice_up.setText("¥"+datum.startPriceStr);
        tv_shopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线 加删除线
        service_name.setText(datum.detailName);
        // Views hidden here (tv_salefirst and any unused tip) are not made visible again by later
        // calls.
        if (datum.isFirstSingle>0) {
            tv_salefirst.setText(datum.firstSingleInfo);
        }else{
            tv_salefirst.setVisibility(View.INVISIBLE);
        }
        service_minutes_up.setText(datum.salePropertInfo);
        if (!TextUtils.isEmpty(datum.saleInfo)) {
            tv_shopping_layout.setVisibility(View.VISIBLE);
            tv_shopping_layout.setText(datum.saleInfo);
        }else{
            tv_shopping_layout.setVisibility(View.GONE);
        }
        List<String> highlights = datum.highlights;

        // With two highlights, tips 1 and 2 get text and tips 3 and 4 become INVISIBLE; more than
        // four highlights are not shown.
        if (highlights.size()>0) {
            ll_safe_layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < tipsArr.size(); i++) {
                if (i<highlights.size()) {
                    tipsArr.get(i).setText(highlights.get(i));
                }else{
                    tipsArr.get(i).setVisibility(View.INVISIBLE);
                }
            }
        }else{
            ll_safe_layout.setVisibility(View.GONE);
        }
        // With an empty image string no load is started, so iv_photo keeps whatever image it
        // already shows.
        if (!TextUtils.isEmpty(datum.imagesList)){
            J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(datum.imagesList))
                    .error(R.drawable.product_detail_default_header)
                    .placeholder(R.drawable.product_detail_default_header)
                    .fit()
                    .into(iv_photo);
        }
        service_minutes.setText(getString(R.string.service_minutes, datum.serviceMinutes));
        shopPrice.setText("¥" + datum.startPriceStr);
        // Only the value 1 shows the choose-service entry; any other value hides it.
        if (datum.isHasMoreSalePropert==1) {
            tv_chooesservice.setVisibility(View.VISIBLE);
        }else{
            tv_chooesservice.setVisibility(View.GONE);
        }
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
     *
     * @param alphaPercent 0.0----->1.0
     */
    public void onPercent(float alphaPercent) {
        // Values above 0 fade in the plain icon set, the indicator and the background, and fade
        // out the _black icons. The tabs are squeezed, faded and shifted left. For example, at 0.5
        // the tabs get scaleX 0.75, alpha 0.5 and are shifted 15 dp left, and the _black icons get
        // alpha 0.5. Above 0.95 the _black icons are removed with GONE. Zero or less restores the
        // collapsed state.
        if (alphaPercent > 0) {
            ll_indicaotr.setAlpha(alphaPercent);
            action_bg.setAlpha(alphaPercent);
            iv_back_actionbar.setAlpha(alphaPercent); //顶部黑色
            iv_share_actionbar.setAlpha(alphaPercent);
            iv_favorite_actionbar.setAlpha(alphaPercent);
            line_actionbar_down.setAlpha(alphaPercent);
            tabs.setScaleX(1 - alphaPercent/2);
            tabs.setAlpha(1-alphaPercent);
            tabs.setTranslationX(-Utils.dp2px(getResources(),30)*alphaPercent);
            iv_back_actionbar_black.setAlpha(1 - alphaPercent); //顶部白色
            iv_share_actionbar_black.setAlpha(1 - alphaPercent);
            iv_favorite_actionbar_black.setAlpha(1 - alphaPercent);
            ll_indicaotr.setVisibility(View.VISIBLE);
            action_bg.setVisibility(View.VISIBLE);
            iv_back_actionbar.setVisibility(View.VISIBLE);
            iv_share_actionbar.setVisibility(View.VISIBLE);
            iv_favorite_actionbar.setVisibility(View.VISIBLE);
            line_actionbar_down.setVisibility(View.VISIBLE);
            iv_back_actionbar_black.setVisibility(View.VISIBLE); //顶部白色
            iv_share_actionbar_black.setVisibility(View.VISIBLE);
            iv_favorite_actionbar_black.setVisibility(View.VISIBLE);

            if (alphaPercent>0.95) {
                iv_back_actionbar_black.setVisibility(View.GONE); //顶部白色
                iv_share_actionbar_black.setVisibility(View.GONE);
                iv_favorite_actionbar_black.setVisibility(View.GONE);
            }
        }else{
            tabs.setAlpha(1);
            tabs.setTranslationX(0);
            tabs.setScaleX(1);
            iv_back_actionbar.setVisibility(View.GONE);
            iv_share_actionbar.setVisibility(View.GONE);
            iv_favorite_actionbar.setVisibility(View.GONE);
            iv_back_actionbar_black.setVisibility(View.VISIBLE); //顶部白色
            iv_share_actionbar_black.setVisibility(View.VISIBLE);
            iv_favorite_actionbar_black.setVisibility(View.VISIBLE);

            iv_back_actionbar_black.setAlpha(1f); //顶部白色
            iv_share_actionbar_black.setAlpha(1f);
            iv_favorite_actionbar_black.setAlpha(1f);

            ll_indicaotr.setVisibility(View.GONE);
            action_bg.setVisibility(View.GONE);
            line_actionbar_down.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // The super call runs first so the base activity still handles its own request codes.
        super.onPositiveButtonClicked(requestCode);
        switch (requestCode) {
            // Share code 44 is posted as a share event, which onEvent passes to the presenter's
            // shareProduct.
            case 44:
                J2WHelper.eventPost(new ProductEvent.ProductShareEvent(44));
                break;

            default:
                break;
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        super.onNegativeButtonClicked(requestCode);
        switch (requestCode) {
            // The negative button's code 40 goes through the same share-event path as 44.
            case 40:
                J2WHelper.eventPost(new ProductEvent.ProductShareEvent(40));
                break;
            default:
                break;
        }
    }

    /**
     * No pagers are defined here; pager content is requested through initVp and the presenter's
     * createModelPager.
     */
    @Override
    public ModelPager[] initModelPagers() {
        return null;
    }

    @Override
    public PagerAdapter getPagerAdapter() {
        // The adapter is tied to the base activity's tabs and pager, and is kept in mAdapter as
        // well as returned.
        mAdapter = new DefaultCountPagerAdapter(initTag(), getSupportFragmentManager(),
                tabs, pager, this);
        return mAdapter;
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
        // Unselected tab titles are grey #cccccc, while the selected title and the indicator use
        // #61c1bd.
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

    @Override
    public int getTabMargins() {
        // A 10 dp margin is converted to pixels for the current screen and truncated to an int.
        return (int) Utils.dp2px(getResources(), 10);
    }
}
