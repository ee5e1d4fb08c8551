/*
 * A horizontal scroll view that reports the direction of a touch drag to a listener once per
 * gesture. Every event is still passed on to the normal scrolling. Tracking relies on lastX and
 * directionSent, which ACTION_DOWN and ACTION_UP reset.
 */
package com.teldaria.bailumei.j2w.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ObservableScrollView extends HorizontalScrollView {

    public static enum ScrollDirection {
        TOUCH_SCROLL_LEFT,
        TOUCH_SCROLL_RIGHT
    }

    public ObservableScrollView(Context context) {
        this(context, null);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnScrollObservableListener scrollListener;
    /**
     * -1 means no previous x is known.
     */
    float lastX = -1;
    boolean directionSent;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no listener, no tracking state is updated at all.
        if (scrollListener == null)
            return super.onTouchEvent(ev);

        float CURRX = ev.getX();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                directionSent = false;
                lastX = CURRX;
                break;
            case MotionEvent.ACTION_UP:
                lastX = -1;
                directionSent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // If no ACTION_DOWN set lastX, the first move seeds it. x then equals lastX, so
                // nothing is reported on that event.
                if (lastX == -1)
                    lastX = CURRX;
                // x increasing, meaning the finger moves right, reports TOUCH_SCROLL_LEFT, and x
                // decreasing reports TOUCH_SCROLL_RIGHT. Only the first change in a gesture is
                // reported.
                if (CURRX > lastX && !directionSent) {
                    directionSent = true;
                    scrollListener.onScrolled(ScrollDirection.TOUCH_SCROLL_LEFT);
                } else if (CURRX < lastX && !directionSent) {
                    directionSent = true;
                    scrollListener.onScrolled(ScrollDirection.TOUCH_SCROLL_RIGHT);
                }

                // lastX follows every move even after a direction has been sent.
                lastX = CURRX;
                break;
        }

        return super.onTouchEvent(ev);
    }


    public void setOnScrollObservableListener(OnScrollObservableListener listener) {
        this.scrollListener = listener;
    }

    public static interface OnScrollObservableListener {

        public void onScrolled(ScrollDirection sd);
    }
}
