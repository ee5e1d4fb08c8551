package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

/** Stand-in for a Rong Cloud IM input extension button. */
public class ImageInputProvider extends InputProvider.ExtendProvider {
    public ImageInputProvider(RongContext context) {
        super(context);
    }
}
