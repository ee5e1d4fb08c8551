/*
 * Lays children out left to right and starts a new row when the next child would pass the width
 * minus the right margin; each row is as tall as the top margin, a child's height and the bottom
 * margin. onLayout places the children and stores the last row index in mRow. onMeasure then
 * multiplies the row height by mRow + 1, so the measured height follows the previous layout pass.
 * When the frame changes, onLayout measures and lays the group out again to pick up the new row
 * count.
 */
package com.teldaria.bailumei.j2w.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.teldaria.bailumei.j2w.common.utils.Utils;

import j2w.team.common.log.L;

/**
 * 单个可变高度以及自动换行的组合ViewGroup
 */
public class AutoChangeLineViewGroup extends ViewGroup
{
    private static final String TAG = "AutoChangeLineViewGroup";

    // 如果需要子控件间的间隔，请使用setMargin()来设置，默认为0px
    private int LEFT_MARGIN = 0;
    private int RIGHT_MARGIN = 0;
    private int TOP_MARGIN = 0;
    private int BOTTOM_MARGIN = 0;

    // 子控件的横向间隔，布局时设为15dp
    private static int VIEW_MARGIN = 20;

    // 当前为横向的第row行
    int mRow;

    public AutoChangeLineViewGroup(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public AutoChangeLineViewGroup(Context context)
    {
        this(context, null);
    }

    public AutoChangeLineViewGroup(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Every child is measured unconstrained, but only the last child's height is kept, so all
        // children are treated as one height.
        int height = 0;
        for (int index = 0; index < getChildCount(); index++)
        {
            View child = getChildAt(index);
            child.measure(0, 0);
            height = child.getMeasuredHeight();
        }
        // Example: margins of 10 and 10, child height 40 and mRow 1 give (10 + 40 + 10) * 2 = 120
        // px.
        height = MeasureSpec.makeMeasureSpec((TOP_MARGIN + height + BOTTOM_MARGIN) * (mRow + 1),
                MeasureSpec.EXACTLY);
        setMeasuredDimension(widthMeasureSpec, height);
    }

    /**
     * 单个子控件的上下左右间隔，默认为0px
     */
    public void setMargin(int leftMargin, int topMargin, int rightMargin, int bottomMargin)
    {
        LEFT_MARGIN = leftMargin;
        TOP_MARGIN = topMargin;
        RIGHT_MARGIN = rightMargin;
        BOTTOM_MARGIN = bottomMargin;
    }

    @Override
    protected void onLayout(boolean isChange, int left, int top, int right, int bottom)
    {
        L.d(TAG, "changed = " + isChange + " left = " + left + " top = " + top + " right = " + right
                + " botom = " + bottom);
        VIEW_MARGIN = (int) Utils.dp2px(getResources(), 15);

        int lengthX = 0;
        int lengthY = 0;
        int row = 0;

        int maxLength = (right - left) - RIGHT_MARGIN;

        for (int index = 0; index < getChildCount(); index++)
        {
            View child = getChildAt(index);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            lengthX = lengthX + width + LEFT_MARGIN;
            // A child's bottom edge in row r is r full row heights plus the top margin plus its
            // height; with margins of 10, height 40 and row 1 this is 60 + 10 + 40 = 110, so the
            // child spans 70 to 110.
            lengthY = (TOP_MARGIN + height + BOTTOM_MARGIN) * row + TOP_MARGIN + height;
            int mRight = lengthX;
            int mBottom = lengthY;

            // Once the running x passes the width minus RIGHT_MARGIN, this child starts a new row, and
            // x restarts at its own width plus LEFT_MARGIN.
            if (lengthX > maxLength)
            {

                // Example: width 300, LEFT_MARGIN 10 and children 100 wide give right edges of 110
                // and 220; the third would reach 330 > 300, so it moves to row 1 with a right edge
                // of 110.
                lengthX = width + LEFT_MARGIN;
                row++;
                lengthY = (TOP_MARGIN + height + BOTTOM_MARGIN) * row + TOP_MARGIN + height;
                mRight = lengthX;
                mBottom = lengthY;
            }
            // mRow is written whenever the row count differs from it. onMeasure reads it.
            if (row != mRow)
            {
                mRow = row;
            }
            child.layout(mRight - width, mBottom - height, mRight, mBottom);
        }

        // Re-measuring reads the mRow just written, and the group is then laid out again with the
        // new measured height, which re-enters onLayout.
        if (isChange)
        {
            measure(0, 0);
            layout(left, top, right, top + getMeasuredHeight());
        }
    }

}
