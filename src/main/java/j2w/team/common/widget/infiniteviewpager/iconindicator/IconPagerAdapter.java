/*
 * Icons that a pager adapter provides to IconPageIndicator; getCount matches PagerAdapter's, so a
 * PagerAdapter subclass already implements it.
 */
package j2w.team.common.widget.infiniteviewpager.iconindicator;

/**
 * IconPageIndicator 用的Adapter：每页选中和未选中的图标
 */
public interface IconPagerAdapter {

    /**
     * 选中时的图标
     */
    int getIconResId(int index);

    /**
     * 未选中时的图标
     */
    int getIconResIdDefault();

    int getCount();
}
