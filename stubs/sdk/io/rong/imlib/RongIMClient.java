/*
 * Every call answers synchronously from memory; the real client reaches the IM server and answers
 * most calls through callbacks.
 */
package io.rong.imlib;

import io.rong.imlib.TypingMessage.TypingStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Rong Cloud IM client (no registry serves it): called members only. There is no
 * IM server: a connected client keeps the messages of each conversation in memory, in the order sent.
 */
public class RongIMClient {

    /**
     * Only one code here; the real client has many.
     */
    public enum ErrorCode {
        UNKNOWN
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Answers the IM user id the token stands for. */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface OnReceivePushMessageListener {
        boolean onReceivePushMessage(PushNotificationMessage message);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> status);
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTED("Connect Success."), DISCONNECTED("Disconnected");

            private final String message;

            ConnectionStatus(String message) {
                this.message = message;
            }

            public String getMessage() {
                return message;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    static TypingStatusListener typingStatusListener;

    private final String userId;
    /**
     * Stored but never called here; the real client reports each connection change to it.
     */
    private ConnectionStatusListener connectionStatusListener;
    private final Map<String, List<Message>> conversations = new LinkedHashMap<String, List<Message>>();

    public RongIMClient(String userId) {
        this.userId = userId;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    /** A push is recorded by the hosted service's statistics; there is none here. */
    public static void recordNotificationEvent(String pushId) {
    }

    public String getCurrentUserId() {
        return userId;
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    /** No discussion is kept here. */
    public void getDiscussion(String discussionId, ResultCallback<Discussion> callback) {
        callback.onError(ErrorCode.UNKNOWN);
    }

    public synchronized void saveMessage(Message message) {
        String key = message.getConversationType().getName() + "/" + message.getTargetId();
        if (!conversations.containsKey(key)) {
            conversations.put(key, new ArrayList<Message>());
        }
        conversations.get(key).add(message);
    }

    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = conversations.get(type.getName() + "/" + targetId);
        return list == null ? new ArrayList<Message>() : new ArrayList<Message>(list);
    }

    /** The latest message of each conversation of this type. */
    public synchronized List<Message> getConversationList(Conversation.ConversationType type) {
        // Gives each conversation's last Message, not the Conversation objects the real client
        // returns.
        List<Message> last = new ArrayList<Message>();
        for (List<Message> list : conversations.values()) {
            if (list.get(0).getConversationType() == type) {
                last.add(list.get(list.size() - 1));
            }
        }
        return last;
    }
}
