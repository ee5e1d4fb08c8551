/*
 * TextSwitcher that cycles through a list of strings, sliding each new line in from below while
 * the old one slides out upward. setTextList copies the list and shows the first entry without
 * animation. startAutoScroll posts a self-repeating runnable on a main-looper handler that
 * advances itemIndex every 3 s. The autoScroll flag records whether scrolling was requested, so
 * attaching to a window restarts it, while detaching only removes the pending callback.
 */
package com.teldaria.bailumei.j2w.common.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下轮播的文字（首页小贴士）
 */
public class AutoScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * 轮播间隔
     */
    private static final long INTERVAL = 3000;

    /**
     * The view's own copy; the caller's list is not kept.
     */
    private final List<String> textList = new ArrayList<String>();

    /**
     * 当前显示的条目下标，无数据时为 -1
     */
    private int itemIndex = -1;

    private boolean autoScroll;

    /**
     * The main looper makes the runnable and its setText calls run on the UI thread no matter
     * which thread started scrolling.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable scrollRunnable = new Runnable() {

        @Override
        public void run() {
            if (textList.size() > 0) {
                // The index wraps around: with 3 items it goes 0, 1, 2, 0.
                itemIndex = (itemIndex + 1) % textList.size();
                setText(textList.get(itemIndex));
            }
            // The runnable reposts itself on every run, even when the list has become empty. It
            // stops only through stopAutoScroll or detaching from the window.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory builds the switcher's two child TextViews through makeView, so it must come
        // before any setText or setCurrentText.
        setFactory(this);
        // The incoming view moves from one own height below to its place, and the outgoing one
        // from its place to one height above. Both animations take 500 ms.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#666666"));
        // Each child fills the switcher, and vertical centring places the single line in the
        // middle.
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * 设置轮播文字，从第一条开始显示
     */
    public void setTextList(List<String> list) {
        // Replacing the list does not touch the timer. A running scroll goes on with the new list,
        // and startAutoScroll must be called again to start or stop based on the new count.
        textList.clear();
        if (list != null) {
            textList.addAll(list);
        }
        if (textList.size() > 0) {
            itemIndex = 0;
            setCurrentText(textList.get(0));
        } else {
            itemIndex = -1;
            setCurrentText("");
        }
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first means repeated calls never queue two runnables. A list of 0 or 1 items
        // posts nothing, but the flag stays true.
        handler.removeCallbacks(scrollRunnable);
        if (textList.size() > 1) {
            handler.postDelayed(scrollRunnable, INTERVAL);
        }
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes scrolling after a reattach if it had been started and not stopped.
        if (autoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the callback is removed; autoScroll stays set so the next attach resumes.
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * 当前显示条目的下标，无数据时为 -1
     */
    public int getItemIndex() {
        return itemIndex;
    }
}
