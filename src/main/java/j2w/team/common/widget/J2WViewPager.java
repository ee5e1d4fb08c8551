/*
 * ViewPager whose swiping can be switched off, and which can insert header views above itself in
 * its parent.
 */
package j2w.team.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 可禁止滑动的ViewPager
 */
public class J2WViewPager extends ViewPager {

    /**
     * True by default. False makes both touch methods return false, so swipes neither start nor
     * move pages, while setCurrentItem still changes pages.
     */
    private boolean canScroll = true;

    /**
     * Index for the next header; headers stack at the top of the parent in the order they are
     * added.
     */
    private int headerCount;

    public J2WViewPager(Context context) {
        super(context);
    }

    public J2WViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否可以滑动
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: when scrolling is off the superclass is not called, so it never sees the
        // gesture.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    /**
     * 在页面之上加头部视图：依次加在父布局（纵向 LinearLayout）的顶部
     */
    public void addHeaderView(View header) {
        ((ViewGroup) getParent()).addView(header, headerCount++);
    }
}
