/*
 * Presenter contract for the conversation screen: parse the opening intent, then reconnect IM and
 * enter the conversation.
 */
package com.teldaria.bailumei.j2w.im.presenter;

import android.content.Intent;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IConversationPresenter extends BailumeiIPresenter {

    void readingData(Intent intent);

    void reConnectIM();

}
