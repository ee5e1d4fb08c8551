/*
 * Shows one package and its bundled items, and handles buying, chatting with the merchant and
 * opening the store. initData shows or hides the customer-service row from the app config and
 * hands the intent extras to the presenter. The presenter then calls back bindPackageDetail, which
 * keeps the detail in packageDetail and fills every view, rebuilding the item rows each time.
 * onViewClick reads packageDetail for store, chat, buy and buy-notice clicks. Of these, only the
 * chat branch checks for null, so the others depend on bindPackageDetail having run first.
 * openImChat is the presenter's callback after loadImInfo and opens the chat screen.
 */
package com.teldaria.bailumei.j2w.store;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;

import com.teldaria.bailumei.j2w.im.model.MerchantImResult;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.im.utils.RongUtils;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.pay.PayMoneyActivity;
import com.teldaria.bailumei.j2w.web.WebViewActivity;

import j2w.team.mvp.J2WActivity;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.List;

import com.teldaria.bailumei.j2w.store.model.PackageDetailResult;

import com.teldaria.bailumei.j2w.store.presenter.PackageDetailPresenter;
import com.teldaria.bailumei.j2w.store.presenter.PackageDetailPresenterBase;

import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;

@Presenter(PackageDetailPresenter.class)
public class PackageDetailActivity extends J2WActivity<PackageDetailPresenterBase> implements PackageDetailView {

    /**
     * Filled by PackageDetailActivity$$ViewInjector, which binds by the same ids. A new field here
     * needs a matching entry there.
     */
    @InjectView(R.id.rl_customerserver) RelativeLayout rl_customerserver;
    @InjectView(R.id.ll_package_content) LinearLayout ll_package_content;
    @InjectView(R.id.ll_buy_notice) LinearLayout ll_buy_notice;
    @InjectView(R.id.shopPrice) TextView shopPrice;
    @InjectView(R.id.service_minutes) TextView service_minutes;
    @InjectView(R.id.iv_header) ImageView iv_header;
    @InjectView(R.id.tv_title) TextView tv_title;
    @InjectView(R.id.tv_price) TextView tv_price;
    @InjectView(R.id.tv_price_overdue) TextView tv_price_overdue;
    @InjectView(R.id.tv_price_tip) TextView tv_price_tip;
    @InjectView(R.id.tv_menum) TextView tv_menum;
    @InjectView(R.id.tv_storename) TextView tv_storename;
    @InjectView(R.id.tv_day_release) TextView tv_day_release;
    @InjectView(R.id.tv_package_tips) TextView tv_package_tips;
    @InjectView(R.id.tv_attention) TextView tv_attention;
    /**
     * Null until the presenter calls bindPackageDetail. Later binds replace it, so clicks always
     * use the most recent detail.
     */
    private PackageDetailResult.PackageDetail packageDetail;

