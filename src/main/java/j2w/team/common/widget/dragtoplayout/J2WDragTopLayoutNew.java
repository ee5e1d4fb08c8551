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
}
