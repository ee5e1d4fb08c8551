/*
 * Shows the default search page: hot words from the presenter as tappable tags, plus a list of
 * past searches with the newest shown first. A SearchKeywordEvent2 posted by the activity reaches
 * searchKeyword, which opens the results screen, stores the keyword in history and reloads the
 * list. The search arguments bundle is shared across these steps, and the keyword is written into
 * it before each launch. Tapping a history row or clearing history works on the same
 * SearchHistoryManager store.
 */
package com.teldaria.bailumei.j2w.search.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.event.SearchEvent;

import com.teldaria.bailumei.j2w.search.SearchHistoryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.j2w.search.presenter.SearchDefaultPresenter;
import com.teldaria.bailumei.j2w.search.presenter.SearchDefaultPresenterBase;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.view.AutoChangeRelativeLayout;
import com.teldaria.bailumei.j2w.greendao.bean.UserBean;
import com.teldaria.bailumei.j2w.search.SearchResultAcitivty;
import com.teldaria.bailumei.j2w.search.adapter.SearchHistoryAdapterItem;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.Collections;
import java.util.List;

@Presenter(value = {SearchDefaultPresenter.class})
public class SearchDefaultFragment extends J2WListFragment<SearchDefaultPresenterBase> implements SearchDefaultView
{

    @InjectView(R.id.acrl_tags)
    AutoChangeRelativeLayout acrl_tags;
    @InjectView(R.id.tv_hotword_title)
    TextView tv_hotword_title;
    @InjectView(R.id.tv_clearnhistory)
    TextView tv_clearnhistory;
    @InjectView(R.id.tv_searchhistory)
    TextView tv_searchhistory;

    private Bundle searchArgs;

    public static SearchDefaultFragment newInstance(Bundle data)
    {
        SearchDefaultFragment fragment = new SearchDefaultFragment();
        fragment.setArguments(data);
        return fragment;
    }
    @Override
    public boolean fragmentState()
    {
        // Returns false, unlike the result list fragments, which return true.
        return false;
    }

    @Override
    public boolean isOpenEventBus()
    {
        return true;
    }

    @Override
    public int getHeaderLayout()
    {

        return R.layout.header_searchhistory;
    }

    @Override
    public int getFooterLayout()
    {

        return R.layout.footer_storesearch;
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem()
    {

        return new SearchHistoryAdapterItem();
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        searchArgs = getArguments();
        getPresenter().readData(searchArgs);
        // History loads at once, while hot words arrive later through showHotWords.
        loadHistory();
    }

    @Override
    public void showHotWords(List<String> words)
    {
        addHotWordViews(words);
    }

    /**
     * 加载搜索历史
     */
    private void loadHistory()
    {
        List<UserBean> histories = SearchHistoryManager.getInstance().getHistory();
        // Reverses the list from the manager, so the most recently stored entry shows first.
        Collections.reverse(histories);
        // With no history, the clear and title views are hidden instead of showing an empty
        // section.
        if (histories.size() > 0)
        {
            setData(histories);
            tv_clearnhistory.setVisibility(View.VISIBLE);
            tv_searchhistory.setVisibility(View.VISIBLE);
        } else
        {
            tv_clearnhistory.setVisibility(View.GONE);
            tv_searchhistory.setVisibility(View.GONE);
        }
    }

    private void addHotWordViews(List<String> words)
    {
        // The title is hidden when no words arrive; otherwise each word becomes a padded tag added
        // to the container.
        tv_hotword_title.setVisibility(words.size() < 1 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < words.size(); i++)
        {
            TextView text = new TextView(getContext());
            text.setText(words.get(i));
            text.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_bg_white_gray_corner10_stack));
            text.setTextColor(getResources().getColor(R.color.color_999999));
            text.setPadding(20, 10, 20, 10);
            acrl_tags.addView(text);
            // Each tag gets its own listener built with this fragment and the tag view.
            text.setOnClickListener(new HotWordClickListener(this, text));
        }
    }


    void searchKeyword(String keyword)
    {
        // A null or empty keyword does nothing: no launch, no history entry.
        if (keyword != null && !"".equals(keyword))
        {
            // 执行搜索
            searchArgs.putString("bundle_store_search_keywork", keyword);
            J2WHelper.intentTo(SearchResultAcitivty.class, searchArgs);
            // The history is saved after the launch and then re-read and reversed, so the new
            // keyword appears at the top.
            saveSearchHistory(keyword);
            List<UserBean> histories = SearchHistoryManager.getInstance().getHistory();
            Collections.reverse(histories);
            setData(histories);
            tv_clearnhistory.setVisibility(View.VISIBLE);
            tv_searchhistory.setVisibility(View.VISIBLE);
        }
    }

    private void saveSearchHistory(String keyword)
    {
        // A keyword already in history is removed and re-added as a new entry, which moves it to
        // the newest place instead of duplicating it. The method returns right after the change,
        // so the loop does not go on over the altered list.
        for (UserBean history : SearchHistoryManager.getInstance().getHistory())
        {
            if (keyword.equals(history.getSearch_history()))
            {
                SearchHistoryManager.getInstance().removeHistory(history);
                UserBean entity = new UserBean();
                entity.setSearch_history(keyword);
                SearchHistoryManager.getInstance().addHistory(entity);
                return;
            }
        }
        UserBean user = new UserBean();
        user.setSearch_history(keyword);
        SearchHistoryManager.getInstance().addHistory(user);
    }


    @OnClick(value = {R.id.tv_clearnhistory})
    public void onItemViewClick(View v){
        switch(v.getId()){

            case R.id.tv_clearnhistory:

                SearchHistoryManager.getInstance().clearHistory();
                tv_clearnhistory.setVisibility(View.GONE);
                tv_searchhistory.setVisibility(View.GONE);
                // Reloads the list from the store that was just cleared.
                setData(SearchHistoryManager.getInstance().getHistory(), false);
                break;
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    	// Row 0 is the header, so the data index is position minus 1. For example, with 3 entries,
    	// positions 1 to 3 map to indexes 0 to 2, while 0 (the header) and 4 (the footer) are
    	// ignored.
    	if (position-1 > getData().size()-1 || position-1 < 0) {
    		return;
    	}
    	List<UserBean> histories = getData();
        // Unlike searchKeyword, a history tap does not reorder the stored history.
        searchArgs.putString("bundle_store_search_keywork", histories.get(position-1).getSearch_history());
        J2WHelper.intentTo(SearchResultAcitivty.class, searchArgs);
    }

    public void onEvent(SearchEvent.SearchKeywordEvent2 event)
    {
        searchKeyword(event.keyword);
    }

}
