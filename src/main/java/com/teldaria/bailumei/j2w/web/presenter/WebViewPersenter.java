/*
 * Hosts a web page inside an activity. readData copies the title, url, share fields, order id and
 * state from the launch bundle into fields, builds a WebFragment from the title, url, state and
 * order id, and commits it to the view tagged with the fragment's simple class name. postShareWeb
 * later sends the stored share fields as an ActionBarRightEvent, so it reflects whatever readData
 * stored. With a null bundle, the presenter shows a toast and finishes the activity, leaving
 * mWebFragment null.
 */
package com.teldaria.bailumei.j2w.web.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.event.WebEvent;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.web.IWebViewActivity;
import com.teldaria.bailumei.j2w.web.fragment.WebFragment;
import com.teldaria.bailumei.j2w.web.model.WebConstants;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public class WebViewPersenter extends BailumeiPresenter<IWebViewActivity> implements IWebViewPersenter {

    /**
     * Null until readData commits a fragment; getWebFragment returns it as is.
     */
    WebFragment mWebFragment;

    /**
     * These start empty, but Bundle.getString returns null for absent keys, so after readData any
     * of them can be null.
     */
    String title = "";
    String url = "";
    String shareUrl = "";
    String shareTitle = "";
    String shareSubTitle = "";
    String shareIconUrl = "";
    String orderId = "";

    @Override
    public void readData(Bundle bundle) {
        super.readData(bundle);
        if (bundle == null) {
            J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
            getView().activityFinish();
        }
        else {
            title = bundle.getString(WebConstants.BUNDLE_TITLE_KEY);
            url = bundle.getString(WebConstants.BUNDLE_URL_KEY);

            shareUrl = bundle.getString(WebConstants.BUNDLE_URL_SHARE_KEY);
            shareTitle = bundle.getString(WebConstants.BUNDLE_TITLE_SHARE_KEY);
            shareSubTitle = bundle.getString(WebConstants.BUNDLE_SHARECONTENT_KEY);
            shareIconUrl = bundle.getString(WebConstants.BUNDLE_SHAREICONURL_KEY);

            orderId = bundle.getString(WebConstants.BUNDLE_ORDERID_KEY);
            int state = bundle.getInt(WebConstants.BUNDLE_STATE);

            // orderId goes to the fragment, while the share fields stay here for postShareWeb.
            mWebFragment = WebFragment.getInstance(title, url, state, orderId);
            getView().commitFragment(mWebFragment, WebFragment.class.getSimpleName());

        }

    }

    @Override
    public WebFragment getWebFragment() {
        return mWebFragment;
    }

    @Override
    public void postShareWeb(int code) {
        // 发送事件通知，告诉发送给谁
        WebEvent.ActionBarRightEvent actionBarRightEvent = new WebEvent.ActionBarRightEvent();
        // The code is passed through unchanged; the share fields come from the last readData, or
        // stay empty strings if it never ran.
        actionBarRightEvent.code = code;
        actionBarRightEvent.url = shareUrl;
        actionBarRightEvent.title = shareTitle;
        actionBarRightEvent.shareSubTitle = shareSubTitle;
        actionBarRightEvent.shareIconUrl = shareIconUrl;
        J2WHelper.eventPost(actionBarRightEvent);
    }

}
