/*
 * Lets a StaggeredGridLayoutManager take its full-span decisions from a
 * GridLayoutManager.SpanSizeLookup. After each layout pass and each vertical scroll,
 * updateFullSpan compares every laid-out child's span size with the span count and flips its
 * full-span flag where they differ. A change found during layout is applied at once with a second
 * layout pass. A change found while scrolling is posted to the attached RecyclerView as a relayout
 * for later.
 */
package j2w.team.common.widget.headerFooterRecycler;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 支持 SpanSizeLookup 的瀑布流LayoutManager
 * StaggeredGridLayoutManager 只有占一列和占满一行两种，SpanSizeLookup 返回的跨度 >= 列数的项占满一行
 */
public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    /**
     * A span size at or above getSpanCount() makes a whole row; while this is null, no child is
     * ever changed.
     */
    private GridLayoutManager.SpanSizeLookup mSpanSizeLookup;

    private RecyclerView mRecyclerView;

    /**
     * Posted from scrolling rather than run inline; invalidateSpanAssignments clears the cached
     * span assignments and requests a new layout.
     */
    private final Runnable mRelayout = new Runnable() {

        @Override
        public void run() {
            invalidateSpanAssignments();
        }
    };

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.mSpanSizeLookup = spanSizeLookup;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Kept only so mRelayout can be posted; before attachment it is null, and full-span
        // changes found while scrolling are not relaid out.
        mRecyclerView = view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // 新加入的项在第一次布局时还不知道是否占满一行，改了之后重新布局一次
        if (updateFullSpan()) {
            invalidateSpanAssignments();
            // Only one extra pass: after updateFullSpan the flags already match the lookup for the
            // children laid out.
            super.onLayoutChildren(recycler, state);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        // 滚动中不能重新布局，放到下一帧
        if (updateFullSpan() && mRecyclerView != null) {
            mRecyclerView.post(mRelayout);
        }
        return scrolled;
    }

    /**
     * 按 SpanSizeLookup 设置当前每一项是否占满一行，有改动返回 true
     */
    private boolean updateFullSpan() {
        if (mSpanSizeLookup == null) {
            return false;
        }
        boolean changed = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // Example: with spanCount 2, a header whose lookup returns 2 becomes full-span; only
            // children currently laid out are checked.
            boolean fullSpan = mSpanSizeLookup.getSpanSize(getPosition(child)) >= getSpanCount();
            if (params.isFullSpan() != fullSpan) {
                params.setFullSpan(fullSpan);
                changed = true;
            }
        }
        return changed;
    }
}
