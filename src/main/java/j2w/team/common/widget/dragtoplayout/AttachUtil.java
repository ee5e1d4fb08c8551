/*
 * Static checks for whether a list or scroll view is showing the top of its content.
 */
package j2w.team.common.widget.dragtoplayout;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * 判断列表/滚动视图是否滚动到了顶部，用来决定 J2WDragTopLayout 是否接管拖动
 */
public class AttachUtil {

    /**
     * ListView/GridView 是否在顶部(没有内容也算在顶部)
     */
    public static boolean isAdapterViewAttach(AbsListView listView) {
        // An empty list counts as being at the top.
        if (listView.getChildCount() == 0) {
            return true;
        }
        View first = listView.getChildAt(0);
        // True only when the first item is adapter position 0 and sits at or below the top
        // padding, so a partly scrolled first row returns false.
        return listView.getFirstVisiblePosition() == 0 && first.getTop() >= listView.getPaddingTop();
    }

    /**
     * ScrollView 是否在顶部
     */
    public static boolean isScrollViewAttach(ScrollView scrollView) {
        // A scroll offset of zero or less counts as the top.
        return scrollView.getScrollY() <= 0;
    }
}
