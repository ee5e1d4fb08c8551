/*
 * Hosts a web page fragment under a custom action bar with back, close and share buttons. initData
 * hands the intent extras to the presenter, remembers the "BUNDLE_STATE" value and takes the
 * WebFragment the presenter supplies. Back presses, from both the action-bar arrow and the
 * hardware key, walk the WebView history before closing. Sharing splits on state 68: there the
 * page's bridge starts the share, and a later MyShareEvent stores a GoodsShareModel and opens
 * ShareDialog, whose buttons post that model as a WebEvent. Other states open the dialog at once
 * and let the presenter post the share.
 */
package com.teldaria.bailumei.j2w.web;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.WebEvent;
import com.teldaria.bailumei.j2w.userinfo.dialog.ShareDialog;
import com.teldaria.bailumei.j2w.web.fragment.WebFragment;
import com.teldaria.bailumei.j2w.web.presenter.IWebViewPersenter;
import com.teldaria.bailumei.j2w.web.presenter.WebViewPersenter;
import com.youzan.sdk.model.goods.GoodsShareModel;

import j2w.team.common.log.L;
import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

/**
 * 承载 WebFragment 的网页页面, 带返回、关闭和分享按钮
 */
@Presenter(WebViewPersenter.class)
public class WebViewActivity extends J2WABActivity<IWebViewPersenter> implements IWebViewActivity {

    /** 分享按钮 */
    @InjectView(R.id.actionbar_right)
    ImageView actionbar_right;
    
    /** 关闭按钮 */
    @InjectView(R.id.tv_close)
    public TextView tv_close;
    
    /**
     * Filled by the generated injector from the action-bar layout; setActionbarTitle writes the
     * page title into it.
     */
    @InjectView(android.R.id.title)
    TextView title;

    private WebFragment webFragment;
    /**
     * Copy of the "BUNDLE_STATE" extra read once in initData; the dialog callbacks compare it with
     * 68 to choose the share path.
     */
    private int state;

    @Override
    public int actionBarLayoutID() {
        return R.layout.webview_title;
    }

    /**
     * The presenter reads the extras before getWebFragment is called. The share button starts
     * visible until setActionbarTitle decides by type.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    	actionbar_right.setVisibility(View.VISIBLE);
    	Bundle bundle = this.getIntent().getExtras();
    	getPresenter().readData(bundle);
    	state = bundle.getInt("BUNDLE_STATE");
    	webFragment = getPresenter().getWebFragment();
    }

    @Override
    public boolean activityState() {
        return super.activityState();
    }
    
    @OnClick({ R.id.actionbar_left, R.id.actionbar_right, R.id.tv_close })
    public void onMenuItemClick(View view) {
        switch (view.getId()) {
            /** UI返回上一次页面 */
            case R.id.actionbar_left :
                // A null WebView is treated like an empty history, so the activity finishes.
                WebView v = webFragment.getWebview();
                if (v != null && v.canGoBack()) {
                    v.goBack();
                } else {
                    finish();
                }
                break;
            /** UI操作(关闭页面) */
            case R.id.tv_close :
                finish();
                break;

            /** UI操作, 分享 */
            case R.id.actionbar_right :
                 // 有赞商品页由网页发起分享, 其余直接弹出分享dialog
                if (getIntent().getExtras().getInt("BUNDLE_STATE") == 68) {
                	webFragment.getBridge().sharePage();
                } else {
                    J2WHelper.showDialog(ShareDialog.class);
                }
                break;
        }
    }

    @Override
    public void setActionbarTitle(Object object, int type) {
        super.setActionbarTitle(object, type);
        title.setText(String.valueOf(object));
        // Only types 4, 28, 32 and 68 keep the share button; e.g. type 4 shows it, type 5 hides
        // it.
        switch (type) {
        case 4:
        case 28:
        case 32:
        case 68:
        	actionbar_right.setVisibility(View.VISIBLE);
        	break;
        default:
        	actionbar_right.setVisibility(View.GONE);
        	break;
		}
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);
        // Only request code 44 from the positive button is handled; any other code gets nothing
        // beyond the superclass.
        if(requestCode == 44) {
        	if(state == 68) {
    			postYouzanShare(44);
    		} else {
    			getPresenter().postShareWeb(44);
    		}
        }
       
    }
    
    @Override
    public void onNegativeButtonClicked(int requestCode) {
        super.onNegativeButtonClicked(requestCode);
        // Mirrors the positive case for request code 40 on the negative button.
        if(requestCode == 40) {
        	if(state == 68) {
        		postYouzanShare(40);
        	} else {
        		getPresenter().postShareWeb(40);
        	}
        }
    }

    /**
     * Share data delivered by MyShareEvent. It stays null until the page has sent one, and until
     * then postYouzanShare posts nothing.
     */
    private GoodsShareModel model;
    
    /**
     * Copies the stored model's link, title, description and image URL into an ActionBarRightEvent
     * tagged with the button's request code, and posts it on the event bus.
     */
    private void postYouzanShare(int requestCode) {
    	if(model != null) {
    		WebEvent.ActionBarRightEvent rightEvent = new WebEvent.ActionBarRightEvent();
    		rightEvent.code = requestCode;
    		rightEvent.url = model.getLink();
    		rightEvent.title = model.getTitle();
    		rightEvent.shareSubTitle = model.getDesc();
    		rightEvent.shareIconUrl = model.getImgUrl();
    		J2WHelper.eventPost(rightEvent);
    	}
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean result = false ;
    	if(keyCode == KeyEvent.KEYCODE_BACK){
    		// Found only if the fragment was committed under its class simple name as tag.
    		WebFragment webCurrent = (WebFragment) getFManager().findFragmentByTag(WebFragment.class.getSimpleName());
    		// 当前Fragment非空
    		if (webCurrent != null) {
    			WebView webView = webCurrent.getWebview();
            	// 当前webview已存在
    			if(webView != null) {
    				// 可以后退则返回web的上一个页面
    				if (webView.canGoBack()) {
    					webView.goBack();
    				} else {
    					activityFinish();
    				}
    			} else {
    				activityFinish();
    			}
    		} else {
    			activityFinish();
    		}
    		// The back key is always consumed here, so the superclass never sees it.
    		result = true ;
        }else{
            result = super.onKeyDown(keyCode, event);
        }
        return result ;
    }
    /**fragment像activity传递数据*/
    public void onEvent(WebEvent.MyShareEvent event) {
    	L.i("WebViewAcitivty*****************接收到分享事件");
    	model = event.model;
    	if(J2WHelper.getScreenHelper().currentActivity() instanceof WebViewActivity) {
    		J2WHelper.showDialog(ShareDialog.class);
    	}
    }
    
    @Override
    public boolean isOpenEventBus() {
    	return true;
    }
}
