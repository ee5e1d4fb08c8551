package j2w.team.common.widget.headerViewpager;

/**
 * 带头部的 ViewPager（J2WHeaderViewpagerActivity）里的一页：页内有自己滚动的列表
 */
public interface InnerScrollerContainer {
}
