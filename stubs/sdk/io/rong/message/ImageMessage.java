package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for the Rong Cloud IM Image message: a media address.
 */
@MessageTag("RC:ImgMsg")
public class ImageMessage extends MessageContent {

    private final Uri uri;

    public ImageMessage(Uri uri) {
        this.uri = uri;
    }

    public Uri getRemoteUri() {
        return uri;
    }
}
