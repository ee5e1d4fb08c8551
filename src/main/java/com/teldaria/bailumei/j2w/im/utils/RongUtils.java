/*
 * Opens RongIM screens from a numeric code: 8 starts a private chat, 12 the group sub-conversation
 * list and 4 the conversation list.
 */
package com.teldaria.bailumei.j2w.im.utils;

import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import j2w.team.common.log.L;

public class RongUtils {
    /***
     * 跳转到融云的界面
     * @param conversationType
     * @param context
     */
    public static void gotoRongView(int conversationType, Context context) {
        // Passes a null target id and title, so with code 8 the private chat is started with
        // nulls.
        gotoRongView(conversationType, context, null, null);
    }

    public static void gotoRongView(int conversationType, Context context, String targetId, String title) {
        // Any other code does nothing, and each branch is skipped when RongIM.getInstance()
        // returns null.
        switch (conversationType) {
            case 8:
                if (RongIM.getInstance() != null) {
                    L.i("开启融云会话界面......" + targetId + "   " + title);
                    RongIM.getInstance().startPrivateChat(context, targetId, title);
                }
                break;
            case 12:
                if (RongIM.getInstance() != null) {
                    L.i("开启融云会话子列表界面......");
                    RongIM.getInstance().startSubConversationList(context, Conversation.ConversationType.GROUP);
                }
                break;
            case 4:
                if (RongIM.getInstance() != null) {
                    L.i("开启融云会话列表界面......");
                    RongIM.getInstance().startConversationList(context);
                }
                break;
        }
    }
}
