package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

/** Stand-in for a Rong Cloud IM input extension button. */
public class LocationInputProvider extends InputProvider.ExtendProvider {
    public LocationInputProvider(RongContext context) {
        super(context);
    }
}
