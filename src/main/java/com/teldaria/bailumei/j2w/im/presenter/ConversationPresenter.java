/*
 * Reads the conversation type, target id and title from the data URI of the opening intent and
 * passes them to the view, then on reconnect enters the conversation with the same stored values,
 * so readingData must run before reConnectIM.
 */
package com.teldaria.bailumei.j2w.im.presenter;

import android.content.Intent;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.im.IConversationActivity;

import io.rong.imlib.model.Conversation;

import j2w.team.modules.toast.J2WToast;

import java.util.Locale;

public class ConversationPresenter extends BailumeiPresenter<IConversationActivity> implements IConversationPresenter {


    Conversation.ConversationType mConversationType;

    String mTargetId;

    @Override
    public void readingData(Intent intent) {
        if (intent != null && intent.getData() != null) {
            mTargetId = intent.getData().getQueryParameter("targetId");
            String targetIds = intent.getData().getQueryParameter("targetIds");
            String mTitle = intent.getData().getQueryParameter("title");
            // The last path segment is upper-cased with the default locale and matched to an enum
            // constant, e.g. a path ending in private gives PRIVATE; valueOf throws
            // IllegalArgumentException for any segment with no matching constant.
            mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment() .toUpperCase(Locale.getDefault()));
            getView().updateUI(mConversationType, mTargetId, mTitle);
        } else {
            J2WToast.show(getString(R.string.data_error_try_again));
        }
    }


    @Override
    public void reConnectIM() {
        connectIM(new BailumeiPresenter.ConnectCallback() {
            @Override
            public void onSuccess() {
                getView().enterFragment(mConversationType, mTargetId);
            }
        });
    }
}
