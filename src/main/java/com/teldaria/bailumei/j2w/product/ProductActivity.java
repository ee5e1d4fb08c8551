/*
 * Hosts a product screen whose presenter, ProductPresenter, reads the launching intent's extras in
 * initData. The action bar holds a title, a right-hand group shown only for title codes 4 and 5, a
 * favorite star, share and back buttons, and an address row. Most work goes through the event bus.
 * Address clicks post a request, a favorite click posts ProductFavoriteEvent(3) once signed in,
 * and incoming favorite and address events update the star and the address text. Back from the
 * toolbar or the hardware key is diverted to an exit dialog while the payment fragment is
 * attached.
 */
package com.teldaria.bailumei.j2w.product;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.ProductEvent;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.order.fragment.PayMentFragment;
import com.teldaria.bailumei.j2w.product.presenter.IProductPresenter;
import com.teldaria.bailumei.j2w.product.presenter.ProductPresenter;
import com.teldaria.bailumei.j2w.userinfo.dialog.ShareDialog;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import org.apache.commons.lang.StringUtils;

@Presenter(value = {ProductPresenter.class })
public class ProductActivity extends J2WABActivity<IProductPresenter> implements IProductActivity {

    // These fields are assigned by ProductActivity$$ViewInjector and set back to null by its
    // reset.
    @InjectView(android.R.id.title)
    TextView title;

    @InjectView(R.id.iv_favorite)
    ImageView iv_favorite;

    @InjectView(R.id.action_bar_right)
    LinearLayout action_bar_right;

    @InjectView(R.id.ll_address)
    LinearLayout ll_address;

    @InjectView(R.id.ll_4addressclick)
    LinearLayout ll_4addressclick;

    @InjectView(R.id.tv_current_address)
    TextView tv_current_address;

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_left;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The extras may be null, and the presenter's readData receives them as they are.
        getPresenter().readData(getIntent().getExtras());
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white));
    }

    @Override
    public boolean isOpenEventBus() {
        // Returning true turns on the event bus for this activity, and the onEvent handlers below
        // depend on it.
        return true;
    }

    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        // String.valueOf renders a null value as the text "null".
        title.setText(String.valueOf(value));
        // Codes 4 and 5 show the right-hand action bar group; any other code hides it.
        switch (code) {
            case 4:
            case 5:
                showAndHideRight(true);
                break;
            default:
                showAndHideRight(false);
                break;
        }
    }

    @OnClick({ R.id.actionbar_left, R.id.iv_share, R.id.iv_favorite, R.id.ll_address, R.id.ll_4addressclick })
    public void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_left:
                // 支付页面打开时先弹出退出确认
                PayMentFragment payMentFragment = (PayMentFragment) getSupportFragmentManager().findFragmentByTag(PayMentFragment.class.getSimpleName());
                if (payMentFragment != null) {
                    payMentFragment.showExitDialog();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.iv_share:
                UmengUtils.uMengStatistics(this, "productInfo", "分享");
                J2WHelper.showDialog(ShareDialog.class);
                break;
            case R.id.iv_favorite:
                UmengUtils.uMengStatistics(this, "productInfo", "收藏");
                // A non-empty userName counts as signed in. Otherwise the login screen opens with
                // isFromFavorite set to true.
                if (StringUtils.isNotEmpty(AppConfig.getInstance().userName)) {
                    postFavorite(true);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromFavorite", true);
                    J2WHelper.intentTo(LoginActivity.class, bundle);
                }
                break;
            case R.id.ll_address:
            case R.id.ll_4addressclick:
                // The activity does not act on an address click itself; it only posts the event
                // for other subscribers.
                J2WHelper.eventPost(new ProductEvent.OnProductActivityAddressClick());
                break;
        }
    }

    public void onEvent(ProductEvent.OnProductPagerFragmentAddressChooes event) {
        tv_current_address.setText(event.address);
        // Text containing the search prompt gets color_ff0000 and any real address gets
        // color_999999. In both cases the address row becomes visible.
        if (event.address.contains("输入服务地址搜索附近")) {
            tv_current_address.setTextColor(getResources().getColor(R.color.color_ff0000));
        } else {
            tv_current_address.setTextColor(getResources().getColor(R.color.color_999999));
        }
        ll_address.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While PayMentFragment is present, the back key is consumed and the exit dialog opens
        // instead.
        PayMentFragment fragment = (PayMentFragment) getSupportFragmentManager().findFragmentByTag(PayMentFragment.class.getSimpleName());
        if (fragment != null && keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.showExitDialog();
            return true;
        }
        // Other keys, and back when no payment fragment is attached, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showAndHideRight(boolean flag) {
        if (flag) {
            action_bar_right.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the space the group took in the action bar.
            action_bar_right.setVisibility(View.GONE);
        }
    }

    @Override
    public void switchStar(boolean isFavorite) {
        if (isFavorite) {
            // The favorite state shows a fixed yellow icon, while the other state restores the
            // selector drawable.
            iv_favorite.setImageResource(R.drawable.icon_favorite_yellow);
        } else {
            iv_favorite.setImageResource(R.drawable.selector_favorite);
        }
    }

    @Override
    public void postFavorite(boolean isFavorite) {
        // Passing false does nothing. The star itself changes only when a ProductFavoriteEvent
        // with tag 1 or 2 arrives.
        if (isFavorite) {
            J2WHelper.eventPost(new ProductEvent.ProductFavoriteEvent(3));
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);
        // Only request code 44 is forwarded, as a ProductShareEvent carrying 44; other codes get
        // only the base handling.
        switch (requestCode) {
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
        // Only request code 40 is forwarded here, as a ProductShareEvent carrying 40.
        switch (requestCode) {
            case 40:
                J2WHelper.eventPost(new ProductEvent.ProductShareEvent(40));
                break;
            default:
                break;
        }
    }

    public void onEvent(ProductEvent.ProductFavoriteEvent event) {
        // Tag 3, which this activity posts itself from postFavorite, and any other tag leave the
        // star unchanged.
        if (event.tag == 1) {
            switchStar(true);
        } else if (event.tag == 2) {
            switchStar(false);
        }
    }

}
