/*
 * Grid version of the paged list fragment. initLayout builds a ViewAnimator from j2w_fragment_main
 * and fills it in order with the loading view, the grid content, the empty view and the error
 * view. The grid gets the fragment as its click and long-click listener and a new ListAdapter from
 * the parent class. layoutId picks a non-scrolling or a scrolling grid layout.
 */
package j2w.team.mvp.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import j2w.team.R;
import j2w.team.common.log.L;
import j2w.team.mvp.J2WIViewActivity;
import j2w.team.mvp.presenter.J2WIPresenter;

/**
 * 加载更多Grid基础类
 */
public abstract class J2WVPGridFragment<T extends J2WIPresenter> extends J2WVPListFragment<T> implements J2WIViewGridFragment,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * 网格视图
     */
    GridView gridView;

    @Override
    public int layoutId() {
        return notScroll() ? R.layout.j2w_fragment_noscroll_grid : R.layout.j2w_fragment_grid;
    }

    /**
     * 获取网格视图
     *
     * @return
     */
    @Override
    public GridView getGridView() {
        return gridView;
    }

    /**
     * 初始化布局
     *
     * @param inflater  填充
     * @param container 容器
     */
    @Override
    public void initLayout(LayoutInflater inflater, ViewGroup container) {
        L.tag(initTag());
        L.i("Fragment-initLayout()");
        mContentView = inflater.inflate(R.layout.j2w_fragment_main, container, false);
        mViewAnimator = (ViewAnimator) ButterKnife.findById(mContentView, android.R.id.home);

        // The host activity must implement J2WIViewActivity, or this cast throws
        // ClassCastException.
        J2WIViewActivity j2WIViewActivity = (J2WIViewActivity) getActivity();

        // A fragment layout id of 0 means use the activity's default loading layout; the empty and
        // error views below follow the same rule.
        inflater.inflate(fragmentLoadingLayout() == 0 ? j2WIViewActivity.fragmentLoadingLayout() : fragmentLoadingLayout(), mViewAnimator, true);

        // With attachToRoot true, inflate returns mViewAnimator itself, so the grid is looked up
        // by the id grid inside it. A layout without that id leaves gridView null and the next
        // line throws.
        View view = inflater.inflate(layoutId(), mViewAnimator, true);
        if (view instanceof GridView) {
            gridView = (GridView) view;
        } else {
            gridView = (GridView) view.findViewById(R.id.grid);
        }
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
        mListAdapter = new ListAdapter();
        gridView.setAdapter(mListAdapter);
        inflater.inflate(fragmentEmptyLayout() == 0 ? j2WIViewActivity.fragmentEmptyLayout() : fragmentEmptyLayout(), mViewAnimator, true);
        inflater.inflate(fragmentErrorLayout() == 0 ? j2WIViewActivity.fragmentErrorLayout() : fragmentErrorLayout(), mViewAnimator, true);

    }

}
