/*
 * Hosts a BridgeWebView that exchanges messages with page JavaScript and lets the page pick an
 * image from the device. On init it registers itself as the native handler named Ss, sends
 * serialized data to the page's Ss handler and a plain Hh message. File inputs go through
 * FileChooserChromeClient, which stores the WebView's callback, launches an image picker and
 * answers that callback once in onActivityResult.
 */
package com.teldaria.bailumei.j2w.jsbridge.fragment;

import com.teldaria.bailumei.j2w.common.utils.DataSerializer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import butterknife.InjectView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.teldaria.bailumei.R;

import j2w.team.common.log.L;
import j2w.team.mvp.fragment.J2WFragment;

public class JsBridgeWebViewFragment extends J2WFragment implements BridgeHandler, CallBackFunction,IJsBridgeWebViewFragment {
    @InjectView(R.id.bridge_web) BridgeWebView bridge_web;

    @Override
    public int layoutId() {
        return R.layout.fragment_jsbridgewebfragment;
    }

    public static JsBridgeWebViewFragment newInstance(){
        return new JsBridgeWebViewFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bridge_web.setWebChromeClient(new FileChooserChromeClient());
        bridge_web.registerHandler("Ss",this);
        bridge_web.setDefaultHandler(new DefaultHandler());

        // The page's answer comes back through this fragment's onCallBack, which ignores it.
        bridge_web.callHandler("Ss", new DataSerializer().serialize("对象数据"), this);


        bridge_web.send("Hh");
    }


    @Override
    public void handler(String data, CallBackFunction function) {
        L.e("handler data---->>>"+data);
        function.onCallBack("填什么呢????????");
        
    }


    @Override
    public void onCallBack(String data) {

    }


    /**
     * Set by openFileChooser and cleared after one result, so it holds only the latest request.
     */
    ValueCallback<Uri> filePathCallback;

    class FileChooserChromeClient extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            openFileChooser(uploadFile);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
            openFileChooser(uploadFile);
        }

        /**
         * All overloads end here, so acceptType and capture are ignored and only images are
         * offered.
         */
        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            filePathCallback = uploadFile;
            openImageChooser();
        }
    }

    public void openImageChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        // Request code 111 must match the check in onActivityResult.
        startActivityForResult(i, 111);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 111 && filePathCallback != null) {              //选择图片
            // The WebView receives null unless data is present and resultCode is RESULT_OK.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            filePathCallback.onReceiveValue(result);
            // Nulling it means a later result for code 111 with no new chooser request is ignored.
            filePathCallback = null;
        }
    }





}
