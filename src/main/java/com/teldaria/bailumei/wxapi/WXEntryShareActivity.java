/*
 * Shows a coupon page with two highlighted spans of text and lets the user share a coupon link to
 * WeChat Moments or to a single chat. onCreate reads orderId and url from the launching intent's
 * extras, so that intent must carry extras. It builds shareUrl from those extras and the current
 * user id, then calls initWX to create the WXShare helper. onClick later uses that helper and
 * shareUrl, so both must be set before any tap.
 */
package com.teldaria.bailumei.wxapi;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTActivity;
import com.teldaria.bailumei.core.http.MTHttpUrl;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.umeng.socialize.media.UMImage;

import j2w.team.mvp.presenter.J2WHelper;

public class WXEntryShareActivity extends MTActivity implements View.OnClickListener {
    
    private String shareTitle = "新年新颜：领个红包，做个美容";
    private String shareContent = "1000万红包，20天发完，白鹭美又任性了！";
    private TextView mCouponText, mShareFriend, mShareSession;
    /**
     * Static fields are shared by every instance, and each onCreate overwrites them with the
     * newest intent's values.
     */
    public static String orderId;
    public static String url;
    private WXShare mWX;
    private String shareUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mt_coupon);
        findViewById(R.id.back).setOnClickListener(this);
        mCouponText = (TextView) findViewById(R.id.coupon_text);
        mShareFriend = (TextView) findViewById(R.id.share_timeline);
        mShareSession = (TextView) findViewById(R.id.share_session);
        orderId = getIntent().getExtras().getString("orderId");
        url = getIntent().getExtras().getString("url");
        SpannableStringBuilder builder = new SpannableStringBuilder(mCouponText.getText()
                .toString());
        
        ForegroundColorSpan purpleSpan = new ForegroundColorSpan(getResources().getColor(
                R.color.purple_color));
        
        ForegroundColorSpan purpleSpan1 = new ForegroundColorSpan(getResources().getColor(
                R.color.purple_color));
        
        // Offsets are character indices into the layout's coupon text, and setSpan throws if that
        // text is shorter than 32 characters. Two separate span objects are needed because setting
        // the same span object again moves it instead of adding a second range.
        builder.setSpan(purpleSpan, 15, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(purpleSpan1, 26, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        mCouponText.setText(builder);
        
        mShareFriend.setOnClickListener(this);
        mShareSession.setOnClickListener(this);
        // The values are appended as query parameters, for example url "a" with userId 5 and
        // orderId 9 gives WEBAUTH + "a?userId=5&orderId=9".
        shareUrl = MTHttpUrl.WEBAUTH + url + "?userId=" + UserConfig.getInstance().userId + "&orderId=" + orderId;
        initWX();
    }
    
    /**
     * This must run before any share click, because onClick dereferences mWX.
     */
    private void initWX(){
        mWX = new WXShare();
        mWX.initWXShare(J2WHelper.getScreenHelper().currentActivity());
    }
    
    @Override
    public String getPageName() {
        return null;
    }
    
    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            
            case R.id.share_timeline:
                // The coupon bitmap is decoded again on each tap rather than cached.
                UMImage imag = new UMImage(J2WHelper.getScreenHelper().currentActivity(),
                        BitmapFactory.decodeResource(getResources(), R.drawable.icon_coupon));
                mWX.share2Circle(imag, shareTitle, shareContent, shareUrl);
                break;
            
            case R.id.share_session:
                UMImage image = new UMImage(J2WHelper.getScreenHelper().currentActivity(),
                        BitmapFactory.decodeResource(getResources(), R.drawable.icon_coupon));
                mWX.share2Firend(image, shareTitle, shareContent, shareUrl);
                break;
            
            default:
                break;
        }
    }
}
