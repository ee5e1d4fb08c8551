/*
 * Keeps content and extra exactly as the constructor receives them.
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for the Rong Cloud IM picture-and-text message.
 */
public class RichContentMessage extends MessageContent {

    private final String content;
    private final String extra;

    public RichContentMessage(String content, String extra) {
        this.content = content;
        this.extra = extra;
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }
}
