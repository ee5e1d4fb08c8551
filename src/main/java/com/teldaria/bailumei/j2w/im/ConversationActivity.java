/*
 * Activity that shows one Rong IM conversation. initData creates a Handler whose callback is this
 * activity, then hands the launch intent to the presenter. Through the view methods, updateUI
 * stores the conversation type, target id and title, then registers for typing events, and
 * enterFragment points the embedded ConversationFragment at the conversation. Typing callbacks
 * post RongConstant codes to mHandler, and handleMessage swaps the title text on that handler's
 * looper.
 */
package com.teldaria.bailumei.j2w.im;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.im.model.RongConstant;
import com.teldaria.bailumei.j2w.im.presenter.ConversationPresenter;
import com.teldaria.bailumei.j2w.im.presenter.IConversationPresenter;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.UserConfig;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.TypingMessage.TypingStatus;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.Collection;

/**
 * @Description: 融云会话界面Activity
 */
@Presenter(ConversationPresenter.class)
public class ConversationActivity extends J2WABActivity<IConversationPresenter> implements Handler.Callback,
                                                                                           IConversationActivity, RongIMClient.TypingStatusListener {

  /**
   * Title to restore when the other side stops typing.
   */
  private String                   mTitleStr;
  /**
   * Set in updateUI. Incoming typing events are matched against this id and mConversationType.
   */
  String                           mTargetId;
  private Conversation.ConversationType mConversationType;
  @InjectView(android.R.id.title) TextView                         title;
  /**
   * Created in initData with this activity as the callback. It must exist before any typing event
   * arrives.
   */
  Handler mHandler;

  @Override
  public int layoutId() {
    return R.layout.layout_conversation;
  }

  @Override
  public int actionBarLayoutID() {
    return R.layout.new_layout_title_left;
  }

  @Override
  public void initData(Bundle arg0) {
    mHandler = new Handler(this);
    getPresenter().readingData(getIntent());
  }

  @Override
  public void updateUI(Conversation.ConversationType mConversationType, String mTargetId, String mTitleStr) {
    this.mTitleStr = mTitleStr;
    this.mConversationType = mConversationType;
    this.mTargetId = mTargetId;
    title.setText(this.mTitleStr);
    isPushMessage(getIntent());
    // The listener is registered only after the fields above are set, so typing events always have
    // a conversation to compare against.
    RongIMClient.setTypingStatusListener(this);
  }

  @Override
  public void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {
    ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(
                                      R.id.conversation);
    Uri uri = Uri.parse("rong://" + this.getApplicationInfo().packageName).buildUpon()
              .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
              .appendQueryParameter("targetId", mTargetId).build();
    fragment.setUri(uri);
  }

  /**
   * 推送过来的逻辑
   *
   */
  private void isPushMessage(Intent intent) {
    // Requires intent data to be non-null. If the scheme is rong and a push parameter is present,
    // only push=true records the notification with pushId and reconnects. In every other case, a
    // reconnect happens only when RongIM or its client is missing.
    if (intent.getData().getScheme().equals("rong") && intent.getData().getQueryParameter("push") != null) {
      if (intent.getData().getQueryParameter("push").equals("true")) {
        RongIMClient.recordNotificationEvent(intent.getData().getQueryParameter("pushId"));
        enterActivity();
      }
    } else if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
      enterActivity();
    }
  }

  private void enterActivity() {
    // A positive userId reconnects through the presenter. Otherwise the user is sent to
    // LoginActivity and this screen closes.
    if (UserConfig.getInstance().userId > 0) {
      getPresenter().reConnectIM();
    } else {
      J2WHelper.intentTo(LoginActivity.class);
      finish();
    }
  }

  @Override
  protected void onDestroy() {
    // The typing listener is set statically, so it is cleared here to stop callbacks from reaching
    // a destroyed activity.
    RongIMClient.setTypingStatusListener(null);
    super.onDestroy();
  }

  @OnClick(R.id.actionbar_left)
  public void onItemViewClick(View view) {
    activityFinish();
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Unknown codes leave the title as it is. The method always reports the message as handled.
    switch (msg.what) {
    case RongConstant.SET_TARGETID_TITLE:
      title.setText(mTitleStr);
      break;
    case RongConstant.SET_TEXT_TYPING_TITLE:
      title.setText(getString(R.string.conversation_text_input));
      break;
    case RongConstant.SET_VOICE_TYPING_TITLE:
      title.setText(getString(R.string.conversation_voice_input));
      break;
    }

    return true;
  }

  @Override
  public void onTypingStatusChanged(Conversation.ConversationType mConversationType, String mTargetId,
                                    Collection<TypingStatus> status) {
    // Events for any other conversation are ignored.
    if (mConversationType.equals(this.mConversationType)
        && this.mTargetId.equals(mTargetId)) {
      if (status.size() > 0) {
        // Only the first status in the collection decides the title.
        TypingStatus typingStatus = status.iterator().next();
        String type = typingStatus.getTypingContentType();
        // The content type is compared with the MessageTag values of TextMessage and VoiceMessage.
        // Any other type leaves the title unchanged.
        MessageTag textTag = TextMessage.class.getAnnotation(MessageTag.class);
        MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);
        if (type.equals(textTag.value())) {
          mHandler.sendEmptyMessage(RongConstant.SET_TEXT_TYPING_TITLE);
        } else if (type.equals(voiceTag.value())) {
          mHandler.sendEmptyMessage(RongConstant.SET_VOICE_TYPING_TITLE);
        }
      } else {
        // An empty status collection means typing stopped, so the stored title is restored.
        mHandler.sendEmptyMessage(RongConstant.SET_TARGETID_TITLE);
      }
    }
  }

}
