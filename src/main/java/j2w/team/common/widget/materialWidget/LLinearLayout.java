/*
 * Forwards each touch event to a RippleEffect before normal handling and draws the ripple after
 * the children, so it shows on top of them.
 */
package j2w.team.common.widget.materialWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 点击有水波纹效果的LinearLayout
 */
public class LLinearLayout extends LinearLayout {

    private final RippleEffect mRippleEffect = new RippleEffect(this);

    public LLinearLayout(Context context) {
        super(context);
    }

    public LLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called before super, so the ripple sees every event whatever super returns.
        mRippleEffect.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        mRippleEffect.draw(canvas);
    }
}
