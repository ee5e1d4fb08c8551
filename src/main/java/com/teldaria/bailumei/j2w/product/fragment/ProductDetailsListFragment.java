/*
 * Shows one product's detail page as a list fragment: a header with image, service time, name,
 * effect, suitable people and prices, followed by list rows from ProjectListAdatperItem. The
 * static factories put the product id and name, and optionally a beautician entry plus extra
 * values, into the arguments. initData hands those arguments to the presenter, which calls back
 * setHeaderData and setHeaderControlStep to fill the header. setHeaderData stores datum and
 * beautyDatum, and the click and event-bus handlers read both later, so they rely on that callback
 * having run first.
 */
package com.teldaria.bailumei.j2w.product.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.fragment.V3AppointmentListFragment;
import com.teldaria.bailumei.j2w.booking.fragment.AppointmentListFragment4Product;
import com.teldaria.bailumei.j2w.common.event.ProductEvent;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.product.PackageActivity;
import com.teldaria.bailumei.j2w.product.adapter.ProjectListAdatperItem;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.ProductConstants;
import com.teldaria.bailumei.j2w.product.presenter.IProductDetailsListPresenter;
import com.teldaria.bailumei.j2w.product.presenter.ProductDetailsListPresenter;

import in.srain.cube.image.CubeImageView;

import j2w.team.common.log.L;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

@Presenter(ProductDetailsListPresenter.class)
public class ProductDetailsListFragment extends J2WListFragment<IProductDetailsListPresenter> implements IProductDetailsListFragment {

    @Override
    public int layoutId() {
        return R.layout.new_fragment_details_list;
    }

    /**
     * Product-only variant: with no beautician entry in the arguments, beautyDatum stays null and
     * booking goes through AppointmentListFragment4Product.
     */
    public static ProductDetailsListFragment getInstance(long detailId , String productName) {
        ProductDetailsListFragment mProductDetailsListFragment = new ProductDetailsListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("PRODUCT_DETAILS_BUNDEL_DETAILID", detailId);
        bundle.putString("PRODUCT_DETAILS_BUNDEL_NAME", productName);
        mProductDetailsListFragment.setArguments(bundle);
        return mProductDetailsListFragment;
    }

    public static ProductDetailsListFragment getInstance(long detailId , String productName , ModelBeauty.Datum datum, Bundle bundle) {

        ProductDetailsListFragment mProductDetailsListFragment = new ProductDetailsListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putLong("PRODUCT_DETAILS_BUNDEL_DETAILID", detailId);
        bundle2.putString("PRODUCT_DETAILS_BUNDEL_NAME", productName);
        bundle2.putSerializable("PRODUCT_DETAILS_BEAUTY_BUNDEL",datum);
        // The caller's bundle is copied in last, so any of its entries with the same keys replace
        // the id, name or beautician values. The merged bundle is later forwarded unchanged to
        // V3AppointmentListFragment.
        bundle2.putAll(bundle);
        mProductDetailsListFragment.setArguments(bundle2);
        return mProductDetailsListFragment;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.item_header;
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new ProjectListAdatperItem();
    }

