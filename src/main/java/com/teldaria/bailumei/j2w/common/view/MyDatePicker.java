/*
 * A vertical scrolling list of text rows built from two parallel lists, one of raw values and one
 * of display strings. currentIndex is the top of the window, and the selected row is always
 * currentIndex + 2. That offset runs through the getters, the highlighting and the clamping.
 * setData must run before the scroll and getter methods, because they read values, displayValues
 * and textViews.
 */
package com.teldaria.bailumei.j2w.common.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import utils.AppUtils;

import com.teldaria.bailumei.R;

import java.util.ArrayList;

public class MyDatePicker extends ScrollView {
    ArrayList<String> values;
    ArrayList<String> displayValues;
    OnMyScrollListener scrollListener;
    float scrollPosition = 0;
    float itemHeight;
    int currentIndex = 0;
    Context context;
    private LinearLayout container;
    private float contentHeight;
    ScaleAnimation scaleAnimation;
    /**
     * Receives message 0 shortly after each finger lift.
     */
    Handler scrollHandler = new CompleterClickListener(this);
    private ArrayList<TextView> textViews;

    public MyDatePicker(Context context, AttributeSet as, int i) {
        super(context, as, i);
        this.context = context;
        initView();

    }

    public MyDatePicker(Context context) {
        this(context, null);
    }

    public MyDatePicker(Context context, AttributeSet as) {
        this(context, as, 0);

    }

    public void initView() {
        // Called once from the three-argument constructor, which the other constructors chain to.
        // setData later attaches container as this view's only child.
        container = (LinearLayout) View.inflate(context, R.layout.item_dialog_chooestime, null);
    }

    /**
     * Both lists must be non-null and of the same length: rows are built from displayValues, while
     * itemHeight divides by values.size().
     */
    public void setData(ArrayList<String> values, ArrayList<String> displayValues) {
        if (values == null || displayValues == null)
            return;
        currentIndex = 0;
        if (textViews == null) {
            textViews = new ArrayList<TextView>();
        }
        textViews.clear();
        this.values = values;
        this.displayValues = displayValues;
        container.removeAllViews();
        contentHeight = 0;
        // A ScrollView holds a single child, so the old content is removed before container is
        // added again.
        this.removeAllViews();

        for (int i = 0; i < displayValues.size(); i++) {

            TextView tv = new TextView(context);
            tv.setText(displayValues.get(i));
            setItemStyle(tv, 2);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = 18;
            lp.gravity = Gravity.CENTER;
            tv.setLayoutParams(lp);
            container.addView(tv);
            textViews.add(tv);
        }

        this.addView(container);
        // measure(0, 0) means UNSPECIFIED in both dimensions, which gives the container's natural
        // height, including each row's 18 px top margin.
        container.measure(0, 0);
        contentHeight = container.getMeasuredHeight();
        // Example: 10 rows of 40 px plus 18 px margin give 580 / 10 = 58. With empty lists, the
        // float division gives NaN instead of throwing.
        itemHeight = contentHeight / values.size();
    }

    public void setScrollToPosition(int position) {
        // Clamped to the range 0 to size minus five (the last real row), and the scroll is posted
        // so that it runs after layout.
        if (position > displayValues.size() - 5) {
            position = displayValues.size() - 5;
        }
        // With fewer than five display values, size - 5 is negative, and this check raises it to
        // 0.
        if (position < 0) {
            position = 0;
        }
        this.currentIndex = position;
        this.post(new BackClickListener(this));
    }

    public void highlightCurrent() {
        highlightItem(currentIndex + 2);
        animateSelected(textViews, currentIndex + 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // super.onTouchEvent still runs below, so normal dragging and flinging continue.
                scrollHandler.sendEmptyMessageDelayed(0, 5);
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setItemStyle(TextView view, int type) {
        switch (type) {
            case 1:
                view.setTextColor(getResources().getColor(R.color.color_accent));
                view.setTextSize(AppUtils.getTextSize(19f, 1f));
                break;
            case 2:
                view.setTextColor(getResources().getColor(R.color.color_999999));
                view.setTextSize(AppUtils.getTextSize(19f, 1f));
                break;
        }
    }

    public void highlightItem(int position) {
        // A position equal to the size passes this check, and no row matches it, so every row is
        // left in the plain style.
        if (position <= textViews.size()) {
            for (int i = 0; i < textViews.size(); i++) {
                if (i == position) {
                    setItemStyle(textViews.get(i), 1);
                } else {
                    setItemStyle(textViews.get(i), 2);
                }
            }
        }
    }

    public String getString() {
        if (values != null) {
            // Example: with 10 values, clamping keeps currentIndex at most 5, so the index read is
            // at most 7.
            return values.get(currentIndex + 2);
        } else {
            return "";
        }
    }

    public int getCurrentPosition() {
        return currentIndex + 2;
    }

    public int getRealPosition() {
        // Example: with 10 values and currentIndex 3, this returns 28 - 10 + 3 = 21.
        return 28 - values.size() + currentIndex;
    }

    public void scrollToValue(int value) {
        // Example: with 10 values and value 20, the target is 10 - 4 + (20 - 24) = 2, before
        // setScrollToPosition clamps it.
        this.setScrollToPosition(values.size() - 4 + (value - 24));
    }

    public void scrollToText(String value) {
        StringBuffer sb = new StringBuffer();
        // Only the first two characters are parsed, so "15xx" gives 15. A shorter string throws
        // IndexOutOfBoundsException, and non-digits throw NumberFormatException.
        sb.append(value, 0, 2);
        int v = Integer.parseInt(sb.toString());

        this.scrollToValue(v);
    }

    public void setScrollToPosition(String value) {
        // Uses a substring match. Every matching row calls setScrollToPosition and posts a scroll,
        // and the last match sets the final currentIndex.
        for (int i = 0; i < displayValues.size(); i++) {
            if (displayValues.get(i).contains(value)) {
                this.setScrollToPosition(i - 2);
            }
        }
    }

    public String getBeautyString() {
        return displayValues.get(currentIndex + 2);
    }

    public int getTotalValue() {
        return values != null ? values.size() : 0;
    }

    private void animateSelected(ArrayList<TextView> items, int index) {
        // Scales to 110% about the row's centre over 100 ms. fillAfter keeps the row enlarged, and
        // clearAnimation on the other rows drops any earlier enlargement.
        scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(100);
        scaleAnimation.setFillAfter(true);

        for (int i = 0; i < items.size(); i++) {
            items.get(i).clearAnimation();
            if (i == index) {
                items.get(i).startAnimation(scaleAnimation);
            }

        }
    }

    public void setOnMyScrollListener(OnMyScrollListener l) {
        this.scrollListener = l;
    }

    public static interface OnMyScrollListener {
        public void onPositionChanged(int p);
    }


}
