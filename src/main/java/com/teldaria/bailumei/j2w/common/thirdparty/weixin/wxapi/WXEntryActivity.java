/*
 * Takes WeChat callback handling entirely from Umeng's WXCallbackActivity, adding nothing.
 */
package com.teldaria.bailumei.j2w.common.thirdparty.weixin.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;


public class WXEntryActivity extends WXCallbackActivity {
}
