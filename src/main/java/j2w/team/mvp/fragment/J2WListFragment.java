/*
 * Base fragment that shows a ListView backed by a mutable list. Once the layout is inflated,
 * initListView finds the list, adds optional header and footer views and installs the inner
 * ListAdapter. ListAdapter reads rows through getData() and builds each row with a J2WAdapterItem
 * chosen by view type. setData, addData and delete change mList and then call updateAdapter, which
 * only notifies the adapter. setData keeps the caller's list reference, so later addData and
 * delete calls change that same list.
 */
package j2w.team.mvp.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import j2w.team.R;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WIPresenter;

/**
 * List Fragment 基类 - 列表id为 android.R.id.list
 */
public abstract class J2WListFragment<T extends J2WIPresenter> extends J2WFragment<T> implements J2WIViewListFragment,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * 列表
     */
    protected ListView mListView;

    /**
     * 适配器
     */
    protected ListAdapter mListAdapter;

    /**
     * 数据
     */
    private List mList = new ArrayList();

    private View mFooterView;

    @Override
    public int layoutId() {
        // notScroll() only picks which of two layouts is inflated.
        return notScroll() ? R.layout.j2w_fragment_noscroll_list : R.layout.j2w_fragment_list;
    }

    /**
     * 是否不滚动的列表
     */
    public boolean notScroll() {
        return false;
    }

    @Override
    public abstract J2WAdapterItem getJ2WAdapterItem();

    @Override
    public J2WAdapterItem getJ2WAdapterItem(int type) {
        // Every view type gets the same item unless a subclass overrides this or the no-argument
        // method.
        return getJ2WAdapterItem();
    }

    @Override
    public int getJ2WViewType(int position) {
        // The type returned must stay within 0 to getJ2WViewTypeCount()-1, as BaseAdapter
        // requires. Overriding one of the pair without the other breaks row recycling.
        return 0;
    }

    @Override
    public int getJ2WViewTypeCount() {
        return 1;
    }

    @Override
    public int getHeaderLayout() {
        // 0 means no header; initListView skips it.
        return 0;
    }

    @Override
    public int getFooterLayout() {
        return 0;
    }

    @Override
    public void initLayout(LayoutInflater inflater, ViewGroup container) {
        super.initLayout(inflater, container);
        // Both init paths build the list only after super has produced mContentView, which is
        // searched for the ListView.
        initListView(inflater, mContentView);
    }

    @Override
    public void initNotState(LayoutInflater inflater, ViewGroup container) {
        super.initNotState(inflater, container);
        initListView(inflater, mContentView);
    }

    /**
     * 初始化列表: 头部、底部布局在设置适配器之前加入，底部布局默认显示（分页时由 add/removeFooterItem 切换）
     */
    protected void initListView(LayoutInflater inflater, View view) {
        // The content view may itself be the ListView; otherwise the child with id
        // android.R.id.list is used.
        mListView = view instanceof ListView ? (ListView) view : (ListView) view.findViewById(android.R.id.list);
        if (getHeaderLayout() != 0) {
            // The header is added with no data and as non-selectable. ListView positions still
            // count it, so with a header the position passed to onItemClick is one more than the
            // index into getData().
            mListView.addHeaderView(inflater.inflate(getHeaderLayout(), mListView, false), null, false);
        }
        if (getFooterLayout() != 0) {
            // 外层容器使隐藏时高度为0
            FrameLayout footerContainer = new FrameLayout(view.getContext());
            mFooterView = inflater.inflate(getFooterLayout(), footerContainer, false);
            footerContainer.addView(mFooterView);
            mListView.addFooterView(footerContainer, null, false);
        }
        // The adapter is created only after the header and footer are attached.
        mListAdapter = new ListAdapter();
        mListView.setAdapter(mListAdapter);
        // Both listeners are this fragment, whose default handlers do nothing.
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
    }

    /**
     * 显示底部布局
     */
    @Override
    public void addFooterItem() {
        // mFooterView is null when getFooterLayout() returned 0, so both footer toggles then do
        // nothing.
        if (mFooterView != null) {
            mFooterView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏底部布局
     */
    @Override
    public void removeFooterItem() {
        if (mFooterView != null) {
            mFooterView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

    @Override
    public List getData() {
        // Returns the live list, not a copy; changes to it show after updateAdapter().
        return mList;
    }

    /**
     * 设置数据 不为空时显示内容
     */
    @Override
    public void setData(List list) {
        // null is replaced by a fresh empty list, so getCount() and addData() always have a list
        // to work on.
        mList = list == null ? new ArrayList() : list;
        updateAdapter();
        // An empty list refreshes the rows but leaves whatever state screen is showing.
        if (!mList.isEmpty()) {
            showContent();
        }
    }

    @Override
    public void setData(List list, boolean isShowEmpty) {
        // Example: setData(null, true) shows the empty state and leaves mList and the adapter
        // untouched, so old rows remain. setData(empty, false) clears the rows and shows the
        // content.
        if (list == null || list.isEmpty()) {
            if (isShowEmpty) {
                showEmpty();
            } else {
                setData(new ArrayList());
                showContent();
            }
        } else {
            setData(list);
        }
    }

    /**
     * 追加数据
     */
    public void addData(List list) {
        if (list != null) {
            // A null list still triggers an adapter refresh.
            mList.addAll(list);
        }
        updateAdapter();
    }

    @Override
    public void delete(int position) {
        // position is an index into the data, not a ListView position. A value out of range throws
        // IndexOutOfBoundsException.
        mList.remove(position);
        updateAdapter();
    }

    @Override
    public void updateAdapter() {
        // Before initListView the adapter is null, so data set early is stored but nothing is
        // notified.
        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 重建适配器(类型数变化后)
     */
    public void resetAdapter() {
        // ListView reads getViewTypeCount() only when an adapter is set, so a changed type count
        // needs a new adapter. mListView must already exist.
        mListAdapter = new ListAdapter();
        mListView.setAdapter(mListAdapter);
    }

    /**
     * 列表适配器
     */
    public class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // getCount is the one adapter method that guards against a null list.
            return getData() == null ? 0 : getData().size();
        }

        @Override
        public Object getItem(int position) {
            return getData().get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, so they are not stable across data changes.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return getJ2WViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return getJ2WViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            J2WAdapterItem item;
            if (convertView == null) {
                // A new row takes its item by view type, and its layout is inflated against parent
                // for layout params without being attached.
                item = getJ2WAdapterItem(getItemViewType(position));
                convertView = LayoutInflater.from(parent.getContext()).inflate(item.getItemLayout(), parent, false);
                item.init(convertView);
                // The item is stored in a keyed tag, so a recycled row reuses it. ListView only
                // hands back convertViews of the same type.
                convertView.setTag(R.id.j2w_adapter_item, item);
            } else {
                item = (J2WAdapterItem) convertView.getTag(R.id.j2w_adapter_item);
            }
            // The total size lets the item spot edges; for example, position 9 with size 10 is the
            // last row.
            item.bindData(getData().get(position), position, getData().size());
            return convertView;
        }
    }
}
