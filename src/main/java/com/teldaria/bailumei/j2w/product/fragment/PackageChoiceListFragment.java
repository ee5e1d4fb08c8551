/*
 * Shows a main product and the add-on package items that can be ticked beside it, with a running
 * total of service time, savings and price. getInstance packs the main product's details into the
 * arguments. initData rebuilds the main item from them as mDatum and asks the presenter to load
 * the add-ons, which arrive in updateUI. A row click flips that add-on's flag in mData, re-splits
 * mData into chosen and unchosen lists, rebuilds the adapter list and refreshes the tip. booking
 * sends a user in the matching city to an appointment list with the chosen items, and otherwise
 * shows login or a toast.
 */
package com.teldaria.bailumei.j2w.product.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.fragment.V3AppointmentListFragment;
import com.teldaria.bailumei.j2w.booking.fragment.AppointmentListFragment4Product;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.product.adapter.PackageChoiceAdapterItem;
import com.teldaria.bailumei.j2w.product.adapter.PackageFooterAdapterItem;
import com.teldaria.bailumei.j2w.product.adapter.PackageHeaderAdapterItem;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.ModelProduct.Datum;
import com.teldaria.bailumei.j2w.product.model.ProductConstants;
import com.teldaria.bailumei.j2w.product.presenter.IPackageChoiceListPresenter;
import com.teldaria.bailumei.j2w.product.presenter.PackageChoiceListPresenter;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

