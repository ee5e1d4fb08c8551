package com.github.lzyzsd.jsbridge;

/** Stand-in for the JS bridge library: answers a message no handler name claims with an empty answer. */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
