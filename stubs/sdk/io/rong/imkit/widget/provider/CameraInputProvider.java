package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

/** Stand-in for a Rong Cloud IM input extension button. */
public class CameraInputProvider extends InputProvider.ExtendProvider {
    public CameraInputProvider(RongContext context) {
        super(context);
    }
}
