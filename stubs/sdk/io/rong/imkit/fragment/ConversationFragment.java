/*
 * The screen is built in code with platform view ids and refreshed only on open, send or setUri;
 * the real fragment also updates when messages arrive.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Rong Cloud IM kit conversation screen: the other side's name (from the app's
 * user info provider), the messages kept in memory with their senders' names, and a text bar that
 * sends. It shows the conversation of its address (setUri, else the hosting screen's address) once
 * the kit is connected.
 */
public class ConversationFragment extends Fragment {

    private Uri uri;
    private TextView header;
    private LinearLayout messages;
    private EditText input;

    public void setUri(Uri uri) {
        this.uri = uri;
        show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(getActivity());
        header.setId(android.R.id.text1);
        root.addView(header);
        ScrollView scroll = new ScrollView(getActivity());
        messages = new LinearLayout(getActivity());
        messages.setId(android.R.id.list);
        messages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getActivity());
        input = new EditText(getActivity());
        input.setId(android.R.id.edit);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getActivity());
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (uri == null) {
            uri = getActivity().getIntent().getData();
        }
        show();
    }

    private Conversation.ConversationType type() {
        return Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
    }

    private void send() {
        String text = input.getText().toString();
        if (uri == null || text.trim().length() == 0 || RongIM.getInstance().getRongIMClient() == null) {
            return;
        }
        RongIM.getInstance().sendMessage(type(), uri.getQueryParameter("targetId"), TextMessage.obtain(text));
        input.setText("");
        show();
    }

    /** Names come from the app's provider, which may call the network: read off the main thread. */
    private void show() {
        if (uri == null || messages == null || RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
            return;
        }
        final String targetId = uri.getQueryParameter("targetId");
        final List<Message> list = RongIM.getInstance().getRongIMClient().getHistoryMessages(type(), targetId);
        new Thread() {
            @Override
            public void run() {
                UserInfo target = RongIM.getUserInfo(targetId);
                final String title = target == null ? targetId : target.getName();
                final List<String> rows = new ArrayList<String>();
                for (Message m : list) {
                    UserInfo sender = RongIM.getUserInfo(m.getSenderUserId());
                    String content = m.getContent() instanceof TextMessage ? ((TextMessage) m.getContent()).getContent() : m.getObjectName();
                    rows.add((sender == null ? m.getSenderUserId() : sender.getName()) + "：" + content);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        header.setText(title);
                        messages.removeAllViews();
                        for (int i = 0; i < rows.size(); i++) {
                            final Message m = list.get(i);
                            TextView row = new TextView(getActivity());
                            row.setText(rows.get(i));
                            row.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only message taps reach the behavior listener here; the real
                                    // kit also reports portrait clicks, link clicks and long
                                    // presses to it.
                                    if (RongIM.getConversationBehaviorListener() != null) {
                                        RongIM.getConversationBehaviorListener().onMessageClick(v.getContext(), v, m);
                                    }
                                }
                            });
                            messages.addView(row);
                        }
                    }
                });
            }
        }.start();
    }
}
