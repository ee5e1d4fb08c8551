/*
 * Forwards each touch event to a RippleEffect before normal handling and draws the ripple after
 * the children, so it shows on top of them.
 */
package j2w.team.common.widget.materialWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 点击有水波纹效果的RelativeLayout
 */
public class LRelativeLayout extends RelativeLayout {

    private final RippleEffect mRippleEffect = new RippleEffect(this);

    public LRelativeLayout(Context context) {
        super(context);
    }

    public LRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mRippleEffect.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after dispatchDraw puts the ripple above every child.
        super.dispatchDraw(canvas);
        mRippleEffect.draw(canvas);
    }
}
