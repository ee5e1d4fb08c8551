/*
 * Forwards each touch event to a RippleEffect before normal handling and draws the ripple in
 * onDraw after the text, so it covers the text.
 */
package j2w.team.common.widget.materialWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 点击有水波纹效果的TextView
 */
public class LTextView extends TextView {

    private final RippleEffect mRippleEffect = new RippleEffect(this);

    public LTextView(Context context) {
        super(context);
    }

    public LTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called before super, so the ripple sees every event whatever super returns.
        mRippleEffect.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mRippleEffect.draw(canvas);
    }
}
