/*
 * Builds a fragment whose content is a RecyclerView inside a ViewAnimator that also holds loading,
 * empty and error panes, and keeps one data list plus an optional single header and footer.
 * initLayout or initNotState finds the RecyclerView, and initRecycleView then builds the inner
 * adapter, attaches the header and footer items the subclass supplies, and picks a layout manager
 * from getJ2WRecyclerViewType. The data methods change mList and notify the adapter with positions
 * shifted by the header count. They then call updateShow to switch between the empty and content
 * panes. The adapter reads the outer mList, mHeaderList and mFooterList directly and maps each
 * adapter position to header, item or footer; subclasses supply item view types and item views
 * through the two abstract methods.
 */
package j2w.team.mvp.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import j2w.team.R;
import j2w.team.common.log.L;
import j2w.team.common.widget.headerFooterRecycler.ExStaggeredGridLayoutManager;
import j2w.team.mvp.J2WIViewActivity;
import j2w.team.mvp.adapter.J2WRecycleViewAdapterItem;
import j2w.team.mvp.adapter.J2WRecycleViewHolder;
import j2w.team.mvp.presenter.J2WIPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must implement getCurrentPositionViewType and getRecycleAdapterItem. They may
 * override getSpanCount, getJ2WRecyclerViewType and the header/footer item factories, which
 * initRecycleView calls once, when the adapter is built.
 */
public abstract class J2WRecyclerViewFragment<T extends J2WIPresenter> extends J2WFragment<T> implements J2WIViewRecyclerViewFragment {

    @Override
    public int layoutId() {
        // This layout becomes the animator's second child in initLayout; initRecycleView expects a
        // RecyclerView with id android.R.id.list inside it unless the content view is itself a
        // RecyclerView.
        return R.layout.j2w_fragment_recycleview;
    }

    /* 默认显示状态 */
    @Override
    public boolean fragmentState() {
        return true;
    }
//===============================
    //声明变量
//===============================
    /**
     * View声明
     */
    RecyclerView mRecyclerView;
    /**
     * Adapter
     */
    protected J2WRecyclerViewFragment<T>.J2WRecycleAdapter mRecyclerViewAdapter;
    /**
     * 数据
     */
    private List mList;

//===============================
    //声明常量
//===============================
    public static final int TYPE_LISTVIEW = 4;
    /**
     * getJ2WRecyclerViewType is matched against these three values in initRecycleView; any other
     * value makes it throw.
     */
    public static final int TYPE_GRIDVIEW = 8;
    public static final int TYPE_STAGGEREDGRID = 12;
//===============================
    //对外提供的方法
//===============================

    @Override
    public void initLayout(LayoutInflater mInflater, ViewGroup container) {
        L.tag(initTag());L.i("Fragment-initLayout()");
        //父布局最外层
        mContentView = mInflater.inflate(R.layout.j2w_fragment_main, container, false);
        // The animator is looked up by the platform id android.R.id.home inside the main layout,
        // and every pane below is attached to it.
        mViewAnimator = (ViewAnimator) ButterKnife.findById(mContentView, android.R.id.home);
        J2WIViewActivity activity = (J2WIViewActivity) this.getActivity();
        // Each pane uses the fragment's own layout unless that returns 0, in which case the
        // hosting activity's layout is used. Panes are added in the order loading, list, empty,
        // error, so displayed-child index 0 is loading and 1 is the list; updateShow relies on
        // that order.
        mInflater.inflate(fragmentLoadingLayout() == 0 ? activity.fragmentLoadingLayout() : fragmentLoadingLayout(), mViewAnimator, true);
        // With attachToRoot true, inflate returns the animator rather than the inflated layout's
        // root, so initRecycleView searches the whole animator for android.R.id.list.
        View mRecycleView = mInflater.inflate(layoutId(), mViewAnimator, true);
        initRecycleView(mRecycleView, mInflater);
        mInflater.inflate(fragmentEmptyLayout() == 0 ? activity.fragmentEmptyLayout() : fragmentEmptyLayout(), mViewAnimator, true);
        mInflater.inflate(fragmentErrorLayout() == 0 ? activity.fragmentErrorLayout() : fragmentErrorLayout(), mViewAnimator, true);
    }

