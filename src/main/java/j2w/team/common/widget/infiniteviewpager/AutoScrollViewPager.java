/*
 * Pages a ViewPager forward on a timer through a self-reposting Runnable on a Handler, and pauses
 * while a finger is down or the view is detached. autoScroll records whether startAutoScroll or
 * stopAutoScroll was called last, so reattaching or lifting a finger resumes only in the first
 * case. setAdapter sets an InfiniteStatePagerAdapter's loop mode and starting page, and
 * scrollToNext wraps through that adapter's middle position.
 */
package j2w.team.common.widget.infiniteviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动轮播的ViewPager
 * 配合 InfiniteStatePagerAdapter 可以无限循环(enableInfinitePages 在 setAdapter 之前调用)
 * 手指按下时暂停轮播，松开后继续
 */
public class AutoScrollViewPager extends ViewPager {

    /** 轮播间隔，毫秒 */
    private long interval = 3000;

    /**
     * Must be set before setAdapter, which copies it into the adapter.
     */
    private boolean infinitePages;

    /** 是否处于自动轮播 */
    private boolean autoScroll;

    private final Handler handler = new Handler();

    /**
     * Reposts itself after each step, so one post keeps the carousel running until
     * removeCallbacks.
     */
    private final Runnable scrollTask = new Runnable() {

        @Override
        public void run() {
            scrollToNext();
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否无限循环，在 setAdapter 之前调用
     */
    public void enableInfinitePages(boolean enable) {
        this.infinitePages = enable;
    }

    /**
     * 轮播间隔，毫秒
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Clearing first keeps a single chain of posts when called repeatedly and restarts the
        // full interval.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // autoScroll is left unchanged so onAttachedToWindow can resume.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // setInfinite runs before super.setAdapter so the pager reads the looped getCount from the
        // start.
        if (adapter instanceof InfiniteStatePagerAdapter) {
            ((InfiniteStatePagerAdapter) adapter).setInfinite(infinitePages);
        }
        super.setAdapter(adapter);
        if (adapter instanceof InfiniteStatePagerAdapter && infinitePages) {
            // 从中间开始，左右都能滑
            setCurrentItem(((InfiniteStatePagerAdapter) adapter).getStartPosition(), false);
        }
    }

    private void scrollToNext() {
        PagerAdapter adapter = getAdapter();
        int next = getCurrentItem() + 1;
        // Example with 5 looping images: the count is 500, so paging runs from 250 up to 499 and
        // then jumps without animation to 250, which is image 0 again.
        if (next < adapter.getCount()) {
            setCurrentItem(next, true);
        } else if (infinitePages && adapter instanceof InfiniteStatePagerAdapter) {
            // 循环到了最后，跳回中间同一张图的位置
            setCurrentItem(((InfiniteStatePagerAdapter) adapter).getStartPosition(), false);
        } else {
            // An adapter that does not loop wraps back to the first page with animation.
            setCurrentItem(0, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the pending step is dropped; autoScroll stays true, so UP or CANCEL
                // restarts with a full interval.
                handler.removeCallbacks(scrollTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (autoScroll) {
                    startAutoScroll();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
