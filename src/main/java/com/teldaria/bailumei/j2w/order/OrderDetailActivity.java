/*
 * Hosts the order detail fragment under a custom action bar. The fragment calls
 * setActionbarRightVisiable to show or hide the right-hand action and to hand over the share data.
 * When tapped, the right action packs that data into a Bundle for the share screen. The left
 * button posts an event to reload the orders fragment and then goes back. Showing the action also
 * opens the prompt screen for users whose isNotNewer flag is false.
 */
package com.teldaria.bailumei.j2w.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.event.OrderEvent;
import com.teldaria.bailumei.j2w.common.model.IBundleData;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.order.fragment.OrderDetailFragment;
import com.teldaria.bailumei.j2w.splash.guide.PromptActivity;
import com.teldaria.bailumei.j2w.userinfo.ShareActivity;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;

public class OrderDetailActivity extends J2WABActivity implements IOrderDetailActivity, IBundleData {

    /**
     * Share prompt text, kept with the other share fields until the right action is tapped.
     */
    String     SHARE_TIP;
    /**
     * Set from the visibility argument, and cleared when the title equals the place-order string.
     */
    boolean           isShowMenu;
    @InjectView(android.R.id.title)
    TextView  title;
    @InjectView(R.id.actionbar_string_right)
    TextView  actionbar_string_right;

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_left_regist;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        commitFragment(OrderDetailFragment.getInstance());
    }

    @OnClick({ R.id.actionbar_left, R.id.actionbar_string_right })
    public void onActionBarClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_left:
                // Posted before going back, so the orders fragment is told to reload.
                J2WHelper.eventPost(new HomeEvent.LoadOrderFragment());
                this.onBackPressed();
                break;
            case R.id.actionbar_string_right:
                Bundle bundle = new Bundle();
                // These are the keys the share screen receives. A field not yet set by
                // setActionbarRightVisiable goes in as null.
                bundle.putString("share_order", orderId);
                bundle.putString("share_url", url);
                bundle.putString("share_prompt", SHARE_TIP);
                bundle.putString("share_iconUrl", shareIconUrl);
                bundle.putString("share_title", shareTitle);
                bundle.putString("share_subtitle", shareSubTitle);
                J2WHelper.intentTo(ShareActivity.class, bundle);
                break;
        }

    }

    @Override
    public Bundle getBundleData() {
        // Gives the fragment the extras of the launching intent, which are null when there are
        // none.
        return this.getIntent().getExtras();
    }

    /**
     * 判断actionbar 显示/隐藏
     *
     * @param visiable
     */
    public void setActionbarRightVisiable(int visiable, String url, String orderId, String shareTip, String shareIconUrl, String shareTitle, String shareSubTitle) {
        // Any value other than View.VISIBLE, such as View.INVISIBLE, hides the action with GONE.
        isShowMenu = visiable == View.VISIBLE ? true : false;
        actionbar_string_right.setVisibility(isShowMenu ? View.VISIBLE : View.GONE);
        actionbar_string_right.setText("发红包");
        this.url = url;
        this.orderId = orderId;
        this.SHARE_TIP = shareTip;
        this.shareIconUrl = shareIconUrl;
        this.shareTitle = shareTitle;
        this.shareSubTitle = shareSubTitle;
        // The prompt opens every time the action is shown, for as long as the user flag stays
        // false.
        if (visiable == View.VISIBLE) {
            showNewerHelpDialog();
        }
    }

    private void showNewerHelpDialog() {
        final boolean isNotNewer = UserConfig.getInstance().isNotNewer;
        if (isNotNewer == false) {
            J2WHelper.intentTo(PromptActivity.class);
        }
    }

    String url;
    String orderId;
    String shareIconUrl;
    String shareTitle;
    String shareSubTitle;

    @Override
    public void setActionbarTitle(Object obj, int color) {
        super.setActionbarTitle(obj, color);
        title.setText(String.valueOf(obj));
        // Compares the string form of obj, so a non-String title is matched through its toString.
        if (String.valueOf(obj).equals(getString(R.string.place_order))) {
            isShowMenu = false;
        }
    }

    private void postUnionPayEvent() {
        J2WHelper.eventPost(new OrderEvent.UnionPay());
    }

}
