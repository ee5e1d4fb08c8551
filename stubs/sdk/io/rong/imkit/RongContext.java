package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for the Rong Cloud IM kit context: the application context the kit was started with.
 */
public class RongContext extends ContextWrapper {

    private static RongContext instance;

    RongContext(Context base) {
        super(base.getApplicationContext());
        instance = this;
    }

    public static RongContext getInstance() {
        return instance;
    }
}
