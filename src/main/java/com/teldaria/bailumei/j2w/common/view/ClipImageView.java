/*
 * Crop view. setFilePath decodes a downsampled bitmap. onLayout fits it once so that it covers a
 * centred square frame four fifths of the shorter side. One-finger drags translate the shared
 * matrix and pinches scale it, while onDraw dims everything outside the frame. clip() renders the
 * view offscreen with the overlay turned off and cuts out the frame, so the result is the image
 * exactly as the user sees it inside the frame.
 */
package com.teldaria.bailumei.j2w.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 头像裁剪：图片可拖动、缩放，clip() 取中间正方形框内的图像
 */
public class ClipImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * 解码时图片最长边上限
     */
    private static final int MAX_SIDE = 1280;

    /**
     * The one matrix that gestures change and that is passed to setImageMatrix after each change.
     */
    private final Matrix matrix = new Matrix();

    private final ScaleGestureDetector scaleGestureDetector;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint maskPaint = new Paint();

    private final Rect frame = new Rect();

    private Bitmap bitmap;

    /**
     * Cleared for each new image, so the next onLayout fits it once. Later layouts leave the
     * user's pan and zoom alone.
     */
    private boolean matrixReady;

    /**
     * True only while clip() draws, so onDraw skips the mask and frame outline.
     */
    private boolean clipping;

    /**
     * Last pointer position, used to turn ACTION_MOVE events into drag deltas.
     */
    private float lastX, lastY;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type makes ImageView draw through the matrix given to setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleGestureDetector = new ScaleGestureDetector(context, this);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        maskPaint.setColor(Color.parseColor("#99000000"));
    }

    /**
     * 设置要裁剪的图片路径
     */
    public void setFilePath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Sample size doubles until the longest side fits. For 4000×3000: 4000 > 1280, 2000 >
        // 1280, 1000 ≤ 1280, so sample is 4. Powers of two match how the decoder subsamples.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        bitmap = BitmapFactory.decodeFile(path, options);
        setImageBitmap(bitmap);
        matrixReady = false;
        // Requests a layout so onLayout fits the new bitmap to the frame.
        requestLayout();
        invalidate();
    }

    /**
     * 裁剪框内的图像
     */
    public Bitmap clip() {
        // Needs a laid-out view: createBitmap throws when the width or height is 0.
        Bitmap full = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        clipping = true;
        // With clipping set, onDraw leaves out the dim mask and outline, so only image pixels
        // reach the bitmap. The flag is reset right after so on-screen drawing shows them again.
        draw(new Canvas(full));
        clipping = false;
        // The frame is copied out of the full render, and the full bitmap is then freed.
        Bitmap result = Bitmap.createBitmap(full, frame.left, frame.top, frame.width(), frame.height());
        full.recycle();
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A 1080×1920 view gives size 1080 × 4 / 5 = 864 and a frame of left 108, top 528, right
        // 972, bottom 1392.
        int size = Math.min(getWidth(), getHeight()) * 4 / 5;
        frame.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        // size > 0 skips layouts that happen before the view has a size.
        if (!matrixReady && bitmap != null && size > 0) {
            // 缩放到刚好盖住裁剪框并居中
            float scale = Math.max((float) size / bitmap.getWidth(), (float) size / bitmap.getHeight());
            matrix.reset();
            matrix.postScale(scale, scale);
            // Centring the scaled image in the view lines it up with the equally centred frame.
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
            setImageMatrix(matrix);
            matrixReady = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (clipping) {
            return;
        }
        // Four bands above, below, left and right of the frame dim the rest of the view. Then the
        // white outline is drawn on the frame's edge.
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first so it can track pinches.
        scaleGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning happens only with one finger and no pinch in progress, so a pinch
                // doesn't also drag the image.
                if (event.getPointerCount() == 1 && !scaleGestureDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                // The last position is updated even when no pan happened, so the next one-finger
                // move doesn't jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking goes on from another pointer: index 1 if pointer 0
                // went up, otherwise index 0. This keeps the image from jumping.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
        }
        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Each callback multiplies the current scale by the step factor around the fingers' focus
        // point. Two steps of 1.1 give 1.21 overall.
        matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        setImageMatrix(matrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on and deliver onScale calls.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
