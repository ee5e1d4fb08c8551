// Stand-in for the Umeng social SDK's UMImage: a share picture given as a URL or a Bitmap. No
// share service is reached here, so nothing reads it back.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
