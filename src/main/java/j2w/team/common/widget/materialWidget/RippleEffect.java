/*
 * Holds the timing state for one ripple. onTouchEvent records the press point and the down and up
 * times, then invalidates the host view; on each frame, draw derives the radius and alpha from the
 * clock. The host must call both methods, as the L-prefixed views do. The ripple ends when draw
 * finds the fade complete and resets mDownTime.
 */
package j2w.team.common.widget.materialWidget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.View;

/**
 * 按下的水波纹效果：从按下的位置扩散一个半透明圆，松开后淡出
 * 由 LLinearLayout / LRelativeLayout / LTextView 转发触摸事件和绘制
 */
class RippleEffect {

    /** 扩散时间 */
    private static final long GROW_DURATION = 300;

    /** 淡出时间 */
    private static final long FADE_DURATION = 250;

    private final View mView;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** 水波纹颜色 */
    private static final int COLOR = 0x22000000;

    private float mX;

    private float mY;

    /** 按下的时间，0 表示没有水波纹 */
    private long mDownTime;

    /** 松开的时间，0 表示还按着 */
    private long mUpTime;

    RippleEffect(View view) {
        this.mView = view;
    }

    /**
     * 只对可以点击的View显示
     */
    void onTouchEvent(MotionEvent event) {
        if (!mView.isEnabled() || !mView.isClickable()) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();
                // Each down restarts the ripple at the new point and discards any fade in
                // progress.
                mDownTime = SystemClock.uptimeMillis();
                mUpTime = 0;
                mView.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the first UP or CANCEL after a down is counted.
                if (mDownTime != 0 && mUpTime == 0) {
                    mUpTime = SystemClock.uptimeMillis();
                    mView.invalidate();
                }
                break;
        }
    }

    void draw(Canvas canvas) {
        if (mDownTime == 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        float grow = Math.min(1f, (now - mDownTime) / (float) GROW_DURATION);
        float alpha = 1f;
        if (mUpTime != 0) {
            // 至少扩散完一大半再淡出，快速点击也能看到
            long fadeStart = Math.max(mUpTime, mDownTime + GROW_DURATION * 2 / 3);
            alpha = 1f - Math.max(0f, Math.min(1f, (now - fadeStart) / (float) FADE_DURATION));
            if (alpha <= 0) {
                mDownTime = 0;
                return;
            }
        }
        // 半径扩散到最远的角
        float dx = Math.max(mX, mView.getWidth() - mX);
        float dy = Math.max(mY, mView.getHeight() - mY);
        float maxRadius = (float) Math.sqrt(dx * dx + dy * dy);
        mPaint.setColor(COLOR);
        // setColor resets the alpha, so setAlpha must come after it; the fade scales the colour's
        // own alpha.
        mPaint.setAlpha((int) (Color.alpha(COLOR) * alpha));
        // The scroll offset moves the touch coordinates into the canvas's scrolled content space.
        canvas.drawCircle(mX + mView.getScrollX(), mY + mView.getScrollY(), maxRadius * grow, mPaint);
        // Once fully grown and still held, the circle stays on screen without requesting more
        // frames.
        if (grow < 1f || mUpTime != 0) {
            ViewCompat.postInvalidateOnAnimation(mView);
        }
    }
}
