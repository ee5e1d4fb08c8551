/*
 * Ring view: a full light-grey rim with a teal arc over it, starting at 12 o'clock and running
 * clockwise for as many degrees as the progress value. setProgress only stores the value and
 * invalidates; each draw derives the geometry from the size and padding.
 */
package com.teldaria.bailumei.j2w.common.view.ProgressWheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 倒计时圆环：progress 为 0-360 的角度，360 为整圈
 */
public class ProgressWheel extends View {

    private int progress = 0;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF circleBounds = new RectF();

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float barWidth = 2 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(barWidth);
        rimPaint.setColor(Color.parseColor("#e5e5e5"));
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setColor(Color.parseColor("#61c1bd"));
    }

    /**
     * 设置进度（角度 0-360）
     */
    public void setProgress(int progress) {
        // Stored without clamping; 90 draws a quarter ring from 12 to 3 o'clock.
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = barPaint.getStrokeWidth() / 2;
        // Inset by the padding and half the stroke so the whole stroke shows. A non-square content
        // area draws an ellipse.
        circleBounds.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half,
                getHeight() - getPaddingBottom() - half);
        // A 360° sweep draws the full rim, so the start angle has no visible effect.
        canvas.drawArc(circleBounds, 360, 360, false, rimPaint);
        // −90° is the top, because canvas angles start at 3 o'clock and run clockwise.
        canvas.drawArc(circleBounds, -90, progress, false, barPaint);
    }
}
