/*
 * Adds a configurable extra pull distance on top of J2WDragTopLayout: setAutoScrollDistance stores
 * a pixel value, and setOverDrag hands either that value or 0 to setHightSpace.
 */
package j2w.team.common.widget.dragtoplayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 商品详情用的拖动顶部布局，行为同 J2WDragTopLayout
 */
public class J2WDragTopLayoutNew extends J2WDragTopLayout {

    public J2WDragTopLayoutNew(Context context) {
        super(context);
    }

    public J2WDragTopLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 展开后可继续下拉的距离(px)，setOverDrag(true) 时生效
     */
    public void setAutoScrollDistance(int distance) {
        this.autoScrollDistance = distance;
    }

    private int autoScrollDistance;

    /**
     * 展开后能否继续下拉
     */
    public void setOverDrag(boolean overDrag) {
        // The distance is read only at this call, so set it first; a later setAutoScrollDistance
        // has no effect until setOverDrag runs again.
        setHightSpace(overDrag ? autoScrollDistance : 0);
    }
}
