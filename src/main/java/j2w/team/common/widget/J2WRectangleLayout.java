/*
 * RelativeLayout that reuses its width spec as its height spec, so both sides are measured under
 * the same constraint.
 */
package j2w.team.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 正方形布局：高度始终等于宽度
 */
public class J2WRectangleLayout extends RelativeLayout {

    public J2WRectangleLayout(Context context) {
        super(context);
    }

    public J2WRectangleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public J2WRectangleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * An EXACTLY 300 px width gives an EXACTLY 300 px height. An AT_MOST width only bounds the
     * height by the same limit, so the result is square only when the content fills that limit.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以宽度为准，高度取同样的值
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
