/*
 * Reuses the list fragment's adapter and data handling but shows them in a GridView from
 * j2w_fragment_grid. initListView finds the grid, installs a fresh ListAdapter and sends item
 * clicks and long clicks to this fragment. resetAdapter swaps in a new adapter in the same way.
 */
package j2w.team.mvp.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import j2w.team.R;
import j2w.team.mvp.presenter.J2WIPresenter;

/**
 * Grid Fragment 基类 - 网格id为 grid
 */
public abstract class J2WGridFragment<T extends J2WIPresenter> extends J2WListFragment<T> implements J2WIViewGridFragment {

    private GridView mGridView;

    @Override
    public int layoutId() {
        return R.layout.j2w_fragment_grid;
    }

    @Override
    protected void initListView(LayoutInflater inflater, View view) {
        // The view passed in may itself be the grid; otherwise the grid is looked up by R.id.grid.
        mGridView = view instanceof GridView ? (GridView) view : (GridView) view.findViewById(R.id.grid);
        mListAdapter = new ListAdapter();
        mGridView.setAdapter(mListAdapter);
        mGridView.setOnItemClickListener(this);
        mGridView.setOnItemLongClickListener(this);
    }

    @Override
    public void resetAdapter() {
        // A new adapter replaces the old one, so the grid rebuilds its item views from scratch.
        mListAdapter = new ListAdapter();
        mGridView.setAdapter(mListAdapter);
    }

    @Override
    public GridView getGridView() {
        return mGridView;
    }
}
