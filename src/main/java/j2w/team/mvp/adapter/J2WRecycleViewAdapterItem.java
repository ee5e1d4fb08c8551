/*
 * Wraps one RecyclerView row. The constructor inflates itemViewLayoutId into the parent without
 * attaching it and builds a MyViewHolder, whose constructor injects this item's ButterKnife fields
 * from that view. The holder's onBindData delegates to onBindItemData and then optionally fades
 * the row in.
 */
package j2w.team.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * RecyclerView 列表项
 */
public abstract class J2WRecycleViewAdapterItem {

    private final MyViewHolder mViewHolder;

    protected final Context mParentContext;

    public J2WRecycleViewAdapterItem(LayoutInflater inflater, ViewGroup parent) {
        // itemViewLayoutId is called from this constructor, before subclass fields are
        // initialised, so it must not depend on them.
        mParentContext = parent.getContext();
        mViewHolder = new MyViewHolder(inflater.inflate(itemViewLayoutId(), parent, false));
    }

    public MyViewHolder getViewHolder() {
        return mViewHolder;
    }

    public Context getParentContext() {
        return mParentContext;
    }

    /**
     * 为 true 时每次绑定数据后列表项淡入
     */
    protected boolean isDisPlayItemAnimation() {
        return false;
    }

    /**
     * 列表项布局
     */
    protected abstract int itemViewLayoutId();

    /**
     * 绑定数据
     */
    protected abstract void onBindItemData(Object item, int position, int count);

    public class MyViewHolder extends J2WRecycleViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(J2WRecycleViewAdapterItem.this, itemView);
        }

        @Override
        public void onBindData(Object item, int position, int count) {
            onBindItemData(item, position, count);
            // When enabled, every bind restarts the fade from fully transparent to opaque over 300
            // milliseconds.
            if (isDisPlayItemAnimation()) {
                itemView.setAlpha(0f);
                itemView.animate().alpha(1f).setDuration(300).start();
            }
        }
    }
}
