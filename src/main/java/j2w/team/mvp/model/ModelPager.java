package j2w.team.mvp.model;

import android.support.v4.app.Fragment;

/**
 * ViewPager 页面模型
 */
public class ModelPager {

    /**
     * 位置
     */
    public int position;

    /**
     * 选中图标
     */
    public int icon;

    /**
     * 默认图标
     */
    public int iconDefault;

    /**
     * 标题
     */
    public String title;

    /**
     * 页面
     */
    public Fragment fragment;
}
