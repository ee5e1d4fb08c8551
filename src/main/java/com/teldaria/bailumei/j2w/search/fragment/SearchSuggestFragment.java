/*
 * Shows keyword suggestions while the user types and launches a search when one is tapped. The
 * first query comes from the arguments that the activity pushes the page with. Later keystrokes
 * arrive as SuggestQueryEvent, which is stored in suggestEvent so a rebuilt view reloads the
 * latest query instead of the initial one. A tapped suggestion is cleaned of its store prefix,
 * written into the arguments, opened in the results screen, and moved to the newest place in
 * search history.
 */
package com.teldaria.bailumei.j2w.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.teldaria.bailumei.j2w.common.event.SearchEvent;

import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.search.SearchHistoryManager;

import com.teldaria.bailumei.j2w.search.presenter.SearchSuggestPresenter;
import com.teldaria.bailumei.j2w.search.presenter.SearchSuggestPresenterBase;

import com.teldaria.bailumei.j2w.greendao.bean.UserBean;
import com.teldaria.bailumei.j2w.search.SearchResultAcitivty;
import com.teldaria.bailumei.j2w.search.adapter.SearchSuggestAdapterItem;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.List;

@Presenter(value = {SearchSuggestPresenterBase.class})
public class SearchSuggestFragment extends J2WListFragment<SearchSuggestPresenter> implements SearchSuggestView
{
    private SearchEvent.SuggestQueryEvent suggestEvent;
    // Matches a store suggestion shaped like 查找"abc", where 查找 means find; the keyword sits
    // between the quotes.
    private final String suggestPattern = "查找\"(.*)\"";

    public static SearchSuggestFragment newInstance(Bundle bundle){
        SearchSuggestFragment fragment = new SearchSuggestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isOpenEventBus()
    {
        return true;
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem()
    {
        return new SearchSuggestAdapterItem();
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        // With no event yet, the presenter reads the keyword and type from the arguments;
        // otherwise the last queried keyword and category are reloaded.
        if (suggestEvent == null){
            getPresenter().readData(getArguments());
        }else
        {
            getPresenter().loadSuggestions(suggestEvent.categoryId, suggestEvent.keyword);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        List<String> datas = getData();
        if (datas == null || datas.size() < 1 ||TextUtils.isEmpty(datas.get(position)) ){
            return;
        }

        String keyword = datas.get(position);
        // 店铺建议 显示"查找“+ \" keyword 特殊处理一下
        if (keyword.matches(suggestPattern)){
            // 获取keyword
            keyword = keyword.substring(3,keyword.length() -1);
        }
        Bundle args = getArguments();
        // The keyword is written into this page's own arguments, which still hold the category
        // data from the activity.
        args.putString("bundle_store_search_keywork",keyword);
        J2WHelper.intentTo(SearchResultAcitivty.class, args);
        saveSearchHistory(keyword);

        UmengUtils.onEvent("search","keyword",keyword);
    }

    private void saveSearchHistory(String keyword)
    {
        // A repeated keyword is removed and added back so it becomes the newest entry; the return
        // right after the change ends the loop.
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


    public void onEvent(SearchEvent.SuggestQueryEvent event)
    {
        // The event is stored before loading so that initData can repeat this query after a view
        // rebuild.
        suggestEvent = event;
        getPresenter().loadSuggestions(event.categoryId,event.keyword);
    }

}
