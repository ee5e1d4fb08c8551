/*
 * Lays children out left to right in rows, starting a new row when a child's right edge would
 * reach the available width. onMeasure computes every child's rectangle and row number and stores
 * them in childBounds. onLayout then applies those stored rectangles, so onLayout depends on a
 * preceding measure pass. countItemsUpToRow reads the same table to count the children in the
 * first rows.
 */
package com.teldaria.bailumei.j2w.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Hashtable;

public class AutoChangeRelativeLayout extends RelativeLayout {
    private class ChildBounds {
        int left, top, right, bottom;
        int row;
    }

    int rowCount;
    int left, right, top, bottom;
    int horizontalSpacing = 12;
    int verticalSpacing = 12;
    /**
     * Filled by onMeasure and keyed by child view. It is cleared at the start of every measure
     * pass.
     */
    Hashtable<View, ChildBounds> childBounds = new Hashtable<View, ChildBounds>();

    public AutoChangeRelativeLayout(Context context) {
        super(context);
    }

    public AutoChangeRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoChangeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // RelativeLayout's measure pass measures the children first, so getMeasuredWidth and
        // getMeasuredHeight are valid in the loop below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        left = right = top = bottom = 0;
        rowCount = 1;
        childBounds.clear();

        int count = this.getChildCount();
        int firstViewIndex = 0;
        for (int i = 0; i < count; i++) {
            ChildBounds childBound = new ChildBounds();
            View childView = this.getChildAt(i);

            left = computeLeftOffset(i - firstViewIndex, i);
            right = left + childView.getMeasuredWidth();
            // A child whose right edge reaches or passes widthSize moves to x = 0 on a new row.
            // top advances by that child's own height plus verticalSpacing.
            if (right >= widthSize) {
                rowCount++;
                left = computeLeftOffset(i - i, i);
                right = left + childView.getMeasuredWidth();

                top += getChildAt(i).getMeasuredHeight() + verticalSpacing;
                firstViewIndex = i;
            }
            bottom = top + childView.getMeasuredHeight();

            childBound.left = left;
            childBound.top = top;
            childBound.right = right;
            childBound.bottom = bottom;
            childBound.row = rowCount;

            childBounds.put(childView, childBound);
        }
        // The height is the bottom of the last child, or 0 with no children. The width is the spec
        // size whatever the spec mode is.
        this.setMeasuredDimension(widthSize, bottom);

    }

    /**
     * Counts children whose row number is at most targetRow. Rows are numbered from 1, so
     * targetRow 0 or less gives 0.
     */
    public int countItemsUpToRow(int targetRow) {
        if (childBounds == null || childBounds.size() == 0) {
            return 0;
        }

        int upToRowCount = 0;
        for (View aChild : childBounds.keySet()) {
            ChildBounds cb = childBounds.get(aChild);
            if (cb.row <= targetRow) {
                upToRowCount++;
            }
        }
        return upToRowCount;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = this.getChildCount();

        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            // Offsets start at 0, so padding is not added. A child added after the last measure
            // has no entry yet and is skipped.
            ChildBounds cb = childBounds.get(child);
            if (cb != null) {
                child.layout(cb.left, cb.top, cb.right, cb.bottom);
            } else {
                Log.i("MyLayout", "error");
            }
        }
    }

    /**
     * Recursively sums the widths of the children to the left on the same row, each followed by
     * horizontalSpacing. With widths 50 and 60 and spacing 12, the third child on a row starts at
     * 0+50+12+60+12 = 134.
     */
    public int computeLeftOffset(int viewIndexOnRow, int viewIndexOnLayout) {
        if (viewIndexOnRow > 0) {
            View leftView = this.getChildAt(viewIndexOnLayout - 1);
            int leftViewWidth = leftView.getMeasuredWidth();
            int origin = computeLeftOffset(viewIndexOnRow - 1, viewIndexOnLayout - 1);
            return origin + leftViewWidth + horizontalSpacing;
        }
        return 0;
    }

}
