/*
 * Extends the support SwipeRefreshLayout with load-more for its first AbsListView child.
 * dispatchTouchEvent marks an upward drag past the touch slop, and both that drag and later list
 * scrolls seen through a ViewTreeObserver call loadIfBottom. loadIfBottom sets mLoading and calls
 * OnLoadListener once the last item is fully visible. The flag blocks further calls until the
 * caller clears it with setLoading(false), and while it is set, dispatchDraw animates a bar along
 * the bottom. Refresh uses the parent's own mechanism, adapted to a local listener interface.
 */
package j2w.team.common.widget.swipeRefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;

/**
 * 下拉刷新 + 上拉加载更多
 * 下拉刷新用 support-v4 的 SwipeRefreshLayout，子View是 ListView/GridView(AbsListView)
 * 手指向上拉且列表已经到底部时回调 OnLoadListener.onLoad()，加载中在底部画一条进度条，
 * 加载完成后调用 setLoading(false)
 * 没有设置 OnLoadListener 时不加载更多
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    /**
     * 下拉刷新监听
     */
    public interface OnRefreshListener {

        void onRefresh();
    }

    /**
     * 上拉加载监听
     */
    public interface OnLoadListener {

        void onLoad();
    }

    private OnLoadListener mOnLoadListener;

    private boolean mLoading;

    private AbsListView mListView;

    /**
     * Upward movement must exceed this before it counts as a pull-up.
     */
    private final int mTouchSlop;

    private float mDownY;

    /** 最近一次手势是向上拉，惯性滚到底部时也加载 */
    private boolean mPullUp;

    private final Paint mLoadPaint = new Paint();

    /**
     * A bar 3dp tall, drawn with mLoadPaint.
     */
    private final int mLoadBarHeight;

    /** 上次检查时列表的位置(第一个可见项和它的top)，列表没动就不检查 */
    private int mLastFirstPosition = -1;

    private int mLastFirstTop;

    /** 列表滚动(包括惯性滚动)后检查是否到底部，窗口里其他View滚动也会回调，所以先看列表有没有动 */
    private final ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {

        @Override
        public void onScrollChanged() {
            AbsListView listView = getListView();
            // Without a recent pull-up, scrolling back down never starts loading.
            if (!mPullUp || listView == null || listView.getChildCount() == 0) {
                return;
            }
            int firstPosition = listView.getFirstVisiblePosition();
            int firstTop = listView.getChildAt(0).getTop();
            if (firstPosition != mLastFirstPosition || firstTop != mLastFirstTop) {
                mLastFirstPosition = firstPosition;
                mLastFirstTop = firstTop;
                loadIfBottom();
            }
        }
    };

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadBarHeight = (int) (3 * getResources().getDisplayMetrics().density);
        mLoadPaint.setColor(0xFF999999);
    }

    /**
     * 设置下拉刷新监听
     */
    public void setOnRefreshListener(final OnRefreshListener listener) {
        // The local listener is wrapped in the support type; null clears the parent's listener.
        super.setOnRefreshListener(listener == null ? null : new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    /**
     * 设置上拉加载监听，null 关闭加载更多
     */
    public void setOnLoadListener(OnLoadListener listener) {
        this.mOnLoadListener = listener;
    }

    /**
     * 设置加载状态，加载完成后设为 false
     */
    public void setLoading(boolean loading) {
        // invalidate starts or ends the bar animation in dispatchDraw.
        this.mLoading = loading;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached and removed before super.onDetachedFromWindow, so the
        // same observer is used for both.
        getViewTreeObserver().addOnScrollChangedListener(mOnScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Each new gesture starts as not pulling up.
                mPullUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Y grows downward, so a positive difference means the finger moved up; for
                // example, down at 500 and now at 480 with a slop of 16 counts.
                if (mDownY - ev.getY() > mTouchSlop) {
                    mPullUp = true;
                    loadIfBottom();
                }
                break;
        }
        // The state is recorded before super, whichever child consumes the event.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 列表到底部时开始加载
     */
    private void loadIfBottom() {
        // Loading never overlaps a running load or a refresh.
        if (mOnLoadListener == null || mLoading || isRefreshing()) {
            return;
        }
        AbsListView listView = getListView();
        if (listView == null || listView.getChildCount() == 0) {
            return;
        }
        View lastChild = listView.getChildAt(listView.getChildCount() - 1);
        // Example: with 20 items, last visible 19, and the last child's bottom at 980 in a 1000px
        // list with 20px bottom padding, it loads; a bottom of 990 waits.
        if (listView.getLastVisiblePosition() == listView.getCount() - 1
                && lastChild.getBottom() <= listView.getHeight() - listView.getPaddingBottom()) {
            // Setting the flag before onLoad stops the next move or scroll event from starting
            // another load.
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }

    private AbsListView getListView() {
        // The first AbsListView child is cached on first use and kept from then on.
        if (mListView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof AbsListView) {
                    mListView = (AbsListView) getChildAt(i);
                    break;
                }
            }
        }
        return mListView;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mLoading) {
            // 加载中：底部一段来回移动的进度条
            int width = getWidth();
            int barWidth = width / 3;
            float progress = (SystemClock.uptimeMillis() % 1200) / 1200f;
            // left runs from -barWidth to width every 1200ms, so the bar slides in from the left
            // and out at the right; for example, width 900 at progress 0.5 gives left 300.
            float left = -barWidth + (width + barWidth) * progress;
            int bottom = getHeight() - getPaddingBottom();
            canvas.drawRect(left, bottom - mLoadBarHeight, left + barWidth, bottom, mLoadPaint);
            // Requests another frame on every draw, so the bar keeps animating until mLoading is
            // false.
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
