/*
 * Callback contract: a varargs start hook returning an object, and a finish hook.
 */
package com.teldaria.bailumei.core;

public interface MTCallBack {

    public Object onCallBackStart(final Object... data);

    public void onCallBackFinish(Object data);
}
