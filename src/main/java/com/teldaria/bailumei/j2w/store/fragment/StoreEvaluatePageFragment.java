/*
 * Shows a store's reviews as a pull list under a header of tappable review tags, which wrap into
 * rows and collapse behind an arrow. initData turns off pull refresh, styles the list and hands
 * the arguments to the presenter. The presenter then calls showTags, which first draws every tag
 * so onGlobalLayout can measure the wrapped rows, and then redraws only two or three rows' worth.
 * The arrow toggles between that collapsed count and allTagCount. Every redraw goes through
 * addTagViews, which also highlights selectedTagIndex.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.view.AutoChangeRelativeLayout;
import com.teldaria.bailumei.j2w.store.adapter.StoreEvaluateAdapterItem;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WPullListFragment;
import j2w.team.mvp.presenter.Presenter;

import java.util.List;

import com.teldaria.bailumei.j2w.store.model.EvaluateTagsResult.AppraiseTag;
import com.teldaria.bailumei.j2w.store.presenter.StoreEvaluateBasePresenter;
import com.teldaria.bailumei.j2w.store.presenter.StoreEvaluatePresenter;

@Presenter(value = StoreEvaluatePresenter.class)
public class StoreEvaluatePageFragment extends J2WPullListFragment<StoreEvaluateBasePresenter>
        implements FilterHideListener, ViewTreeObserver.OnGlobalLayoutListener {

    @InjectView(R.id.acrl_tags)
    AutoChangeRelativeLayout acrl_tags;
    @InjectView(R.id.rl_arrow)
    RelativeLayout rl_arrow;
    @InjectView(R.id.iv_downarr)
    ImageView iv_downarr;
    @InjectView(R.id.iv_uparr)
    ImageView iv_uparr;

    ListView listView;


    private List<AppraiseTag> tags;


    /**
     * Id of the first tag from the last non-empty showTags call; onLoad passes it to the
     * presenter.
     */
    int firstTagId;

    private int collapsedTagCount; // 折叠状态应该显示的tag个数
    private int allTagCount; // 所有tag个数

    private boolean arrowExpanded; // 箭头当前折叠状态以及点击时期望的切换状态
    private boolean layoutReady; // 仅第一次执行添加标签
    int selectedTagIndex; // 当前选中的tag索引

    /**
     * Puts the store id under bundle_key_store_id; initData hands the whole bundle to the
     * presenter.
     */
    public static StoreEvaluatePageFragment newInstance(long storeId) {
        StoreEvaluatePageFragment fragment = new StoreEvaluatePageFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("bundle_key_store_id", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        closePullRefreshing();
        listView = getListView();
        listView.setDivider(getResources().getDrawable(R.drawable.shape_bg));
        listView.setDividerHeight(2);

        bindTouchListener();

        // Cleared before data is requested, so the first layout pass after showTags does the row
        // measurement.
        layoutReady = false;

        getPresenter().readData(getArguments());
    }

    @Override
    public boolean fragmentState() {
        return true;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.layout_store_evaluate_header;
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.fragment_storeevaluatepage_empty_layout;
    }

    @Override
    public void showTags(List<AppraiseTag> appraiseTags) {
        this.tags = appraiseTags;
        // A null or empty list still replaces tags, but it draws nothing and registers no layout
        // listener, so the counts and arrow keep their previous state.
        if (appraiseTags != null && appraiseTags.size() > 0) {
            firstTagId = appraiseTags.get(0).appraiseTagId;
            allTagCount = appraiseTags.size();
            // Every tag is drawn first so the container can wrap them into rows; onGlobalLayout
            // then trims them.
            addTagViews(appraiseTags.size());
            acrl_tags.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

    }

    /**
     * 顺序重新绘制指定数量的tag文字
     *
     * @param count 要显示的标签总个数
     */
    private void addTagViews(int count) {
        // A count above the stored list size is ignored and the current views stay; a count of
        // zero clears every tag.
        if (count > tags.size())
            return;

        acrl_tags.removeAllViews();
        for (int i = 0; i < count; i++) {
            AppraiseTag tag = tags.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(String.valueOf(tag.appraiseTagName));
            tv.setPadding(15, 10, 15, 10);
            // The view carries the tag id, while its click listener gets the position index.
            tv.setTag(tag.appraiseTagId);
            bindTagClick(i, tv);
            acrl_tags.addView(tv);

            // Only the view at selectedTagIndex gets the filled style; if that index is at or past
            // count, no tag is highlighted.
            if (i == selectedTagIndex)
                styleTag(tv, 1);
            else
                styleTag(tv, 2);
        }
    }

    @Override
    public void onGlobalLayout() {
        // The listener stays registered, so this flag makes every later pass return at once,
        // including the passes caused by the redraw below.
        if (layoutReady)
            return;

        layoutReady = true;

        // 在控件确定大小后执行添加标签
        int row2Count = acrl_tags.countItemsUpToRow(1);
        int row3Count = acrl_tags.countItemsUpToRow(2);
        int row4Count = acrl_tags.countItemsUpToRow(3);
        // If row2Count equals row3Count, a third row adds nothing, so two rows' worth is kept.
        // Example: 5, 5, 5 keeps 5 tags and hides the arrow; 5, 8, 10 keeps 8 and shows the arrow
        // because row4Count exceeds row3Count.
        if (row2Count == row3Count) {
            collapsedTagCount = row2Count;
            addTagViews(row2Count);
        } else {
            collapsedTagCount = row3Count;
            addTagViews(row3Count);
        }
        // 控制箭头的显示
        rl_arrow.setVisibility(row4Count > row3Count ? View.VISIBLE : View.GONE);
    }

    /**
     * 为标签设置显示样式
     *
     * @param tv        标签控件
     * @param styleType 样式标识
     */
    private void styleTag(TextView tv, int styleType) {
        // Style 1 marks the selected tag; any other value, 2 included, gets the unselected style.
        switch (styleType) {
            case 1: // 标签绿底白字
                tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_61c1bd_corner3));
                tv.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2: // 标签白底绿字
            default:
                tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_ffffff_corner4_61c1bd));
                tv.setTextColor(getResources().getColor(R.color.color_accent));
                break;
        }
    }

    @OnClick({R.id.rl_arrow})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_arrow:
                // arrowExpanded starts false, so the first click expands and each later click
                // flips it.
                setArrowExpanded(!arrowExpanded);
                break;
        }
    }

    /**
     * 响应箭头展开事件
     *
     * @param expanded 是否展开
     */
    private void setArrowExpanded(boolean expanded) {
        this.arrowExpanded = expanded;

        if (expanded) {
            iv_downarr.setVisibility(View.GONE);
            iv_uparr.setVisibility(View.VISIBLE);
            // Expanding draws every tag from the last showTags; collapsing returns to the count
            // chosen in onGlobalLayout.
            addTagViews(allTagCount);
        } else {
            iv_downarr.setVisibility(View.VISIBLE);
            iv_uparr.setVisibility(View.GONE);
            addTagViews(collapsedTagCount);
        }
    }

    /**
     * 触发下拉刷新
     */
    @Override
    public void onRefresh() {
        // 当前未提供下拉刷新
    }

    /**
     * 触发上拉加载更多
     */
    @Override
    public void onLoad() {
        // Asks the presenter for more reviews of firstTagId, with true as the second argument.
        getPresenter().loadEvaluates(firstTagId, true);
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new StoreEvaluateAdapterItem();
    }

    private void bindTouchListener() {
        // List touches go to StoreEvaluateTouchListener, which is built with this fragment.
        listView.setOnTouchListener(new StoreEvaluateTouchListener(this));
    }

    /**
     * 绑定响应标签的点击事件
     *
     * @param index 标签索引
     * @param tv    标签控件
     */
    public void bindTagClick(int index, TextView tv) {
        // Each tag view gets its own listener holding its position index.
        tv.setOnClickListener(new StoreEvaluateTagClickListener(this, index));
    }
}
