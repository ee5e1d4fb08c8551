/*
 * GridView that measures to the full height of all its rows instead of scrolling. It does this by
 * replacing the height spec with a very large AT_MOST limit.
 */
package j2w.team.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的GridView：按全部内容的高度测量，放在ScrollView等可滚动容器里使用
 */
public class J2WNoScrollGridView extends GridView {

    public J2WNoScrollGridView(Context context) {
        super(context);
    }

    public J2WNoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public J2WNoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST 加上一个足够大的值，GridView 会测量所有子项的总高度
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits. The width spec passes through unchanged, so the columns still fit the parent.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