    @InjectView(R.id.image)
    CubeImageView image;
    @InjectView(R.id.service_minutes)
    TextView service_minutes;
    @InjectView(R.id.service_name)
    TextView service_name;
    @InjectView(R.id.effectiveness)
    TextView effectiveness;
    @InjectView(R.id.fitPeople)
    TextView fitPeople;
    @InjectView(R.id.ops_one)
    TextView ops_one;
    @InjectView(R.id.ops_two)
    TextView ops_two;
    @InjectView(R.id.shopPrice)
    TextView mShopPrice;
    @InjectView(R.id.startPrice)
    TextView mPrice;
    @InjectView(R.id.appointment)
    TextView appointment;
    @InjectView(R.id.bottom_bar_layout)
    LinearLayout bottom_bar_layout;
    @InjectView(R.id.rel_package)
    RelativeLayout relPackage;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getPresenter().initShare();
        // The whole arguments bundle, including any extra entries from the four-argument factory,
        // goes to the presenter.
        getPresenter().readData(getArguments());
    }

    @OnClick(R.id.appointment)
    public void onBottomPopView() {
        // A non-empty userName counts as logged in. Otherwise the login screen opens with
        // whereFrom set to FROM_PROJECT.
        if (StringUtils.isNotEmpty(AppConfig.getInstance().userName)) {
            // Booking is allowed only when the currently selected city matches the product's
            // cityId. On a mismatch, a toast naming the product's city is shown instead.
            if (AppConfig.getInstance().selectCityId != datum.cityId) {
                StringBuilder sb = new StringBuilder();
                sb.append("该项目为");
                sb.append(datum.cityName);
                sb.append("地区的项目，无法预约");
                J2WToast.show(sb.toString());
            } else {
                intent2Booking();
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("whereFrom", "FROM_PROJECT");
            J2WHelper.intentTo(LoginActivity.class, bundle);
        }

    }

    private void intent2Booking() {

        UmengUtils.uMengStatistics(getActivity(), "productInfo", "预约");
        // With no beautician, the product's long id is cast into the int itemId before opening the
        // product appointment list. With a beautician, the beautician, the product and the
        // arguments all go to the V3 list.
        if (beautyDatum == null) {
            datum.itemId = (int) datum.id;
            commitBackStackFragment(android.R.id.content, AppointmentListFragment4Product.getInstance(null, datum),
                    AppointmentListFragment4Product.class.getSimpleName());
        } else {
            commitBackStackFragment(android.R.id.content, V3AppointmentListFragment.getInstance(beautyDatum, datum, getArguments()),
                    V3AppointmentListFragment.class.getSimpleName());
        }

    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    // 项目单个分享
    public void onEvent(ProductEvent.ProductShareEvent productShareEvent) {
        getPresenter().shareProduct(productShareEvent.code);
    }

    // 项目单个预约
    public void onEvent(ProductEvent.ProductAppointEvent productAppointEvent) {
        commitBackStackFragment(android.R.id.content, AppointmentListFragment4Product.getInstance(null, datum),
                AppointmentListFragment4Product.class.getSimpleName());
    }

    // 项目单个收藏
    public void onEvent(ProductEvent.ProductFavoriteEvent productFavoriteEvent) {
        // Tag 3 asks the presenter to collect the product, and tag 0 reloads all data from the
        // arguments. Any other tag is ignored.
        if (productFavoriteEvent.tag ==  3) {
            getPresenter().collectProduct();
        } else if(productFavoriteEvent.tag ==  0) {
            getPresenter().readData(getArguments());
        }
    }


    /**
     * The title that onActionBar sets each time it runs, including when called from setHeaderData.
     */
    String title = "项目详情";

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle(title, 4);
    }

    ModelProduct.Datum datum;
    ModelBeauty.Datum beautyDatum;

    @Override
    public void setHeaderData(final ModelProduct.Datum datum, ModelBeauty.Datum beautyDatum) {
        this.datum = datum;
        // Parses startPriceStr exactly through BigDecimal, so "129.50" becomes 129.5. A
        // non-numeric string throws a NumberFormatException and stops the header fill.
        datum.price = new BigDecimal(datum.startPriceStr).doubleValue();
        this.beautyDatum = beautyDatum;
        onActionBar();
        // An alpha of 150 out of 255 leaves the bottom bar background partly transparent.
        bottom_bar_layout.getBackground().setAlpha(150);
        // Every "##" is stripped from imagesList, so "pic/1.jpg##" becomes "pic/1.jpg" before it
        // is resolved to a full image URL.
        String url = datum.imagesList.replace("##", "");

        image.setScaleType(ImageView.ScaleType.CENTER);

        // The same default drawable serves as placeholder and error image, and fit scales the
        // picture to the view's size.
        J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(url)).error(R.drawable.bg_default).placeholder(R.drawable.bg_default).fit()
                .into(image);

        service_minutes.setText(getString(R.string.service_minutes, datum.serviceMinutes));
        service_name.setText(datum.detailName);
        effectiveness.setText(datum.effectiveness);
        fitPeople.setText(datum.fitPeople);

        // When a beautician is present, the price shown is money. Otherwise it is startPrice.
        if (beautyDatum != null) {
            // An all-zero decimal part is removed from the formatted text, so a value of 99.0 shows as 99.
            String addPrice = getString(R.string.start_money, datum.money).replaceAll("\\.0+(?!\\d)", "");
            mPrice.setText(addPrice);
        } else {
            String mProductPrice = getString(R.string.start_price, datum.startPrice).replaceAll("\\.0+(?!\\d)", "");
            mPrice.setText(mProductPrice);

        }
        // setPaintFlags replaces the view's existing paint flags, so strike-through becomes the
        // only flag set.
        mShopPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The trimming only removes decimals made entirely of zeros: "199.00" becomes "199", while
        // "199.50" and "199.05" stay unchanged.
        String _Price = getString(R.string.shop_price, datum.shopPrice).replaceAll("\\.0+(?!\\d)", "");

        mShopPrice.setText(_Price);

        relPackage.setVisibility(datum.isPackage ? View.VISIBLE : View.GONE);
        relPackage.setTag(datum.detailId);
        // intent2package reads these two keyed tags from the clicked view. tag_first holds
        // datum.id and is parsed as a long, and tag_second holds packageId as a string.
        relPackage.setTag(R.id.tag_first, datum.id);
        relPackage.setTag(R.id.tag_second, datum.packageId);

    }

    @OnClick(R.id.rel_package)
    public void intent2package(View v){

        UmengUtils.uMengStatistics(getActivity(),"itemdescribe_item","组合优惠");
        UmengUtils.uMengStatistics(getActivity(),"sale","组合优惠打开次数");

        final long detaiId = Long.parseLong(v.getTag(R.id.tag_first).toString());
        final String packageId =  v.getTag(R.id.tag_second).toString();

        // Copies the product's fields for PackageActivity. beautyDatum is added even when it is
        // null.
        Bundle bundle = new Bundle();
        bundle.putLong("PRODUCT_BUNDEL_ID", detaiId);
        bundle.putString("PRODUCT_PACKAGE_ID", packageId);
        bundle.putString("PRODUCT_DETAILS_BUNDEL_NAME", datum.detailName);
        bundle.putString("PRODUCT_DETAILS_BUNDEL_MONEY", datum.startPriceStr);
        bundle.putInt(ProductConstants.PRODUCT_DETAILS_SERVICE_TIME, datum.serviceMinutes);
        bundle.putInt(ProductConstants.PRODUCT_DETAILS_CITYID, datum.cityId);
        bundle.putString(ProductConstants.PRODUCT_DETAILS_CITYNAME, datum.cityName);
        bundle.putBoolean(ProductConstants.PRODUCT_DETAILS_ISLIMITETIMEOFFER, datum.isLimitedTimeOffer);
        bundle.putString(ProductConstants.PRODUCT_DETAILS_LIMITEOFFER_ID, datum.limitedTimeOfferId);
        bundle.putString(ProductConstants.PRODUCT_DETAILS_HEAD, datum.headPic);
        bundle.putSerializable("PRODUCT_DETAILS_BEAUTY_BUNDEL",beautyDatum);

        // Request code 1 is the value onActivityResult checks for.
        J2WHelper.intentTo(PackageActivity.class, bundle , 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The return from PackageActivity is only logged; nothing on this page is reloaded.
        if (requestCode == 1) {
            L.i("intent 2 PackageActivity back");
        }
    }

    @Override
    public void setHeaderControlStep(String opsOne, String opsTwo) {

            // Each step label gets half the screen width, so on a 1080-pixel-wide screen both
            // become 540 pixels wide.
            ViewGroup.LayoutParams mLayoutParams = ops_one.getLayoutParams();
            mLayoutParams.width = Utils.getScreenWidth(getActivity()) / 2;
            ops_one.setLayoutParams(mLayoutParams);

            ViewGroup.LayoutParams  mLayoutParamsTwo = ops_two.getLayoutParams();
            mLayoutParamsTwo.width = Utils.getScreenWidth(getActivity()) / 2;
            ops_two.setLayoutParams(mLayoutParamsTwo);

            ops_one.setText(opsOne);
            ops_two.setText(opsTwo);

    }

}
