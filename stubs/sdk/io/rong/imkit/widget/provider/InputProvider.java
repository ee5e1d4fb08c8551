package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

/**
 * Stand-in for the Rong Cloud IM kit input providers: the text bar and the extension buttons of a
 * conversation. The stand-in conversation offers the text bar only.
 */
public abstract class InputProvider {

    protected final RongContext context;

    InputProvider(RongContext context) {
        this.context = context;
    }

    public abstract static class MainInputProvider extends InputProvider {
        MainInputProvider(RongContext context) {
            super(context);
        }
    }

    public abstract static class ExtendProvider extends InputProvider {
        ExtendProvider(RongContext context) {
            super(context);
        }
    }
}