    @Override
    public void initNotState(LayoutInflater mInflater, ViewGroup container) {
        super.initNotState(mInflater,container);
        // The fragment's whole content view is passed here; it is cast directly when mContentView
        // is itself a RecyclerView.
        initRecycleView(mContentView,mInflater);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    /**
     * 初始化Adapter
     */
    protected void initRecycleView(View contentView, LayoutInflater mInflater) {
        // The test is made on mContentView. When that is a RecyclerView, the argument is cast;
        // otherwise the argument is searched for android.R.id.list.
        if (mContentView instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) contentView;
        } else {
            mRecyclerView = (RecyclerView) contentView.findViewById(android.R.id.list);
        }
        // The adapter constructor replaces mList with a new empty ArrayList, so each run of this
        // method drops earlier data.
        mRecyclerViewAdapter = new J2WRecycleAdapter(mInflater);
        // Each factory is called once here. A null result leaves the adapter with no header or
        // footer slot, because addHeaderView and addFooterView throw on null.
        headerAdapterItem=getHeaderAdapterItem(mInflater);
        footerAdapterItem=getFooterAdapterItem(mInflater);
        if (headerAdapterItem != null) {
            mRecyclerViewAdapter.addHeaderView(headerAdapterItem);
        }
        if (footerAdapterItem != null) {
            mRecyclerViewAdapter.addFooterView(footerAdapterItem);
        }
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        switch (getJ2WRecyclerViewType()) {
            case TYPE_LISTVIEW:
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                break;
            case TYPE_GRIDVIEW: {
                final GridLayoutManager manager = new GridLayoutManager(getContext(), getSpanCount());
                // Every position returns the full span count. With the default span count of 2,
                // each item has size 2 and fills a row, so items lay out in one column whatever
                // getSpanCount returns.
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        //每一项都占满Grid的最大个数，填充满整行
                        return manager.getSpanCount();
                    }
                });
                mRecyclerView.setLayoutManager(manager);
                break;
            }
            case TYPE_STAGGEREDGRID: {
                final ExStaggeredGridLayoutManager mgr = new ExStaggeredGridLayoutManager(getSpanCount(), StaggeredGridLayoutManager.VERTICAL);
                // Uses the same full-span lookup as the grid case, built on the manager's own span
                // count.
                mgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return mgr.getSpanCount();
                    }
                });
                mRecyclerView.setLayoutManager(mgr);
                break;
            }
            default:
                // Reached when getJ2WRecyclerViewType returns anything other than 4, 8 or 12.
                throw new RuntimeException("妈蛋，Recycler没有设置LayoutManager");
        }
    }

    /**
     * 判断adapter是否为空
     */
    public final boolean isAdapterNotNull() {
        // The data methods use this as their readiness check. Before initRecycleView runs, they do
        // nothing except the empty-list paths of setData.
        return mRecyclerViewAdapter != null;
    }

    /**
     * 为HeaderView添加Data(只有一个Header,不想Data也可以为null)
     */
    private List mHeaderList;
    @Override
    public void setHeaderData(List list) {
        // Only the first element of the list is ever bound to the header. The list is stored only
        // once the adapter exists, and then the whole data set is refreshed.
        L.tag(initTag());L.i("Fragment-setHeaderData(list)");
        if (isAdapterNotNull()) {
            this.mHeaderList=list;
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    private List mFooterList;
    /**
     * 为FooterView添加Data(只有一个Footer,不想Data也可以为null)
     */
    @Override
    public void setFooterData(List list) {
        L.tag(initTag());L.i("Fragment-setFooterData(list)");
        if (isAdapterNotNull()) {
            this.mFooterList=list;
            // getItemCount()-1 is the footer's position when a footer exists: with 1 header, 5
            // items and a footer, that is 6. Without a footer, this refreshes the last item
            // instead.
            mRecyclerViewAdapter.notifyItemChanged(mRecyclerViewAdapter.getItemCount()-1);
        }
    }

    /**
     * 为Adpater添加Data
     */
    @Override
    public void setData(List list) {
        L.tag(initTag());L.i("Fragment-setData(list)");
        // A null or empty list shows the empty pane and returns without touching mList, so the
        // previous items stay in the adapter.
        if (list == null || list.size() < 1) {
            L.tag(initTag());L.i("Fragment-setData(List) return null");
            showEmpty();
            return;
        }
        if (isAdapterNotNull()) {
            this.mList=list;
            // updateShow runs after mList is replaced, so it sees the new non-empty data and can
            // switch to the content pane.
            updateShow();
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 为Adpater添加Data 是否在数据清空的时候显示空布局
     */
    @Override
    public void setData(List list, boolean isShowEmpty) {
        L.tag(initTag());L.i("Fragment-setData(List)");
        if (list == null || list.size() < 1) {//数据为空
            L.tag(initTag());L.i("Fragment-setData(List) return null");
            if (isShowEmpty) {//是：显示空布局
                showEmpty();
            } else {//否，清空数据并刷新，显示内容布局
                // Assigns a fresh empty list instead of clearing the current one, then keeps the
                // list pane showing with no rows.
                mList=new ArrayList();
                mRecyclerViewAdapter.notifyDataSetChanged();
                showContent();
            }
        } else {//数据有值，重新刷新列表
            if (isAdapterNotNull()) {
                this.mList=list;
                updateShow();
                mRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 为Adpater中动态增加数据
     */
    @Override
    public void addData(List list) {
        L.tag(initTag());L.i("Fragment-addData(List)");
        if (list == null || list.size() < 1) {
            L.tag(initTag());L.i("Fragment-setData(List) return null");
            return;
        }
        if (isAdapterNotNull()) {
            // New items go after the header and the existing items. With 1 header and 5 items,
            // adding 3 gives position 6, covering adapter positions 6 to 8.
            int position=getHeaderViewCount()+mList.size();//尽量使用notifyItemRangeChanged()
            // The insertion is reported before addAll. The same range is then marked changed so
            // those rows rebind against the updated list.
            mRecyclerViewAdapter.notifyItemRangeInserted(position,list.size());
            mList.addAll(list);
            updateShow();
            mRecyclerViewAdapter.notifyItemRangeChanged(position, list.size());
        }
    }

    /**
     * 根据Position动态删除Item中内容
     */
    @Override
    public void delete(int position) {
        L.tag(initTag());L.i("Fragment-delete(position)");
        if (isAdapterNotNull()) {
            // The caller passes a list index; adding the header count turns it into an adapter
            // position, so index 2 with one header becomes position 3.
            int realPosition= getHeaderViewCount() +position;
            mRecyclerViewAdapter.notifyItemRemoved(realPosition);
            mList.remove(position);
            updateShow();
            // With 1 header and 5 items, deleting index 2 leaves 4 items, and 4-3=1 row is
            // refreshed from position 3.
            mRecyclerViewAdapter.notifyItemRangeChanged(realPosition, mList.size()-realPosition);
        }
    }

    /**
     * 根据position动态添加数据
     */
    @Override
    public void addData(int position, List data) {
        L.tag(initTag());L.i("Fragment-addData(int position, List data)");
        if (data == null || data.size() < 1) { L.tag(initTag());L.i("Fragment-addData(int position, List data)"); return; }
        if (isAdapterNotNull()) {
            // With 1 header and 4 items, inserting 2 at index 1 reports positions 2 and 3. After
            // the insert, 6-2=4 rows are refreshed from position 2.
            int realPosition= getHeaderViewCount() +position;
            mRecyclerViewAdapter.notifyItemRangeInserted(realPosition, data.size());
            mList.addAll(position, data);
            updateShow();
            mRecyclerViewAdapter.notifyItemRangeChanged(realPosition, mList.size()-realPosition);
        }
    }

    /**
     * 为Adpater清空Data
     */
    @Override
    public void deleteAll() {
        L.tag(initTag());L.i("Fragment-deleteAll()");
        if (isAdapterNotNull()) {
            // Clears the list object in place. If setData stored the caller's own list, that list
            // is cleared too.
            this.mList.clear();
            updateShow();
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final List getData() {
        // Returns the live list rather than a copy, and null before the adapter exists.
        return isAdapterNotNull() ? this.mList : null;
    }

    @Override
    public void updateShow() {
        L.tag(initTag());L.i("Fragment-updateShow()");
        if (isAdapterNotNull()) {
            List data = getData();
            if (mViewAnimator != null) {
                // Empty data switches to the empty pane only while the loading (0) or list (1)
                // pane is shown. Non-empty data switches to content from any pane except the list.
                // Both checks are skipped when no animator exists.
                int state=mViewAnimator.getDisplayedChild();
                if (data != null && (state == 1 || state ==0) && data.isEmpty()) {
                    showEmpty();
                } else if (data != null && state != 1 && !data.isEmpty()) {
                    showContent();
                }
            }
        }
    }

//===============================
    //可由子类重写的方法
//===============================
    protected int getSpanCount() {
        // Span count for the grid and staggered layout managers.
        return 2;
    }

    protected int getJ2WRecyclerViewType() {
        return TYPE_LISTVIEW;
    }

    /**
     * Returning an item gives the list a header slot at adapter position 0; null means no header.
     */
    protected J2WRecycleViewAdapterItem getHeaderAdapterItem(LayoutInflater mInflater){ return null;}

    protected J2WRecycleViewAdapterItem getFooterAdapterItem(LayoutInflater mInflater){ return null;}

    public int getHeaderViewCount() {
        // Always 0 or 1, since the adapter keeps at most one header; it is 0 before the adapter
        // exists.
        return (mRecyclerViewAdapter == null) ? 0 : mRecyclerViewAdapter.getHeaderViewSize();
    }

    public int getFooterViewsCount() {
        return (mRecyclerViewAdapter == null) ? 0 : mRecyclerViewAdapter.getFooterViewSize();
    }

    /**
     * 获取当前Item所占用的View样式
     */
    public abstract int getCurrentPositionViewType(int position);

    /**
     * 返回样式
     */
    public abstract J2WRecycleViewAdapterItem getRecycleAdapterItem(LayoutInflater mInflater, ViewGroup parent, int viewType);

    protected J2WRecycleViewAdapterItem headerAdapterItem;
    protected J2WRecycleViewAdapterItem footerAdapterItem;
    public class J2WRecycleAdapter extends RecyclerView.Adapter implements J2WRecycleViewHolder.OnRecycleViewListener{
        private final LayoutInflater mInflater;
        /**
         * View types reserved for the header and footer slots. getCurrentPositionViewType must not
         * return either, or onCreateViewHolder would hand back the header or footer holder for an
         * item.
         */
        public final static int TYPE_HEADER_VIEW = -100;
        public final static int TYPE_FOOTER_VIEW = -101;

        public J2WRecycleAdapter(LayoutInflater inflater) {
            mInflater = inflater;
            // Assigns the outer fragment's list. Every later assignment of mList in this class is
            // non-null, so getItemCount can call size() safely.
            mList = new ArrayList();
        }

        @Override
        public void onItemClick(int position) {
            // Only holders built in the default branch of onCreateViewHolder register this adapter
            // as their listener, so header and footer rows never report clicks here.
            OnRecycleViewItemClick(position);
        }

        @Override
        public boolean onItemLongClick(int position) {
            return OnRecycleViewItemLongClick(position);
        }

        /**
         * 根据viewType返回viewHolder
         *
         * @param parent
         * @param viewType
         * @return
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            J2WRecycleViewAdapterItem.MyViewHolder vh;
            switch (viewType) {
                case TYPE_HEADER_VIEW:
                    // The header and footer reuse the single holder owned by their adapter item
                    // rather than creating a new one.
                    vh =headerViews.get(0).getViewHolder();
                    break;
                case TYPE_FOOTER_VIEW:
                    vh =footerViews.get(0).getViewHolder();
                    break;
                default:
                    J2WRecycleViewAdapterItem item = getRecycleAdapterItem(mInflater, parent, viewType);
                    item.getViewHolder().setOnRecyclerViewItemClickListener(this);
                    vh =item.getViewHolder();
                    break;
            }
            return vh;
        }

        /**
         * 为每一项绑定数据
         *
         * @param holder       viewHolder
         * @param mCurPosition 当前位置
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int mCurPosition) {
            J2WRecycleViewHolder mHolder = (J2WRecycleViewHolder) holder;
            // The holder receives the raw adapter position and the total count, header and footer
            // included, before binding.
            mHolder.mPosition = mCurPosition;
            mHolder.mTotalCount = getItemCount();
            switch (getItemViewType(mCurPosition)) {
                case TYPE_HEADER_VIEW:
                    if(mHeaderList!=null){
                        // Binds the first header datum with the header count (1); nothing is bound
                        // while mHeaderList is null.
                        mHolder.onBindData(mHeaderList.get(0), mCurPosition, getHeaderViewSize());
                    }
                    break;
                case TYPE_FOOTER_VIEW:
                    if(mFooterList!=null){
                        mHolder.onBindData(mFooterList.get(0), mCurPosition, getItemCount());
                    }
                    break;
                default:
                    if (mList != null && mList.size() > 0) {
                        // Positions are shifted back by the header count: with one header, adapter
                        // position 3 binds mList.get(2) with index 2 and the list size. Nothing is
                        // bound while mList is empty.
                        mHolder.onBindData(mList.get(mCurPosition - getHeaderViewSize()), mCurPosition - getHeaderViewSize(), mList.size());
                    }
                    break;
            }
        }

        /**
         * 获取当前类型
         */
        @Override
        public int getItemViewType(int position) {
            int headerViewCount = getHeaderViewSize();
            // With 1 header, 5 items and 1 footer, position 0 is the header, 1 to 5 go to
            // getCurrentPositionViewType as list indices 0 to 4, and 6 is the footer.
            if (position < headerViewCount) {
                return TYPE_HEADER_VIEW;
            } else if ((headerViewCount <= position && position < getItemCount() - getFooterViewSize())) {
                return getCurrentPositionViewType(position - headerViewCount);
            } else {
                return TYPE_FOOTER_VIEW;
            }
        }

        /**
         * 获取Item总个数
         */
        @Override
        public int getItemCount() {
            // The header and footer each add 0 or 1 to the list size.
            return mList.size() + getFooterViewSize() + getHeaderViewSize();
        }

        /**
         * 添加HeaderView
         */
        private ArrayList<J2WRecycleViewAdapterItem> headerViews;
        /**
         * A second call replaces the existing header, so at most one is held.
         */
        public void addHeaderView(J2WRecycleViewAdapterItem v) {
            if (v == null) {
                throw new RuntimeException("headerView不能为空");
            }
            if (headerViews == null) {
                headerViews = new ArrayList<>();
                headerViews.add(v);
            } else {
                headerViews.clear();
                headerViews.add(v);
            }
        }

        /**
         * 添加FooterView
         */
        private ArrayList<J2WRecycleViewAdapterItem> footerViews;
        /**
         * Like addHeaderView: throws on null and keeps at most one footer.
         */
        public void addFooterView(J2WRecycleViewAdapterItem v) {
            if (v == null) {
                throw new RuntimeException("footerView不能为空");
            }
            if (footerViews == null) {
                footerViews = new ArrayList<>();
                footerViews.add(v);
            } else {
                footerViews.clear();
                footerViews.add(v);
            }
        }

        /**
         * 获取headerView个数
         */
        public int getHeaderViewSize() {
            // Reports 0 or 1, matching the single-slot model used by the position arithmetic.
            return (headerViews == null || headerViews.size() < 1) ? 0 : 1;
        }

        /**
         * 获取footerView个数
         */
        public int getFooterViewSize() {
            return (footerViews == null || footerViews.size() < 1) ? 0 : 1;
        }
    }

//===============================
    //RecycleView对外监听
//===============================
    @Override
    public boolean OnRecycleViewItemLongClick(int position) {
        L.i("OnRecycleViewItemLongClick......"+position);
        // Default does nothing but log, returning false; subclasses override to handle long
        // clicks.
        return false;
    }

    @Override
    public void OnRecycleViewItemClick(int position) {
        // Default only logs the position; subclasses override to react to item clicks.
        L.i("OnRecycleViewItemClick......"+position);
    }
}
