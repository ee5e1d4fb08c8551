package io.rong.imkit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Stand-in for the Rong Cloud IM kit conversation list of one type (the hosting screen's address
 * names it): a row per conversation kept in memory, the other side's name and the last message;
 * a tap opens that conversation.
 */
public class SubConversationListFragment extends Fragment {

    private LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rows = new LinearLayout(getActivity());
        rows.setId(android.R.id.list);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(rows);
        return scroll;
    }

    /**
     * Rebuilt only on resume, from the in-memory store; the real list also updates as messages
     * arrive.
     */
    @Override
    public void onResume() {
        super.onResume();
        Uri uri = getActivity().getIntent().getData();
        if (uri == null || uri.getQueryParameter("type") == null || RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
            return;
        }
        final Conversation.ConversationType type = Conversation.ConversationType.valueOf(uri.getQueryParameter("type").toUpperCase(Locale.US));
        final List<Message> last = RongIM.getInstance().getRongIMClient().getConversationList(type);
        new Thread() {
            @Override
            public void run() {
                final List<String> texts = new ArrayList<String>();
                for (Message m : last) {
                    UserInfo target = RongIM.getUserInfo(m.getTargetId());
                    String content = m.getContent() instanceof TextMessage ? ((TextMessage) m.getContent()).getContent() : m.getObjectName();
                    texts.add((target == null ? m.getTargetId() : target.getName()) + "：" + content);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        rows.removeAllViews();
                        for (int i = 0; i < texts.size(); i++) {
                            final Message m = last.get(i);
                            TextView row = new TextView(getActivity());
                            row.setText(texts.get(i));
                            row.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + v.getContext().getPackageName()).buildUpon()
                                            .appendPath("conversation").appendPath(type.getName())
                                            .appendQueryParameter("targetId", m.getTargetId()).build()));
                                }
                            });
                            rows.addView(row);
                        }
                    }
                });
            }
        }.start();
    }
}
