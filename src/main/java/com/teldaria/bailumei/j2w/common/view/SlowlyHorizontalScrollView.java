/*
 * HorizontalScrollView subclass that only passes its three constructors through, so it scrolls
 * exactly like its parent and can be inflated from XML with or without a style.
 */
package com.teldaria.bailumei.j2w.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动视图（排期日期栏）
 */
public class SlowlyHorizontalScrollView extends HorizontalScrollView {

    public SlowlyHorizontalScrollView(Context context) {
        super(context);
    }

    public SlowlyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlowlyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
