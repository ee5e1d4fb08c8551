/*
 * View whose background blends between per-page colors as a ViewPager scrolls. setmViewPager
 * stores the colors and paints the current page's color. The caller passes each onPageScrolled
 * into onAnimationScrolled, which picks the two neighbouring colors and mixes them channel by
 * channel.
 */
package j2w.team.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager 背景颜色渐变：每一页一个颜色，滑动时在相邻两页的颜色之间过渡
 */
public class J2WVPColorAnimation extends View {

    private ViewPager mViewPager;

    private int[] colors;

    public J2WVPColorAnimation(Context context) {
        super(context);
    }

    public J2WVPColorAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置ViewPager和每页的颜色
     *
     * @param viewPager
     * @param pageCount 页数
     * @param colors    每页的颜色，按页的顺序
     */
    public void setmViewPager(ViewPager viewPager, int pageCount, int... colors) {
        this.mViewPager = viewPager;
        this.colors = colors;
        // An offset of 0 paints exactly the current page's color.
        onAnimationScrolled(pageCount, mViewPager.getCurrentItem(), 0);
    }

    /**
     * 在ViewPager的onPageScrolled里调用
     *
     * @param pageCount 页数
     * @param position  当前页
     * @param offset    向下一页滑动的比例 0-1
     */
    public void onAnimationScrolled(int pageCount, int position, float offset) {
        // Indices are clamped to the shorter of pageCount and colors. On the last page, from and
        // to are the same color; for example, 3 pages with 3 colors at position 2 use colors[2]
        // twice. colors must hold at least one entry.
        int last = Math.min(pageCount, colors.length) - 1;
        int from = colors[Math.max(0, Math.min(position, last))];
        int to = colors[Math.max(0, Math.min(position + 1, last))];
        setBackgroundColor(blend(from, to, offset));
    }

    /**
     * 按比例混合两个颜色(ARGB分量分别插值)
     */
    private int blend(int from, int to, float ratio) {
        // Each channel moves linearly: red from 0x00 to 0xFF at ratio 0.5 gives 127.5, truncated
        // to 0x7F.
        int a = (int) (((from >>> 24) & 0xff) + ((((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * ratio));
        int r = (int) (((from >> 16) & 0xff) + ((((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * ratio));
        int g = (int) (((from >> 8) & 0xff) + ((((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * ratio));
        int b = (int) ((from & 0xff) + (((to & 0xff) - (from & 0xff)) * ratio));
        // Putting alpha into the top byte may make the int negative, which is the normal form for
        // opaque Android colors.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
