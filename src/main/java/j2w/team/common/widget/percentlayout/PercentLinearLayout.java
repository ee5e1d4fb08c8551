/*
 * Adds no behaviour of its own, only LinearLayout's two constructors, so weights work exactly as
 * in LinearLayout.
 */
package j2w.team.common.widget.percentlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 按比例分配子View的 LinearLayout（布局中用 layout_weight 表达比例）
 */
public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
