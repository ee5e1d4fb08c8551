/*
 * Vertical letter index. onDraw splits the height into equal rows for "#" and A–Z. onTouchEvent
 * maps the touch y to a row, highlights it, reports each newly entered letter to the listener and
 * shows it in an optional TextView. Lifting or cancelling clears the highlight and hides that
 * TextView.
 */
package com.teldaria.bailumei.j2w.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 通讯录右侧字母索引条："#"、A-Z
 */
public class J2WSideBar extends View {

    /**
     * 27 entries; their order sets the rows from top to bottom.
     */
    public static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

    /**
     * 触摸字母改变的回调
     */
    public interface OnTouchingChangedListener {

        void onTouchingChanged(String s);
    }

    private OnTouchingChangedListener onTouchingChangedListener;

    /**
     * 显示当前选中字母的文字框
     */
    private TextView mTextDialog;

    /**
     * Index of the highlighted letter, or -1 when none is touched.
     */
    private int choose = -1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public J2WSideBar(Context context) {
        this(context, null);
    }

    public J2WSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp is turned into pixels with scaledDensity, so the letters follow the user's
        // font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingChangedListener(OnTouchingChangedListener onTouchingChangedListener) {
        this.onTouchingChangedListener = onTouchingChangedListener;
    }

    public void setShowChooseText(TextView textView) {
        this.mTextDialog = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float singleHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#61c1bd") : Color.parseColor("#666666"));
            // ascent is negative, so subtracting half of ascent + descent sets the baseline to
            // centre each glyph vertically within its row.
            canvas.drawText(LETTERS[i], getWidth() / 2f, singleHeight * i + singleHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A 540 px height gives 20 px rows, and y = 105 maps to 105 / 540 × 27 = 5.25, so row 5,
        // "E". The int cast truncates toward zero, so a touch slightly above the top, such as
        // −0.5, still maps to row 0.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // The listener fires only when the row changes, so moving within a letter doesn't
                // repeat it. Rows out of range are ignored and the last highlight stays.
                if (c != choose && c >= 0 && c < LETTERS.length) {
                    choose = c;
                    if (onTouchingChangedListener != null) {
                        onTouchingChangedListener.onTouchingChanged(LETTERS[c]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[c]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        invalidate();
        // Consuming ACTION_DOWN makes later MOVE and UP events come here.
        return true;
    }
}
