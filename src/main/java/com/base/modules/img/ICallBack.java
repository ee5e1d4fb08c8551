/*
 * Callback pair for an image request: receives the loaded Bitmap on success, or an error.
 */
package com.base.modules.img;

import android.graphics.Bitmap;

public interface ICallBack {
 public void  onSuccess(Bitmap obj);
 public void onError();
}
