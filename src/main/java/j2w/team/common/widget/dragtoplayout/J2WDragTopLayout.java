/*
 * FrameLayout with a fixed top view and a content view that slides vertically over it. onMeasure
 * sizes the content to fill the space below collapseOffset. onLayout places the content at the top
 * view's height when expanded, or at collapseOffset when collapsed. Touch handling takes over
 * vertical drags past the touch slop and moves the content with moveContentTo; on release, settle
 * animates it with a Scroller driven from computeScroll. moveContentTo is the one place that
 * clamps the position, updates contentTop and panelState, and reports ratio and state changes to
 * the PanelListener.
 */
package j2w.team.common.widget.dragtoplayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * 可拖动的顶部布局
 * 第一个子View是顶部View，第二个子View是拖动的内容View(盖在顶部View上)
 * 内容View的top在 collapseOffset(收起) 和 顶部View高度(展开) 之间移动，
 * 展开后还可以继续下拉 hightSpace 的距离，拉满松手回调 onRefresh
 * touchMode 为 false 时不拦截触摸，交给内容里的列表滚动(列表滚到顶部时设为 true)
 */
public class J2WDragTopLayout extends FrameLayout {

    /**
     * 面板状态
     */
    public enum PanelState {
        /**
         * SLIDING covers every position other than exactly collapsed or exactly expanded,
         * including the pull past expanded.
         */
        EXPANDED, COLLAPSED, SLIDING
    }

    /**
     * 面板监听
     */
    public interface PanelListener {

        /**
         * Called only when the new state differs from the previous one.
         */
        void onPanelStateChanged(PanelState panelState);

        /**
         * @param ratio 1 展开，0 收起，下拉超过展开位置时大于 1
         */
        void onSliding(float ratio);

        /**
         * Called on release when the content was pulled at least hightSpace past expanded.
         */
        void onRefresh();
    }

    /**
     * Child 0, set in onFinishInflate; measure and layout both need it.
     */
    private View topView;

    private View dragContentView;

    private PanelListener panelListener;

    /**
     * Starts EXPANDED, so the first layout places the content just below the top view.
     */
    private PanelState panelState = PanelState.EXPANDED;

    /** 收起时顶部留下的高度 */
    private int collapseOffset;

    /** 展开后还能继续下拉的距离 */
    private int hightSpace;

    /**
     * Only gates interception; once touches reach onTouchEvent directly, a drag can still start
     * there.
     */
    private boolean touchMode = true;

    /**
     * Refreshed on every layout and used as the expanded position.
     */
    private int topViewHeight;

    /** 内容View当前的top，-1表示还没有布局 */
    private int contentTop = -1;

    private final Scroller scroller;

    private VelocityTracker velocityTracker;

    /**
     * Pixels of movement before a gesture counts as a drag.
     */
    private final int touchSlop;

    /**
     * Pixels per second; slower releases settle by position instead of direction.
     */
    private final int minFlingVelocity;

    /**
     * Down point of the current gesture, used to judge the drag direction.
     */
    private float downX;

    private float downY;

    /**
     * Y of the last applied move. Only whole pixels are applied, so fractions carry over to the
     * next move.
     */
    private float lastY;

    /**
     * True once a vertical drag has started in the current gesture.
     */
    private boolean isDragging;

    public J2WDragTopLayout(Context context) {
        this(context, null);
    }

