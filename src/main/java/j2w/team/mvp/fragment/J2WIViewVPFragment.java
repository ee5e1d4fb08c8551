package j2w.team.mvp.fragment;

/**
 * ViewPager Fragment基类接口
 */
public interface J2WIViewVPFragment extends J2WIViewFragment {
    /**
     * 片段重启后
     *
     * @param position 当前的片段位置
     */
    void onFragmentRestart(int position);

    /**
     * 更新动作栏
     */
    void updateActionBar();

    /**
     * J2WIView
     * 是否延迟加载
     */
    void isDelayedData();

    /**
     * 延迟加载数据
     */
    void initDelayedData();

}
