/*
 * Drives the search screen's action bar input. Typing pushes a suggestions page onto the back
 * stack and then feeds it queries by event. The search key posts a keyword event that the default
 * search page handles by opening results. The suggestShown flag records whether the suggestions
 * page has been pushed, and the paths here that pop it reset the flag so the next keystroke pushes
 * it again. The intent extras are kept in searchArgs, handed to the presenter, and reused as the
 * suggestions page's arguments. Keyword events from elsewhere refill the input and set the
 * category.
 */
package com.teldaria.bailumei.j2w.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.event.SearchEvent;
import com.teldaria.bailumei.j2w.common.event.SearchEvent;

import com.teldaria.bailumei.j2w.common.utils.UmengUtils;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.search.fragment.SearchSuggestFragment;

import j2w.team.modules.toast.J2WToast;
import com.teldaria.bailumei.j2w.search.presenter.HomeSearchPresenter;
import com.teldaria.bailumei.j2w.search.presenter.HomeSearchPresenterBase;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

@Presenter(value = {HomeSearchPresenter.class})
public class HomeSearchActivity extends J2WABActivity<HomeSearchPresenterBase> implements TextWatcher, TextView.OnEditorActionListener, HomeSearchView
{
    // Category sent with suggestion queries and stored in the suggestion arguments; it stays 0
    // until a SearchKeywordEvent sets it.
    private int categoryId;
    @InjectView(R.id.et_input)
    EditText et_input;
    @InjectView(R.id.tv_input_delete)
    TextView tv_input_delete;
    private Bundle searchArgs;
    // True once the suggestions page has been pushed; it decides between pushing that page and
    // posting a SuggestQueryEvent.
    private boolean  suggestShown;

    @Override
    public int actionBarLayoutID()
    {
        return R.layout.actionbar_home_search;
    }


    // Clearing the text here triggers afterTextChanged, which closes the suggestions page; cancel
    // simply finishes the activity.
    @OnClick(value = {R.id.tv_input_delete,R.id.tv_cancel})
    public void onActionbarItem(View v){
        switch (v.getId()){
            case R.id.tv_input_delete:
                et_input.setText("");
              break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void initData(Bundle savedState)
    {
        super.initData(savedState);

        // Focus is taken on open so typing can start at once; the two listeners drive submission
        // and suggestions.
        et_input.setFocusable(true);
        et_input.requestFocus();
        et_input.setOnEditorActionListener(this);
        et_input.addTextChangedListener(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white));

        }
        // The extras bundle is kept because afterTextChanged writes the keyword and category into
        // it before passing it to the suggestions page.
        searchArgs = getIntent().getExtras();
        getPresenter().applySearchArgs(searchArgs);

        // 搜索来源
        String from = searchArgs.getInt("bundle_key_category_id") > 0 ? "店铺列表":"首页";
        // Reports the source chosen above: a positive category id, for example 12, marks the store
        // list, while a missing key reads as 0 and marks the home page.
        UmengUtils.onEvent("search","from",from);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        // Enter from a hardware keyboard reports IME_NULL, which equals IME_ACTION_UNSPECIFIED, so
        // it submits as well.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED){

            InputMethodManager imm = (InputMethodManager) et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            String keyword = et_input.getText().toString();
            // Empty input, or text equal to the hint string, shows a toast instead of searching;
            // the keyword is still reported to analytics below in both cases.
            if ("".equals(keyword) || keyword.equals(getString(R.string.search_hint))) {
                J2WToast.show(getString(R.string.search_toast));
            }else{
                showLoading();

                // SearchDefaultFragment receives this event; it opens results and updates the
                // history. It listens only while its page is shown, so the suggestions page goes first.
                if (suggestShown && getFManager().popBackStackImmediate()) suggestShown = false;
                J2WHelper.eventPost(new SearchEvent.SearchKeywordEvent2(keyword));
            }
            UmengUtils.onEvent("search","keyword",keyword);
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }


    @Override
    public void afterTextChanged(Editable s)
    {
        if (s != null && !"".equals(s.toString())){
            tv_input_delete.setVisibility(View.VISIBLE);

            String keyword = s.toString();
            // The first non-empty text pushes the page with the keyword and category in its
            // arguments; later edits reach the open page as a SuggestQueryEvent.
            if ( !suggestShown)
            {
                suggestShown = true;
                searchArgs.putString("bundle_store_search_keywork", keyword);
                searchArgs.putInt("bundle_store_search_type",categoryId);
                commitBackStackFragment(SearchSuggestFragment.newInstance(searchArgs), SearchSuggestFragment.class.getSimpleName());

            } else
            {
                J2WHelper.eventPost(new SearchEvent.SuggestQueryEvent(keyword, categoryId));
            }

        }else
        {
            tv_input_delete.setVisibility(View.INVISIBLE);
            Fragment fragment = getFManager().findFragmentByTag(SearchSuggestFragment.class.getSimpleName());
            // Back is used only while the suggestions page is attached, so clearing the text on
            // the default page does not finish the activity.
            if (fragment != null && fragment.isAdded())
            {
                suggestShown = false;
                onBackPressed();
            }
        }
    }

    // Back pops the suggestions page, so the next keystroke pushes it again.
    @Override
    public void onBackPressed()
    {
        suggestShown = false;
        super.onBackPressed();
    }

    // setText fires afterTextChanged, so a keyword from elsewhere opens or updates the suggestions
    // with the new category; the caret then moves to the end.
    public void onEvent(SearchEvent.SearchKeywordEvent event)
    {
        categoryId = event.categoryId;
        et_input.setText(event.keyword);
        et_input.setSelection(et_input.length());
    }

    @Override
    public boolean isOpenEventBus()
    {
        return true;
    }
}
