package com.github.lzyzsd.jsbridge;

/** Stand-in for the JS bridge library: receives the answer to a call. */
public interface CallBackFunction {
    void onCallBack(String data);
}
