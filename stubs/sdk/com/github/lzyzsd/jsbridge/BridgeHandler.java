package com.github.lzyzsd.jsbridge;

/** Stand-in for the JS bridge library: a Java handler the page calls by name. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
