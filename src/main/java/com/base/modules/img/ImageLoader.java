/*
 * Volley image loading whose extra factory wraps Volley's stock view-updating listener so an
 * ICallBack also hears how a load ended. The stock listener always runs first, so the ImageView
 * already shows the default, loaded or error image when the callback fires.
 */
package com.base.modules.img;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

/**
 * Volley's image loader, with a listener that also tells an ICallBack how the load ended.
 */
public class ImageLoader extends com.android.volley.toolbox.ImageLoader {

	public ImageLoader(RequestQueue queue, ImageCache imageCache) {
		super(queue, imageCache);
	}

	/** As getImageListener(view, defaultImageResId, errorImageResId), then callBack. */
	public static ImageListener getImageListener(final ImageView view, final int defaultImageResId,
			final int errorImageResId, final ICallBack callBack) {
		final ImageListener shown = getImageListener(view, defaultImageResId, errorImageResId);
		return new ImageListener() {
			@Override
			public void onResponse(ImageContainer response, boolean isImmediate) {
				shown.onResponse(response, isImmediate);
				Bitmap bitmap = response.getBitmap();
				// Volley can deliver a response whose bitmap is null, such as the immediate call
				// before the image has arrived, so onSuccess fires only once a bitmap is present.
				if (bitmap != null) {
					callBack.onSuccess(bitmap);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				shown.onErrorResponse(error);
				callBack.onError();
			}
		};
	}
}
