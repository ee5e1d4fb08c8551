/*
 * Shows a coupon share screen and sends a link to one of two share targets. initData reads the
 * link, prompt, icon URL and an optional title and subtitle from the launching intent's extras,
 * shows the prompt and builds the WXShare helper. onShare later uses those fields. The built-in
 * share title and content are replaced only by non-empty extras. initData writes to title and
 * mCouponText, so both views must already be injected when it runs.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.wxapi.WXShare;
import com.umeng.socialize.media.UMImage;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * <p>
 * 功能:分享优惠券
 * <p>
 * 
 */
public class ShareActivity extends J2WABActivity {

    @InjectView(android.R.id.title)
    TextView title;

    @InjectView(R.id.coupon_text)
    TextView mCouponText;
    
    /**
     * Created in initWX, so a share tap only works after initData has run.
     */
    WXShare mWX;

    String orderId;
    String shareUrl;
    String prompt;
    String shareServerIconUrl;
    // 分享的标题
    private String shareTitle = "白鹭美上门美容体验超值大礼包~";
    // 分享的内容
    private String shareContent = "把美丽分享给最好的闺蜜！";

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_left;
    }

    @Override
    public int layoutId() {
        return R.layout.layout_share;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        super.initData(savedInstanceState);

        title.setText("红包");

        // 页面间的数据传递
        orderId = getIntent().getExtras().getString("share_order");
        shareUrl = getIntent().getExtras().getString("share_url");
        prompt = getIntent().getExtras().getString("share_prompt");
        shareServerIconUrl = getIntent().getExtras().getString("share_iconUrl");
        String shareServerTitle = getIntent().getExtras().getString("share_title");
        String shareServerSubTitle = getIntent().getExtras().getString("share_subtitle");
        // TextUtils.isEmpty treats both null and "" as empty, so an absent or blank server title
        // keeps the built-in default. The subtitle below follows the same rule.
        if (!TextUtils.isEmpty(shareServerTitle)) {
            shareTitle = shareServerTitle;
        }

        if (!TextUtils.isEmpty(shareServerSubTitle)) {
            shareContent = shareServerSubTitle;
        }
        mCouponText.setText(prompt);
        initWX();
    }

    private void initWX() {
        mWX = new WXShare();
        // The helper is bound to whatever activity J2WHelper's screen helper reports as current at
        // this point.
        mWX.initWXShare(J2WHelper.getScreenHelper().currentActivity());
    }

    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        // Copies any title set through the base class into the custom action-bar TextView.
        title.setText(String.valueOf(value));
    }

    @OnClick(R.id.actionbar_left)
    public void onActionbarLeft() {
        onBackPressed();
    }

    @OnClick({ R.id.share_timeline, R.id.share_session })
    public void onShare(View view) {
        // 分享图标
        UMImage pic = null;
        // A server icon URL wins. Without one, the bundled icon_coupon drawable is decoded into a
        // bitmap again on every tap.
        if (!TextUtils.isEmpty(shareServerIconUrl)) {
            pic = new UMImage(J2WHelper.getScreenHelper().currentActivity(), shareServerIconUrl);
        } else {
            pic = new UMImage(J2WHelper.getScreenHelper().currentActivity(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_coupon));
        }
        // share_timeline goes to share2Circle and share_session goes to share2Firend. Both get the
        // same image, title, content and link, and any other id does nothing.
        switch (view.getId()) {
        case R.id.share_timeline:
            mWX.share2Circle(pic, shareTitle, shareContent, shareUrl);
            break;
        case R.id.share_session:
            mWX.share2Firend(pic, shareTitle, shareContent, shareUrl);
            break;
        }
    }

}
