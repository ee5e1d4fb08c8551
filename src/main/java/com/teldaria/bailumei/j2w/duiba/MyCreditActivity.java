/*
 * Shows the credit-mall page with an extra "积分规则" label in the navigation bar; tapping it opens
 * the rule URL from UserConfig in WebViewActivity. onCreate registers the activity with the
 * J2WHelper screen stack and wires the rule label and the close button. When an "inUrl" extra is
 * present, it also opens another instance of the same class on that URL, with request code 100.
 * The close button finishes the activities, then pops the stack back to HomeActvity.
 */
package com.teldaria.bailumei.j2w.duiba;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.web.WebViewActivity;

import j2w.team.mvp.presenter.J2WHelper;

/**
 * 积分商城主页 Activity
 */
public class MyCreditActivity extends CreditActivity {

    TextView ruleText;
    String ruleUrl;

    @Override
    protected void initNavigationBar() {
        super.initNavigationBar();

        ruleText = new TextView(this);
        ruleText.setText("积分规则");
        ruleText.setTextColor(getResources().getColor(R.color.color_61c1bd));
        ruleText.setTextSize(15);
        mNavigationBar.addView(ruleText);
        // The cast holds only if mNavigationBar gives its children RelativeLayout.LayoutParams.
        // The rules right-align the label, centre it vertically and keep it 10dp from the right
        // edge.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ruleText.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.setMargins(0, 0, dip2px(this, 10), 0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ruleUrl = UserConfig.getInstance().ruleUrl;

        String inUrl = getIntent().getStringExtra("inUrl");

        J2WHelper.getScreenHelper().pushActivity(this);

        // ruleText is set only in initNavigationBar, so this check skips the listener when that
        // method has not run before this point.
        if (ruleText != null) {
            ruleText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // An empty or null rule URL makes the tap do nothing.
                    if (!TextUtils.isEmpty(ruleUrl)) {

                        Bundle b = new Bundle();
                        b.putString("BUNDLE_URL_KEY", ruleUrl);
                        b.putInt("BUNDLE_STATE", 48);
                        J2WHelper.intentTo(WebViewActivity.class, b);

                    }
                }
            });
        }

        tv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finishAllActivity();
                J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
            }
        });

        if (!TextUtils.isEmpty(inUrl)) {

            Intent intent = new Intent();
            intent.setClass(this, getClass());
            intent.putExtra("navColor", navColor);
            intent.putExtra("titleColor", titleColor);
            // This rewrites this activity's own url field; the new intent carries inUrl instead.
            if (url != null) {
                url = url.replace("dbnewopen", "none");
            }

            intent.putExtra("url", inUrl);
            startActivityForResult(intent, 100);

        }

    }
}
