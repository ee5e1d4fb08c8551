package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

/** Stand-in for the Rong Cloud IM text input bar. */
public class TextInputProvider extends InputProvider.MainInputProvider {
    public TextInputProvider(RongContext context) {
        super(context);
    }
}
