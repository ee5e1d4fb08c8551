/*
 * View methods that ConversationActivity implements: updateUI receives the conversation type,
 * target id and title, and enterFragment opens that conversation.
 */
package com.teldaria.bailumei.j2w.im;

import io.rong.imlib.model.Conversation;

import j2w.team.mvp.J2WIViewABActivity;

public interface IConversationActivity extends J2WIViewABActivity {
  void updateUI(Conversation.ConversationType mConversationType,String mTargetId,String mTitleStr);
  void enterFragment(Conversation.ConversationType mConversationType,String mTargetId);
}
