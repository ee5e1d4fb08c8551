/*
 * A ViewPager whose touch interception catches IllegalArgumentException from the superclass,
 * prints it, and declines to intercept that event.
 */
package com.teldaria.bailumei.j2w.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PhotoDetailViewPager extends ViewPager {

    public PhotoDetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoDetailViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Returning false leaves the event with the child views instead of crashing.
        return false;
    }
}
