package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.message.LocationMessage;

/**
 * Stand-in for the Rong Cloud IM kit (no registry serves it): called members only. The app never
 * connects to an IM server here, so, as the kit does before it is initialised, getInstance()
 * answers null and callers skip the chat screens.
 */
public class RongIM {

    public static RongIM getInstance() {
        return null;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
    }

    public void startSubConversationList(Context context, Conversation.ConversationType type) {
    }

    public void startConversationList(Context context) {
    }

    /**
     * Location sharing in a chat: the chat screen hands the map a callback for the chosen point.
     */
    public interface LocationProvider {

        interface LocationCallback {
            void onSuccess(LocationMessage message);
        }
    }
}
