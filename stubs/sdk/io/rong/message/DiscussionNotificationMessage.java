package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for the Rong Cloud IM discussion notice (someone changed a group chat).
 */
public class DiscussionNotificationMessage extends MessageContent {

    private final String operator;

    public DiscussionNotificationMessage(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }
}