    @Override
    public boolean activityState() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.layout_packagedetail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A switch value of 0 hides the customer-service entry. Any other value, such as 1 or 2,
        // shows it.
        rl_customerserver.setVisibility(AppConfig.getInstance().customerServiceSwitch == 0 ? View.GONE : View.VISIBLE);
        // Extras may be null if the activity was started without a bundle. What happens then
        // depends on how the presenter handles it.
        getPresenter().readData(getIntent().getExtras());
    }

    @Override
    public void bindPackageDetail(PackageDetailResult.PackageDetail d) {
        // Kept so that click handling can read the merchant id, product id and buy-notice URL
        // after binding.
        packageDetail = d;
        J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(d.headPic)).fit().into(iv_header);
        tv_title.setText(d.productName);
        tv_price.setText(getString(R.string.beauty_price, d.priceStr));
        tv_price_overdue.setText(getString(R.string.beauty_price, d.oldPriceStr));
        // setFlags replaces all of the paint's flags with just the strike-through flag, so the old
        // price is drawn crossed out.
        tv_price_overdue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_price_tip.setText(getString(R.string.lisheng_yuan, d.salesPriceStr));
        tv_package_tips.setText(d.describe);
        tv_attention.setText(d.notice);
        tv_menum.setText(d.productSubName);
        // Requires d.merchant to be present. A detail without a merchant throws here, partway
        // through binding.
        tv_storename.setText(d.merchant.merchantName);
        tv_day_release.setText(getString(R.string.surplus_day, d.serviceDays));
        // The bottom bar repeats the current price and the old price, using the same price strings
        // as the header.
        shopPrice.setText(getString(R.string.beauty_price, d.priceStr));
        service_minutes.setText(getString(R.string.market_price, d.oldPriceStr));
        // The buy-notice row shows only when there is a URL. Both null and "" hide it, so its
        // click handler is never reached without one.
        ll_buy_notice.setVisibility(TextUtils.isEmpty(d.notesToBuyUrl) ? View.GONE : View.VISIBLE);

        // d.details must not be null. An empty list leaves the content area with no rows.
        addContentItems(d.details);
        UmengUtils.onEvent("package", "view", d.productName);
    }

    @Override
    public void openImChat(MerchantImResult.ImChatInfo d) {
        // Opens the chat screen for the merchant returned by loadImInfo, passing its IM id and
        // display name.
        RongUtils.gotoRongView(8, getContext(), d.imMerchantId, d.merchantName);
    }

    /**
     * One handler serves all five clickable views and chooses the action by view id. An id not
     * listed in the switch does nothing.
     */
    @OnClick({R.id.ll_store_name, R.id.tv_buy, R.id.ll_buy_notice, R.id.rl_customerserver, R.id.rl_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_store_name:
                Bundle bundle = new Bundle();
                // Opening the store needs packageDetail, so a click before the detail is bound has
                // no merchant id to pass.
                bundle.putLong("bundle_key_store_id", packageDetail.merchant.merchantId);
                J2WHelper.intentTo(StoreDetailsActivity.class, bundle);
                break;
            case R.id.rl_customerserver:
                // A click that comes before the detail arrives is ignored, so no IM request is
                // made.
                if(packageDetail != null) {
                    getPresenter().loadImInfo(packageDetail.merchant.merchantId);
                    UmengUtils.onEvent("IMPackage", "IMPackage", packageDetail.merchant.merchantName);
                }
                break;
            case R.id.tv_buy:
                // A userId above 0 is treated as logged in. A value of 0 or less sends the user to
                // the login screen instead of payment.
                if(UserConfig.getInstance().userId > 0L) {
                    bundle = new Bundle();
                    bundle.putInt("bundle_state", 4);
                    // The payment screen gets the package's timecardProductId under the
                    // package-code key, together with the state value set above.
                    bundle.putLong("bundle_key_package_code", packageDetail.timecardProductId);
                    this.intent2Activity(PayMoneyActivity.class, bundle);
                } else {
                    J2WHelper.intentTo(LoginActivity.class);
                }
                break;
            case R.id.ll_buy_notice:
                bundle = new Bundle();
                bundle.putString("BUNDLE_TITLE_KEY", getString(R.string.buy_notice));
                // The buy-notice screen gets its title from a string resource and its URL from the
                // bound detail.
                bundle.putString("BUNDLE_URL_KEY", packageDetail.notesToBuyUrl);
                bundle.putInt("BUNDLE_STATE", 72);
                J2WHelper.intentTo(WebViewActivity.class, bundle);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Clearing the container first means a second bind replaces the rows instead of adding to
     * them. One row is added per item, in list order.
     */
    private void addContentItems(List<PackageDetailResult.PackageContentItem> list) {
        ll_package_content.removeAllViews();
        PackageDetailResult.PackageContentItem item;
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            ll_package_content.addView(createContentView(item));
        }
    }

    /**
     * With a null root, the inflated row's own layout attributes are not applied. When the row is
     * added, the container gives it default layout params.
     */
    private View createContentView(PackageDetailResult.PackageContentItem  item) {
        View view = View.inflate(getContext(), R.layout.item_packagecontent, null);
        // These locals have the same names as the activity's header fields but are looked up
        // inside the row, so they never touch the header views.
        ImageView iv_header = (ImageView) view.findViewById(R.id.iv_header);
        ImageView iv_tag= (ImageView) view.findViewById(R.id.iv_tag);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
        tv_title.setText(item.commodityName);
        // A count of 3 shows as "x3".
        tv_count.setText(String.valueOf("x" + item.count));
        tv_price.setText(getString(R.string.beauty_price, item.priceStr));
        J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(item.headPic)).fit().into(iv_header);
        J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(item.serviceTypePic)).fit().into(iv_tag);
        // Each row gets its own listener, which holds this activity and that row's item.
        view.setOnClickListener(new PackageContentClickListener(this, item));
        return view;
    }
}
