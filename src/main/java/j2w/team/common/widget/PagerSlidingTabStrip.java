/*
 * Horizontal tab strip bound to a ViewPager. setViewPager registers an inner listener and builds
 * one tab per adapter page, using either the adapter's custom view or a centered single-line title
 * TextView. The listener keeps currentPosition and currentPositionOffset in step with page
 * scrolling, so onDraw can slide the bottom indicator between tabs and the strip can scroll the
 * active tab toward the middle; onPageSelected recolors the titles. Page events are then forwarded
 * to any listener set with setOnPageChangeListener. Padding, margins and expand mode only reach
 * tabs built by the next notifyDataSetChanged.
 */
package j2w.team.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 标签栏
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * 自定义tab 返回null时使用文字tab
     */
    public interface CustomTabProvider {

        /**
         * Called once per page on each rebuild, with the tab container as parent; the strip itself
         * adds the returned view to that container.
         */
        View getCustomTabView(ViewGroup parent, int position);
    }

    /**
     * tab 容器
     */
    public LinearLayout tabsContainer;

    /**
     * Set by setViewPager and read by notifyDataSetChanged and tab clicks, so setViewPager must be
     * called first.
     */
    private ViewPager pager;

    /**
     * Gets every page event after the strip has handled it; null means no one is told.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;

    private final PageListener pageListener = new PageListener();

    /**
     * Page count at the last rebuild; 0 turns off drawing and scrolling.
     */
    private int tabCount;

    /**
     * Page the indicator starts from while scrolling, which is the left one of the two pages on
     * screen.
     */
    private int currentPosition = 0;

    /**
     * Fraction from 0 to 1 of the way toward the next page.
     */
    private float currentPositionOffset = 0f;

    /**
     * Selected page; only text color depends on it.
     */
    private int selectedPosition = 0;

    private final Paint rectPaint;

    private int indicatorColor = 0xFF666666;

    private int indicatorHeight;

    /**
     * 0 makes the indicator as wide as the tab. A positive value fixes its width in pixels,
     * centered on the tab.
     */
    private int rectPaintWidth = 0;

    private int textSize = 14;

    private int textColor = 0xFF666666;

    private int selectedTextColor = 0xFF333333;

    /**
     * True gives every tab equal weight so the tabs fill the strip; false wraps each tab to its
     * content.
     */
    private boolean shouldExpand = true;

    /**
     * Horizontal padding, in pixels, of generated text tabs; 12 dp by default.
     */
    private int tabPadding;

    private int tabMargins = 0;

    private boolean currentItemAnimation = false;

    /**
     * Last scroll x applied, used to skip repeated scrollTo calls with the same value.
     */
    private int lastScrollX = 0;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill viewport lets expanded tabs share the full width when they fit.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; this turns it on so the indicator can be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        indicatorHeight = dp(2);
        tabPadding = dp(12);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
    }

    private int dp(int value) {
        // For example, dp(2) on a 3x density screen gives 6 px; fractional results are truncated.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Removing first means a repeat call with the same pager does not register the listener
        // twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * 重建tab
     */
    public void notifyDataSetChanged() {
        // Old tabs are dropped and rebuilt, so changes in page count or titles appear after this
        // call.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gives an empty strip.
        tabCount = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            View tab = null;
            if (adapter instanceof CustomTabProvider) {
                tab = ((CustomTabProvider) adapter).getCustomTabView(tabsContainer, i);
            }
            if (tab == null) {
                TextView textView = new TextView(getContext());
                CharSequence title = adapter.getPageTitle(i);
                // A null title shows as an empty tab.
                textView.setText(title == null ? "" : title);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine();
                textView.setPadding(tabPadding, 0, tabPadding, 0);
                tab = textView;
            }
            addTab(i, tab);
        }
        // Both the indicator and the highlight jump to the pager's current page.
        currentPosition = selectedPosition = pager.getCurrentItem();
        updateTabStyles();
        // Posted because tab positions are only known after layout; scrolling now would read zero
        // lefts.
        post(new Runnable() {

            @Override
            public void run() {
                scrollToChild(currentPosition, 0);
            }
        });
    }

    private void addTab(final int position, View tab) {
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tab captures its own position, so a tap switches to that tab's page.
                pager.setCurrentItem(position, currentItemAnimation);
            }
        });
        // Weight 1 with zero width splits the space evenly among the tabs.
        LinearLayout.LayoutParams params = shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.leftMargin = tabMargins;
        params.rightMargin = tabMargins;
        tabsContainer.addView(tab, position, params);
    }

    private void updateTabStyles() {
        // Only TextView tabs are styled; other custom views keep their own look.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                tab.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        // Returns when there are no tabs or the position has no tab.
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        // offset is in pixels toward the next tab.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            // Away from the very start, the target tab is centered: with a 400 px strip and a 100
            // px tab at left 500, scrollX becomes 500 - 150 = 350.
            newScrollX -= (getWidth() - tabsContainer.getChildAt(position).getWidth()) / 2;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing to draw before tabs exist or when the indicator height is zero.
        if (isInEditMode() || tabCount == 0 || indicatorHeight == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        final int height = getHeight();
        rectPaint.setColor(indicatorColor);

        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // During a scroll, the indicator edges are interpolated between the current and next tab.
        // At offset 0.25, going from a tab spanning 0-100 to one spanning 100-200, the line runs
        // from 25 to 125.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = (currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft);
            lineRight = (currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight);
        }
        // A fixed width keeps the same center but replaces the span; width 40 around center 75
        // gives 55 to 95.
        if (rectPaintWidth > 0) {
            float center = (lineLeft + lineRight) / 2;
            lineLeft = center - rectPaintWidth / 2f;
            lineRight = center + rectPaintWidth / 2f;
        }
        // Drawn along the bottom edge, indicatorHeight pixels tall.
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
    }

    /**
     * Registered on the pager by setViewPager. It updates the strip before forwarding each event
     * to delegatePageListener.
     */
    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                // The scroll offset is the page offset scaled by the current tab's width, so the
                // strip follows the swipe smoothly.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            // Redraws so the indicator moves with the finger.
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // When the pager comes to rest, the strip snaps to the final page with no offset.
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            // Recolors the titles; the indicator position comes from onPageScrolled instead.
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }

    /**
     * 背景颜色
     */
    public void setBackGround(int color) {
        setBackgroundColor(color);
    }

    /**
     * 指示器宽度(像素) 0为tab宽度
     */
    public void setRectPaintWidth(int rectPaintWidth) {
        this.rectPaintWidth = rectPaintWidth;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * Takes pixels, unlike padding and margins, which take dp.
     */
    public void setIndicatorHeight(int indicatorHeightPx) {
        this.indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    /**
     * 文字大小(sp)
     */
    public void setTextSize(int textSizeSp) {
        this.textSize = textSizeSp;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    public void setShouldExpand(boolean shouldExpand) {
        // Takes effect at the next notifyDataSetChanged.
        this.shouldExpand = shouldExpand;
    }

    /**
     * tab 左右内边距(dp)
     */
    public void setTabPaddingLeftRight(int paddingDp) {
        // Converted to pixels now; applied only to text tabs built by the next
        // notifyDataSetChanged.
        this.tabPadding = dp(paddingDp);
    }

    /**
     * tab 左右外边距(dp)
     */
    public void setTabMargins(int marginsDp) {
        // Converted to pixels now; applied when tabs are next added.
        this.tabMargins = dp(marginsDp);
    }

    /**
     * 点击tab时是否平滑切换
     */
    public void setCurrentItemAnimation(boolean currentItemAnimation) {
        // Passed to setCurrentItem as the smooth-scroll flag on tab taps; false jumps straight to
        // the page.
        this.currentItemAnimation = currentItemAnimation;
    }
}
