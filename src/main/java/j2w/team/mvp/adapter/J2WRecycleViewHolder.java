/*
 * Base RecyclerView holder that turns clicks and long clicks on the row into OnRecycleViewListener
 * calls carrying mPosition. The handlers report that field rather than asking the holder for its
 * position, so whoever binds the row must keep mPosition current.
 */
package j2w.team.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView ViewHolder 基类
 */
public abstract class J2WRecycleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    /**
     * 列表项点击监听
     */
    public interface OnRecycleViewListener {

        void onItemClick(int position);

        boolean onItemLongClick(int position);
    }

    /**
     * 位置
     */
    public int mPosition;

    /**
     * 总数
     */
    public int mTotalCount;

    private OnRecycleViewListener mListener;

    public J2WRecycleViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 绑定数据
     */
    public abstract void onBindData(Object item, int position, int count);

    public void setOnRecyclerViewItemClickListener(OnRecycleViewListener listener) {
        mListener = listener;
        // A row that binds its own root view's click (ButterKnife @OnClick) keeps it.
        if (!itemView.hasOnClickListeners()) {
            itemView.setOnClickListener(this);
        }
        // The long-click listener is always installed, even when the row keeps its own click
        // listener.
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(mPosition);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns false when there is no listener, so the long click is not consumed.
        return mListener != null && mListener.onItemLongClick(mPosition);
    }
}
