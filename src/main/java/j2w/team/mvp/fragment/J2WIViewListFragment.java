/*
 * Contract for list fragments, extended by J2WIViewGridFragment for grids, covering row items by
 * view type, header and footer layouts, and the list data with set, delete and refresh operations.
 */
package j2w.team.mvp.fragment;

import android.widget.ListView;

import java.util.List;

import j2w.team.mvp.adapter.J2WAdapterItem;

/**
 * List Fragment View 接口
 */
public interface J2WIViewListFragment extends J2WIViewFragment {

    J2WAdapterItem getJ2WAdapterItem();

    /**
     * Selects the row item for a view type returned by getJ2WViewType.
     */
    J2WAdapterItem getJ2WAdapterItem(int type);

    int getJ2WViewType(int position);

    int getJ2WViewTypeCount();

    int getHeaderLayout();

    int getFooterLayout();

    void addFooterItem();

    void removeFooterItem();

    void setData(List list);

    /**
     * 设置数据 数据为空时 isShowEmpty 为true显示空布局，否则清空列表并显示内容
     */
    void setData(List list, boolean isShowEmpty);

    List getData();

    void delete(int position);

    void updateAdapter();

    ListView getListView();
}
