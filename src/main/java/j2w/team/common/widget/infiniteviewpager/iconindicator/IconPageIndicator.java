/*
 * Shows a row of ImageViews, one per adapter page, and swaps their images as the ViewPager's
 * selected page changes. setViewPager needs the pager to already hold an adapter that implements
 * IconPagerAdapter, and it builds the icons once from that adapter's count. The indicator
 * registers as a listener itself and forwards every callback to an optional second listener.
 */
package j2w.team.common.widget.infiniteviewpager.iconindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 图标指示器：每页一个图标，当前页用 getIconResId，其他页用 getIconResIdDefault
 * ViewPager 的 Adapter 要实现 IconPagerAdapter
 */
public class IconPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;

    private ViewPager.OnPageChangeListener mListener;

    private final int mIconMargin;

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp on each side, so neighbouring icons are 8dp apart.
        mIconMargin = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        // Icons are rebuilt from scratch, so a changed page count needs another setViewPager call.
        removeAllViews();
        IconPagerAdapter adapter = (IconPagerAdapter) mViewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView icon = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = mIconMargin;
            params.rightMargin = mIconMargin;
            addView(icon, params);
        }
        setCurrentItem(mViewPager.getCurrentItem());
    }

    /**
     * 页面变化的监听(指示器自己占用了ViewPager的监听)
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.mListener = listener;
    }

    private void setCurrentItem(int item) {
        IconPagerAdapter adapter = (IconPagerAdapter) mViewPager.getAdapter();
        // The selected index gets its own icon and every other icon shares the default; a position
        // past the last icon leaves all of them on the default.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == item ? adapter.getIconResId(i) : adapter.getIconResIdDefault());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The icons update before the forwarded listener runs.
        setCurrentItem(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
