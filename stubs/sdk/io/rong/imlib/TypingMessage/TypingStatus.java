package io.rong.imlib.TypingMessage;

/**
 * Stand-in for the Rong Cloud IM typing status: the message type the other side is typing.
 */
public class TypingStatus {

    private final String typingContentType;

    public TypingStatus(String typingContentType) {
        this.typingContentType = typingContentType;
    }

    public String getTypingContentType() {
        return typingContentType;
    }
}
