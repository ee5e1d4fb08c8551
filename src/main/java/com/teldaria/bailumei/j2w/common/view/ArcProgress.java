/*
 * Gauge view that draws a 270° track, then over it an arc whose length is the score's share of 5,
 * the score as text in the middle and an optional caption near the bottom. Each setter stores its
 * value and calls invalidate. onDraw derives all geometry from the current size, so no size or
 * layout hook is needed.
 */
package com.teldaria.bailumei.j2w.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 评分圆弧：中间显示分数（满分5分），下方显示说明文字
 */
public class ArcProgress extends View {

    private static final float MAX = 5f;

    /**
     * 270° of sweep leaves a 90° gap at the bottom of the ring.
     */
    private static final float ARC_ANGLE = 270f;

    private float progress = 0;

    private String bottomText;

    private int finishedStrokeColor = Color.parseColor("#52c4cc");

    private int unfinishedStrokeColor = Color.parseColor("#dbe6ec");

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF rectF = new RectF();

    /**
     * Cached display density, used to turn the 4 dp stroke width into pixels.
     */
    private final float density;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(4 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text starts in the finished colour. setFinishedStrokeColor later changes only the
        // arc, and setTextColor changes the text.
        textPaint.setColor(finishedStrokeColor);
    }

    public void setProgress(float progress) {
        // Only the upper end is clamped, so 7 becomes 5 while a negative value is stored as given.
        this.progress = progress > MAX ? MAX : progress;
        invalidate();
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    public void setTextColor(int textColor) {
        textPaint.setColor(textColor);
        invalidate();
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int unfinishedStrokeColor) {
        this.unfinishedStrokeColor = unfinishedStrokeColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = arcPaint.getStrokeWidth() / 2;
        // The oval is inset by half the stroke width so the thick stroke isn't cut off at the view
        // edges.
        rectF.set(half, half, getWidth() - half, getHeight() - half);
        // 270 − 135 = 135°. Canvas angles run clockwise from 3 o'clock, so the arc starts at lower
        // left and sweeps over the top to lower right.
        float startAngle = 270 - ARC_ANGLE / 2f;
        // For example, progress 3.5 gives 3.5 / 5 × 270 = 189°.
        float finishedSweep = progress / MAX * ARC_ANGLE;

        arcPaint.setColor(unfinishedStrokeColor);
        canvas.drawArc(rectF, startAngle, ARC_ANGLE, false, arcPaint);
        arcPaint.setColor(finishedStrokeColor);
        canvas.drawArc(rectF, startAngle, finishedSweep, false, arcPaint);

        textPaint.setTextSize(getHeight() / 4f);
        // Lowering the baseline by a third of the text size roughly centres the digits vertically.
        // String.valueOf(float) always prints a decimal, such as "4.0".
        canvas.drawText(String.valueOf(progress), getWidth() / 2f, getHeight() / 2f + textPaint.getTextSize() / 3f, textPaint);
        if (bottomText != null) {
            textPaint.setTextSize(getHeight() / 7f);
            // The baseline is raised by the descent and half the stroke, so letters that hang
            // below the line stay inside the view.
            canvas.drawText(bottomText, getWidth() / 2f, getHeight() - half - textPaint.descent(), textPaint);
        }
    }
}
