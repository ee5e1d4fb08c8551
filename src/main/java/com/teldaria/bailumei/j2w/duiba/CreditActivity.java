/*
 * Activity that builds its whole UI in code: a 50 dp bar with back and close text buttons and the
 * page title, above a WebView that loads the url extra and keeps link clicks inside itself. Bar
 * colours come from the navColor and titleColor extras, defaulting to white and black. Each
 * instance pushes itself onto a static stack in onCreate and removes itself in onDestroy. Close
 * finishes every instance on that stack, while back walks the web history before finishing only
 * this one.
 */
package com.teldaria.bailumei.j2w.duiba;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Stack;

/**
 * 兑吧积分商城页面：顶部导航栏（返回、标题、关闭）+ WebView。
 * extras: "url" 页面地址，"navColor" 导航栏背景色，"titleColor" 标题及按钮颜色（如 "#61c1bd"）
 */
public class CreditActivity extends Activity {

    /**
     * 打开中的积分商城页面
     */
    private static Stack<CreditActivity> activityStack;

    protected String url;

    protected String navColor;

    protected String titleColor;

    protected RelativeLayout mNavigationBar;

    protected TextView mTitle;

    protected TextView mBackView;

    protected TextView tv_close;

    protected WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before initNavigationBar, which parses the two colours. A missing url
        // extra leaves url null.
        url = getIntent().getStringExtra("url");
        navColor = getIntent().getStringExtra("navColor");
        titleColor = getIntent().getStringExtra("titleColor");

        // Created on first use and shared by every instance in the process.
        if (activityStack == null) {
            activityStack = new Stack<CreditActivity>();
        }
        activityStack.push(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        // Must run before addView because it creates mNavigationBar.
        initNavigationBar();
        layout.addView(mNavigationBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(this, 50)));

        mWebView = new WebView(this);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this view and returning true keeps link clicks inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bar title follows the title of each page that finishes loading.
                mTitle.setText(view.getTitle());
            }
        });
        // Zero height with weight 1 lets the WebView fill all space below the bar.
        layout.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(layout);
        mWebView.loadUrl(url);
    }

    /**
     * 创建导航栏：左侧返回、关闭，中间标题
     */
    protected void initNavigationBar() {
        // A missing extra uses the default. A given value must be in a form Color.parseColor
        // accepts, such as "#61c1bd", or it throws IllegalArgumentException.
        int navBg = navColor == null ? Color.WHITE : Color.parseColor(navColor);
        int textColor = titleColor == null ? Color.BLACK : Color.parseColor(titleColor);

        mNavigationBar = new RelativeLayout(this);
        mNavigationBar.setBackgroundColor(navBg);

        mBackView = new TextView(this);
        // The id lets the close button be placed RIGHT_OF the back button.
        mBackView.setId(1);
        mBackView.setText("返回");
        // setTextSize(float) takes sp units.
        mBackView.setTextSize(15);
        mBackView.setTextColor(textColor);
        mBackView.setGravity(Gravity.CENTER_VERTICAL);
        mBackView.setPadding(dip2px(this, 10), 0, dip2px(this, 10), 0);
        mBackView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mNavigationBar.addView(mBackView, backParams);

        tv_close = new TextView(this);
        tv_close.setText("关闭");
        tv_close.setTextSize(15);
        tv_close.setTextColor(textColor);
        tv_close.setGravity(Gravity.CENTER_VERTICAL);
        tv_close.setPadding(0, 0, dip2px(this, 10), 0);
        tv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finishAllActivity();
            }
        });
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Close sits right after back on the left. The title is centred in the bar on its own.
        closeParams.addRule(RelativeLayout.RIGHT_OF, mBackView.getId());
        mNavigationBar.addView(tv_close, closeParams);

        mTitle = new TextView(this);
        mTitle.setTextSize(18);
        mTitle.setTextColor(textColor);
        mTitle.setSingleLine(true);
        // Capped at 200 dp and kept to one line so long page titles stay in the middle.
        mTitle.setMaxWidth(dip2px(this, 200));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mNavigationBar.addView(mTitle, titleParams);
    }

    /**
     * 网页可后退时后退，否则关闭本页
     */
    protected void onBackClick() {
        // Web history is used up before the activity finishes.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key acts like the bar's back button. Returning true stops the default
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Keeps only live instances on the stack. Instances already popped by finishAllActivity
        // are simply not found.
        activityStack.remove(this);
        super.onDestroy();
    }

    /**
     * 关闭所有积分商城页面
     */
    protected void finishAllActivity() {
        // Pops and finishes from the newest instance down, leaving the stack empty. finish only
        // schedules destruction, so each onDestroy runs later.
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }

    /**
     * Rounds to the nearest pixel: 50 dp at density 2.75 is 137.5 + 0.5, so 138.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
