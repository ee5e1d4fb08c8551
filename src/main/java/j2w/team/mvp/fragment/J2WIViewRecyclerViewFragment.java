/*
 * View contract for a RecyclerView screen. The RecyclerView is exposed, header and footer data can
 * be set, and the row list can be replaced, extended, trimmed or read. updateShow and the two item
 * callbacks close the loop from rows back to the screen.
 */
package j2w.team.mvp.fragment;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView Fragment View 接口
 */
public interface J2WIViewRecyclerViewFragment extends J2WIViewFragment {

    RecyclerView getRecyclerView();

    void setHeaderData(List list);

    void setFooterData(List list);

    void setData(List list);

    void setData(List list, boolean isShowEmpty);

    void addData(List list);

    void addData(int position, List list);

    void delete(int position);

    void deleteAll();

    List getData();

    void updateShow();

    void OnRecycleViewItemClick(int position);

    boolean OnRecycleViewItemLongClick(int position);
}
