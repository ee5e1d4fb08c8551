/*
 * Draws one dot per image for a ViewPager, plus a filled dot for the current one. The dot count
 * comes from InfiniteStatePagerAdapter.getRealCount when that adapter is used and from getCount
 * otherwise. Page positions are reduced modulo that count, so looped pages map back onto the dots.
 * The view registers itself as a page listener on the pager: in snap mode only onPageSelected
 * moves the fill, otherwise onPageScrolled moves it with the swipe offset. notifyDataSetChanged
 * must follow any change in the image count, and InfiniteStatePagerAdapter calls it itself.
 */
package j2w.team.common.widget.infiniteviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点指示器，支持 InfiniteStatePagerAdapter 的无限循环(按图片数画圆点)
 * snap 为 true 时选中点只在换页后跳到新位置，false 时跟随滑动
 */
public class InfiniteCirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;

    private boolean mSnap;

    /**
     * Dot index, in the range 0 to getRealCount() - 1.
     */
    private int mCurrentPage;

    /**
     * Swipe fraction from 0 to 1 toward the next dot, used only when not snapping.
     */
    private float mPageOffset;

    private final float mRadius;

    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InfiniteCirclePageIndicator(Context context) {
        this(context, null);
    }

    public InfiniteCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A radius of 3dp; for example, density 2 gives 6px.
        mRadius = 3 * getResources().getDisplayMetrics().density;
        mPaintPage.setColor(0x88FFFFFF);
        mPaintFill.setColor(0xFFFFFFFF);
    }

    public void setSnap(boolean snap) {
        this.mSnap = snap;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // Unregistering from the previous pager stops it from moving these dots.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * 数据变了重新计算圆点
     */
    public void notifyDataSetChanged() {
        // Adapter 在 setViewPager 之前添加数据时还没有 ViewPager
        if (mViewPager != null) {
            mCurrentPage = getRealPosition(mViewPager.getCurrentItem());
        }
        mPageOffset = 0;
        // requestLayout is needed because the measured width depends on the dot count.
        requestLayout();
        invalidate();
    }

    /**
     * 圆点个数：无限循环时是图片数
     */
    private int getRealCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter instanceof InfiniteStatePagerAdapter) {
            return ((InfiniteStatePagerAdapter) adapter).getRealCount();
        }
        return adapter.getCount();
    }

    /**
     * 页的位置换成圆点的位置
     */
    private int getRealPosition(int position) {
        int count = getRealCount();
        // A count of 0 returns 0 to avoid dividing by zero; for example, page 253 with 5 images is
        // dot 3.
        return count == 0 ? 0 : position % count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getRealCount();
        // Each dot is one diameter wide with one diameter of gap; for example, 5 dots with a 6px
        // radius need 60 + 48 = 108px plus padding, and the + 1 covers the truncation to int.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + Math.max(0, count - 1) * 2 * mRadius) + 1;
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius) + 1;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getRealCount();
        if (count == 0) {
            return;
        }
        // 圆心间距 4 倍半径，整体居中
        float spacing = 4 * mRadius;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // firstX is the centre of the first dot, placed so the row is centred in the padded width;
        // the spacing matches the width measured above.
        float firstX = getPaddingLeft() + (contentWidth - (count - 1) * spacing) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(firstX + i * spacing, cy, mRadius, mPaintPage);
        }
        float cx = firstX + mCurrentPage * spacing;
        if (!mSnap) {
            // Example: on dot 1 and halfway to dot 2, the fill sits 0.5 × spacing to the right of
            // dot 1.
            cx += mPageOffset * spacing;
        }
        canvas.drawCircle(cx, cy, mRadius, mPaintFill);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!mSnap) {
            // position is the page being left, so a growing offset moves the fill toward the
            // following dot.
            mCurrentPage = getRealPosition(position);
            // 最后一张滑向第一张时不跟随，避免圆点滑出范围
            mPageOffset = mCurrentPage == getRealCount() - 1 ? 0 : positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mSnap) {
            mCurrentPage = getRealPosition(position);
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
