package io.rong.imlib.model;

import io.rong.imlib.MessageTag;

/**
 * Stand-in for the Rong Cloud IM message: a content sent in a conversation, kept in memory.
 */
public class Message {

    public enum SentStatus {
        SENDING, SENT, FAILED
    }

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final MessageContent content;
    private SentStatus sentStatus = SentStatus.SENDING;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId, MessageContent content) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getObjectName() {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    /**
     * Always null here; the real message returns the extra string it was sent with.
     */
    public String getExtra() {
        return null;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }
}