@Presenter(PackageChoiceListPresenter.class)
public class PackageChoiceListFragment extends J2WListFragment<IPackageChoiceListPresenter> implements
        IPackageChoiceListFragment {

    @InjectView(R.id.tv_confirm)
    TextView tvConfirm;
    @InjectView(R.id.tv_price_tip)
    TextView tvPriceTip;

    /**
     * Add-on items from the presenter; their isCheck flags decide which list each one lands in.
     */
    List<ModelProduct.Datum> mData;

    /**
     * beautyDatum may be null, and intent2Booking then picks the product appointment list instead
     * of the beautician one.
     */
    public static PackageChoiceListFragment getInstance(ModelBeauty.Datum beautyDatum, long detailId, String packageId,
            String detailName, String startPriceStr, int serviceMinutes, int cityId, String cityName,
            boolean isLimitedTimeOffer, String limitedTimeOfferId, String headPic) {
        Bundle bundle = new Bundle();
        bundle.putLong("PRODUCT_BUNDEL_ID", detailId);
        bundle.putString("PRODUCT_PACKAGE_ID", packageId);
        bundle.putString("PRODUCT_DETAILS_BUNDEL_NAME", detailName);
        bundle.putString("PRODUCT_DETAILS_BUNDEL_MONEY", startPriceStr);
        bundle.putInt(ProductConstants.PRODUCT_DETAILS_SERVICE_TIME, serviceMinutes);
        bundle.putInt(ProductConstants.PRODUCT_DETAILS_CITYID, cityId);
        bundle.putString(ProductConstants.PRODUCT_DETAILS_CITYNAME, cityName);
        bundle.putBoolean(ProductConstants.PRODUCT_DETAILS_ISLIMITETIMEOFFER, isLimitedTimeOffer);
        bundle.putString(ProductConstants.PRODUCT_DETAILS_LIMITEOFFER_ID, limitedTimeOfferId);
        bundle.putString(ProductConstants.PRODUCT_DETAILS_HEAD, headPic);

        bundle.putSerializable("beauty", beautyDatum);

        PackageChoiceListFragment detailsListFragment = new PackageChoiceListFragment();
        detailsListFragment.setArguments(bundle);
        return detailsListFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_package_booking;
    }

    @Override
    public void initData(Bundle bundle) {
        // Values come from getArguments, not from the bundle parameter, so they are the ones
        // getInstance stored.
        Bundle getBundle = getArguments();
        long detailId = getBundle.getLong("PRODUCT_BUNDEL_ID");
        String packageId = getBundle.getString("PRODUCT_PACKAGE_ID");

        mDatum.id = detailId;
        mDatum.detailName = getBundle.getString("PRODUCT_DETAILS_BUNDEL_NAME");
        mDatum.startPriceStr = getBundle.getString("PRODUCT_DETAILS_BUNDEL_MONEY");
        mDatum.serviceMinutes = getBundle.getInt(ProductConstants.PRODUCT_DETAILS_SERVICE_TIME);
        mDatum.cityId = getBundle.getInt(ProductConstants.PRODUCT_DETAILS_CITYID);
        mDatum.cityName = getBundle.getString(ProductConstants.PRODUCT_DETAILS_CITYNAME);
        // startPriceStr must parse as a decimal; a null or non-numeric string throws here.
        mDatum.price = new BigDecimal(mDatum.startPriceStr).doubleValue();
        mDatum.itemId = (int) mDatum.id;
        mDatum.isPackage = true;
        mDatum.packageId = packageId;
        mDatum.isCheck = true; // 主项目默认选中
        mDatum.isLimitedTimeOffer = getBundle.getBoolean(ProductConstants.PRODUCT_DETAILS_ISLIMITETIMEOFFER);
        mDatum.limitedTimeOfferId = getBundle.getString(ProductConstants.PRODUCT_DETAILS_LIMITEOFFER_ID);
        mDatum.headPic = getBundle.getString(ProductConstants.PRODUCT_DETAILS_HEAD);

        getPresenter().loadData(detailId, packageId);
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return null;
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("组合优惠");
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem(int viewType) {
        J2WAdapterItem item;
        // Types follow getJ2WViewType: 0 header, 1 selectable item (main item included), 2 footer
        // carrying the pairing hint.
        switch (viewType) {
        case 0:
            item = new PackageHeaderAdapterItem();
            break;
        case 1:
            item = new PackageChoiceAdapterItem();
            break;
        case 2:
            item = new PackageFooterAdapterItem("与以下项目搭配可立享优惠");
            break;
        default:
            item = super.getJ2WAdapterItem(viewType);
        }
        return item;
    }

    @Override
    public int getJ2WViewTypeCount() {
        return 3;
    }

    @Override
    public int getJ2WViewType(int position) {
        Datum datum = (Datum) getData().get(position);
        // Header and footer markers are plain Datum objects with a flag set; every other row,
        // including mDatum, is type 1.
        return datum.isHeaderSection ? 0 : (datum.isFooterSection ? 2 : 1);
    }

    @Override
    public void updateUI(List<Datum> packages) {
        mData = packages;
        // Loaded add-ons all start in the unchosen list, so the first tip shows only the main
        // item's time and price.
        unChoiceData.addAll(mData);
        updateUITip();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes allData, the same list handed to setData. mDatum is not in mData, so
        // tapping the main row changes nothing unless an add-on shares its id.
        Datum datum = allData.get(position);
        if (datum.isCheck) {
            updateMdata(datum.id, false);
        } else {
            updateMdata(datum.id, true);
        }
        // The order matters: spliteData clears allData before updateListView rebuilds it, and
        // updateUITip reads the new choiceData.
        spliteData();
        updateListView();
        updateUITip();
    }

    /**
     * Every mData entry with a matching id is updated, and price is reset from packagePrice on
     * each toggle.
     */
    private void updateMdata(long itemId, boolean isCkick) {
        for (Datum datum : mData) {
            if (datum.id == itemId) {
                datum.isCheck = isCkick;
                datum.price = new BigDecimal(datum.packagePrice).doubleValue();
                datum.itemId = (int) datum.id;
            }
        }
    }

    private void spliteData() {
        // allData is cleared only here, so updateListView expects it to be empty when it runs.
        choiceData.clear();
        unChoiceData.clear();
        allData.clear();
        for (Datum datum : mData) {
            if (datum.isCheck) {
                choiceData.add(datum);
            } else {
                unChoiceData.add(datum);
            }
        }
    }

    /**
     * 将数据源添加到adapter,按照主项目，已选中项目和未选中项目排列
     */
    @Override
    public void updateListView() {
        // A fresh header marker is made on each rebuild.
        Datum headerSection = new Datum();
        headerSection.isHeaderSection = true;
        allData.add(headerSection);

        allData.add(mDatum);

        allData.addAll(choiceData);

        // Without unchosen items, neither the footer nor its hint row is added.
        if (unChoiceData.size() > 0) { // 当未选中项目列表不为空时才添加
            Datum footerSection = new Datum();
            footerSection.isFooterSection = true;
            allData.add(footerSection);
            allData.addAll(unChoiceData);
        }
        setData(allData);
    }

    /**
     * 刷新底部的信息显示，包括省多少钱和总时间
     */
    private void updateUITip() {
        // Fields are [minutes, saved, total], filled by getTotalMoney from choiceData.
        double[] data = getTotalMoney();
        StringBuilder tipSb = new StringBuilder("服务时间：" + (int) data[0] + "分钟");
        tipSb.append(data[1] > 0 ? "  共省：" + (data[1]) + "元" : "");
        // Drops a trailing ".0", so {90, 30.0, 199.0} gives "服务时间：90分钟  共省：30元", while 30.5 stays
        // "30.5".
        String tip = tipSb.toString().replaceAll("\\.0(?!\\d)", "").replace(".00", "");
        if (data[1] > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(tip);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(J2WHelper.getInstance().getApplicationContext()
                    .getResources().getColor(R.color.color_ff0000));
            // The red span starts after the three characters of "共省：" and runs to the end,
            // covering "30元" in the example.
            builder.setSpan(redSpan, tip.indexOf("共省：") + 3, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPriceTip.setText(builder);
        } else {
            tvPriceTip.setText(tip);
        }
        // For a total of 199.0 the button reads "199   确定".
        String butTip = (data[2] + "   确定").replaceAll("\\.0(?!\\d)", "").replace(".00", "");
        tvConfirm.setText(butTip);
    }

    /**
     * 获取价钱
     * 
     * @return 三个参数，0：代表时间，1：代表省钱数，2：代表总钱数
     */
    private double[] getTotalMoney() {
        double[] temp = new double[3];
        // Totals start from the main item and add each chosen add-on; BigDecimal keeps the sums
        // exact before they become doubles. Example: main 100 and add-ons 60 (saving 20) and 40
        // (saving 10) give total 200 and saved 30.
        int time = mDatum.serviceMinutes;
        BigDecimal masterPrice = new BigDecimal(mDatum.startPriceStr);
        BigDecimal offPrice = new BigDecimal(0);
        BigDecimal subPrice;
        BigDecimal subOffPrice;
        for (Datum datum : choiceData) {
            subPrice = new BigDecimal(datum.packagePrice);
            subOffPrice = new BigDecimal(datum.packageOffPrice);
            masterPrice = masterPrice.add(subPrice);
            offPrice = offPrice.add(subOffPrice);
            time += datum.serviceMinutes;
        }
        temp[0] = time;
        temp[1] = offPrice.doubleValue();
        temp[2] = masterPrice.doubleValue();
        return temp;
    }

    /**
     * Main item built in initData; it is always checked and sits right after the header.
     */
    Datum mDatum = new Datum();
    List<Datum> choiceData = new ArrayList<Datum>();
    List<Datum> unChoiceData = new ArrayList<Datum>();
    /**
     * Adapter rows in display order; onItemClick also uses it to map positions to data.
     */
    List<Datum> allData = new ArrayList<Datum>();

    @OnClick(R.id.tv_confirm)
    public void booking() {
        // commons-lang isNotEmpty is false for null or "", which sends the user to LoginActivity
        // with an empty bundle.
        if (StringUtils.isNotEmpty(AppConfig.getInstance().userName)) {
            // Booking is refused when the selected city differs from the item's cityId, and the
            // toast names the item's city.
            if (AppConfig.getInstance().selectCityId != mDatum.cityId) {
                StringBuilder sb = new StringBuilder("该项目为");
                sb.append(mDatum.cityName).append("地区的项目，无法预约");
                J2WToast.show(sb.toString());
            } else {
                intent2Booking();
            }
        } else {
            Class<LoginActivity> c = LoginActivity.class;
            Bundle bundle = new Bundle();
            J2WHelper.intentTo(c, bundle);
        }
    }

    private void intent2Booking() {
        String itemId;
        UmengUtils.uMengStatistics(getActivity(), "productInfo", "组合优惠预约");
        Serializable obj = getArguments().getSerializable("beauty");
        ModelBeauty.Datum datum = null;
        if (obj != null) {
            datum = (ModelBeauty.Datum) obj;
        }
        // Without a beautician the chosen items and main item go to the product appointment list.
        if (datum == null) {
            commitBackStackFragment(android.R.id.content,
                    AppointmentListFragment4Product.getInstance(choiceData, mDatum),
                    AppointmentListFragment4Product.class.getSimpleName());
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("beauty", datum);

            ArrayList<String> choiceItems = new ArrayList<String>();
            // Ids go in as strings, main item first: main 12 with chosen 34 and 56 gives ["12",
            // "34", "56"].
            itemId = "" + mDatum.id;
            choiceItems.add(itemId);
            for (Datum data : choiceData) {
                itemId = "" + data.id;
                choiceItems.add(itemId);

            }
            bundle.putStringArrayList("choiceItems", choiceItems);
            commitBackStackFragment(V3AppointmentListFragment.getInstance(datum, bundle));
        }
    }
}
