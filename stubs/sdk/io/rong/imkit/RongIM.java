/*
 * Everything here happens at once on the calling thread with no server; the real kit connects and
 * sends over the network and answers through callbacks later.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Rong Cloud IM kit (no registry serves it): called members only. There is no IM
 * server: init starts the kit, connect opens a client for the IM user the token names (its
 * messages kept in memory), and the kit's screens are the app's activities reached by rong:// addresses.
 */
public class RongIM {

    private static RongIM instance;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static final Map<String, UserInfo> userInfoCache = new HashMap<String, UserInfo>();
    private static ConversationBehaviorListener conversationBehaviorListener;
    private static LocationProvider locationProvider;
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;

    private RongIMClient client;
    private OnSendMessageListener sendMessageListener;

    public static void init(Context context) {
        if (instance == null) {
            new RongContext(context);
            instance = new RongIM();
        }
    }

    /** Null until init. */
    public static RongIM getInstance() {
        return instance;
    }

    /**
     * The token itself becomes the user id and onSuccess is given the token, whereas the real kit
     * passes the user id the server resolves from it.
     */
    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        if (token == null || token.length() == 0) {
            callback.onTokenIncorrect();
            return null;
        }
        instance.client = new RongIMClient(token);
        callback.onSuccess(token);
        return instance.client;
    }

    /** Null until connected. */
    public RongIMClient getRongIMClient() {
        return client;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    /** Asks the app's provider (off the main thread, it may call the network). */
    public static UserInfo getUserInfo(String userId) {
        if (cacheUserInfo && userInfoCache.containsKey(userId)) {
            return userInfoCache.get(userId);
        }
        UserInfo info = userInfoProvider == null ? null : userInfoProvider.getUserInfo(userId);
        if (cacheUserInfo && info != null) {
            userInfoCache.put(userId, info);
        }
        return info;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return conversationBehaviorListener;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    /**
     * Stored but never called here, since no message ever arrives; the real kit calls it for each
     * incoming message.
     */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /** The stand-in conversation has the text bar only. */
    public static void setPrimaryInputProvider(InputProvider.MainInputProvider provider) {
    }

    /**
     * The providers are ignored here; the real kit shows them as extension buttons in
     * conversations of that type.
     */
    public static void resetInputExtensionProvider(Conversation.ConversationType type, InputProvider.ExtendProvider[] providers) {
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /** Nobody else writes here, so no count ever increases. */
    public void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener, Conversation.ConversationType... types) {
    }

    /** Sends from the connected user: the app's send listener may change or drop it, then it is kept. */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        Message message = new Message(type, targetId, client.getCurrentUserId(), content);
        if (sendMessageListener != null) {
            message = sendMessageListener.onSend(message);
        }
        if (message == null) {
            return null;
        }
        // Kept and marked SENT at once, with onSent given no error code; the real kit reports send
        // failures there.
        client.saveMessage(message);
        message.setSentStatus(Message.SentStatus.SENT);
        if (sendMessageListener != null) {
            sendMessageListener.onSent(message, null);
        }
        return message;
    }

    public void refreshDiscussionCache(Discussion discussion) {
    }

    /** No public accounts here. */
    public void startPublicServiceProfile(Context context, Conversation.ConversationType type, String targetId) {
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Uri.Builder uri = base(context).appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId);
        if (title != null) {
            uri.appendQueryParameter("title", title);
        }
        start(context, uri.build());
    }

    public void startSubConversationList(Context context, Conversation.ConversationType type) {
        start(context, base(context).appendPath("subconversationlist").appendQueryParameter("type", type.getName()).build());
    }

    public void startConversationList(Context context) {
        start(context, base(context).appendPath("conversationlist").build());
    }

    private static Uri.Builder base(Context context) {
        return Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon();
    }

    private static void start(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String url);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }

    public enum SentMessageErrorCode {
        NOT_IN_CHATROOM, NOT_IN_DISCUSSION, NOT_IN_GROUP, REJECTED_BY_BLACKLIST
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    /**
     * Location sharing in a chat: the chat screen hands the map a callback for the chosen point.
     */
    public interface LocationProvider {

        void onStartLocation(Context context, LocationCallback callback);

        interface LocationCallback {
            void onSuccess(LocationMessage message);
        }
    }
}