    public J2WDragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children must be declared in XML in this order, since they are only picked up here
        // after inflation.
        topView = getChildAt(0);
        dragContentView = getChildAt(1);
    }

    /**
     * 设置监听
     */
    public void listener(PanelListener panelListener) {
        this.panelListener = panelListener;
    }

    /**
     * 收起时顶部留下的高度
     */
    public void setCollapseOffset(int collapseOffset) {
        this.collapseOffset = collapseOffset;
        // Content height and the collapsed position both depend on this value, so a new layout
        // pass is needed.
        requestLayout();
    }

    /**
     * 展开后还能继续下拉的距离，拉满松手回调 onRefresh
     */
    public void setHightSpace(int hightSpace) {
        // No relayout: this value only limits dragging and sets the refresh threshold.
        this.hightSpace = hightSpace;
    }

    /**
     * true 可以拖动面板，false 触摸交给内容View
     */
    public void setTouchMode(boolean touchMode) {
        // Read only in onInterceptTouchEvent.
        this.touchMode = touchMode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call measures both children first, then the content is measured again with
        // exact sizes. For example, a height of 1000 with collapseOffset 100 gives a 900 px
        // content view, which fills y 100 to 1000 when collapsed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 内容View的高度 = 总高度 - 收起时留下的高度，收起后正好铺满
        dragContentView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredHeight() - collapseOffset), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The super call lays out both children, then both are placed again by hand.
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        topViewHeight = topView.getMeasuredHeight();
        topView.layout(0, 0, width, topViewHeight);
        // 展开/收起状态跟随顶部高度和收起高度，拖动中保持当前位置
        if (contentTop < 0 || panelState == PanelState.EXPANDED) {
            contentTop = topViewHeight;
        } else if (panelState == PanelState.COLLAPSED) {
            contentTop = collapseOffset;
        }
        // The content is placed at contentTop with its measured height.
        dragContentView.layout(0, contentTop, width, contentTop + dragContentView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only vertical drags that pass checkStartDrag are taken from the children; taps and
        // sideways moves go through.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && touchMode) {
                    checkStartDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent.
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            // One tracker per gesture, released on up or cancel.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Skipped when the drag already started during interception.
                if (!isDragging) {
                    checkStartDrag(ev);
                }
                if (isDragging) {
                    // Truncated to whole pixels. lastY moves by the same int, so the leftover
                    // fraction counts toward the next move.
                    int dy = (int) (ev.getY() - lastY);
                    if (dy != 0) {
                        moveContentTo(contentTop + dy);
                        lastY += dy;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                if (isDragging) {
                    // A cancel settles with zero velocity, so the nearer end wins.
                    settle(ev.getActionMasked() == MotionEvent.ACTION_UP ? velocityTracker.getYVelocity() : 0);
                }
                isDragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        // Always true, so this view keeps receiving the gesture once it has it.
        return true;
    }

    /**
     * 竖直方向移动超过 touchSlop 开始拖动：下拉总是拖动面板，上推只在没有收起时拖动面板
     */
    private void checkStartDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // Needs more vertical than horizontal movement. An upward drag is ignored once collapsed,
        // so the content's own list can scroll instead.
        if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) && (dy > 0 || contentTop > collapseOffset)) {
            isDragging = true;
            lastY = ev.getY();
            // 拖动时停止正在进行的回弹
            scroller.abortAnimation();
            // Stops ancestors, such as an outer scroll view, from taking the gesture in the middle
            // of a drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * 松手后滑到展开或收起的位置
     */
    private void settle(float velocityY) {
        int target;
        // When over-pulled, the content always returns to expanded; onRefresh is called first if
        // the pull reached hightSpace.
        if (contentTop > topViewHeight) {
            // 下拉超过展开位置
            if (hightSpace > 0 && contentTop - topViewHeight >= hightSpace && panelListener != null) {
                panelListener.onRefresh();
            }
            target = topViewHeight;
        } else if (velocityY > minFlingVelocity) {
            // A downward fling faster than minFlingVelocity opens the panel.
            target = topViewHeight;
        } else if (velocityY < -minFlingVelocity) {
            // An upward fling faster than minFlingVelocity collapses the panel.
            target = collapseOffset;
        } else {
            // Otherwise the nearer end wins. With collapseOffset 100 and top height 500, a top of
            // 320 is 220 past collapsed, more than the halfway 200, so the panel expands.
            target = contentTop - collapseOffset > (topViewHeight - collapseOffset) / 2 ? topViewHeight : collapseOffset;
        }
        // 300 ms animation from the current top; computeScroll applies each step.
        scroller.startScroll(0, contentTop, 0, target - contentTop, 300);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        // Each frame moves the content to the scroller's y until the animation finishes.
        if (scroller.computeScrollOffset()) {
            moveContentTo(scroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void moveContentTo(int top) {
        // Clamped between collapsed and expanded plus hightSpace.
        top = Math.max(collapseOffset, Math.min(top, topViewHeight + hightSpace));
        // offsetTopAndBottom moves the view without a layout pass.
        dragContentView.offsetTopAndBottom(top - dragContentView.getTop());
        contentTop = top;
        PanelState state;
        if (top <= collapseOffset) {
            state = PanelState.COLLAPSED;
        } else if (top == topViewHeight) {
            state = PanelState.EXPANDED;
        } else {
            state = PanelState.SLIDING;
        }
        boolean stateChanged = state != panelState;
        panelState = state;
        if (panelListener != null) {
            // Ratio is 0 at collapsed and 1 at expanded; with collapse 100 and height 500, a top
            // of 540 gives 1.1. When topViewHeight equals collapseOffset, float division gives NaN
            // or infinity.
            panelListener.onSliding((top - collapseOffset) / (float) (topViewHeight - collapseOffset));
            if (stateChanged) {
                panelListener.onPanelStateChanged(state);
            }
        }
    }
}
