package j2w.team.mvp.adapter;

import android.view.View;

/**
 * 列表项
 */
public abstract class J2WAdapterItem<T> {

    /**
     * 列表项布局
     */
    public abstract int getItemLayout();

    /**
     * 初始化
     *
     * @param view 列表项布局
     */
    public abstract void init(View view);

    /**
     * 绑定数据
     *
     * @param item     数据
     * @param position 位置
     * @param count    总数
     */
    public abstract void bindData(T item, int position, int count);
}
