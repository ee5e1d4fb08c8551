// Stand-in for the Umeng social SDK's WXCallbackActivity, the base of the app's WeChat callback
// activity: there is no WeChat client here to send callbacks, so if started it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
