// Stand-in for the Youzan shop SDK's QueryError: a failed request's code and message. The stand-in
// SDK never fails, so none is made.
package com.youzan.sdk.http.engine;

public class QueryError {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
