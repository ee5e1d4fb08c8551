/*
 * Shows a pull-to-refresh list of beauticians that match a typed keyword. On start it either
 * searches at once for a keyword already held, or opens the keyboard, asks BaiduApi for a location
 * and waits for the user to press search. onEditorAction, onRefresh and onLoad all hand the shared
 * lat, lng, date, hour and keyWord fields to the presenter's loadSearchData; only onLoad passes
 * true. onCallback records the location and whether distances apply, which is exposed through
 * isShowDistance. searchEmptyContent switches va_content between its two children.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.adapter.SearchBeautyListAdapter;
import com.teldaria.bailumei.j2w.beautician.presenter.ISearchBeautyListPresenter;
import com.teldaria.bailumei.j2w.beautician.presenter.SearchBeautyListPresenter;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduApi;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduEntity;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.IBaiduCallback;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.ta.utdid2.android.utils.StringUtils;

import j2w.team.common.utils.KeyboardUtils;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WPullListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

@Presenter(value = SearchBeautyListPresenter.class)
public class SearchBeautyListFragment extends J2WPullListFragment<ISearchBeautyListPresenter>
        implements ISearchBeautyListFragment, IBaiduCallback, TextView.OnEditorActionListener, TextWatcher {

    /**
     * Set only by onCallback, so they stay 0 until a location arrives and keep their last values
     * after a failure.
     */
    private double lat = 0;
    private double lng = 0;
    /**
     * Passed to every search but never assigned in this class, so within it they remain null and
     * 0.
     */
    private String date = null;
    private int hour = 0;
    /**
     * Assigned only in onEditorAction within this class. While it is empty or equals the hint
     * text, refresh and load show the hint as a toast instead of searching.
     */
    private String keyWord = "";
    /**
     * True only after a location fix whose located city contains the selected city.
     */
    private boolean isShowDistance = false;

    @Override
    public int layoutId() {
        return R.layout.new_layout_beauty_list_for_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        closePullRefreshing();


        // With a keyword already held, the first page is fetched at once. The text and editor
        // listeners, and the location request, happen only in the else branch, so in that case lat
        // and lng go out as 0.
        if (!StringUtils.isEmpty(keyWord)) {
            showLoading();
            getPresenter().loadSearchData(false, lat, lng, date, hour, keyWord);
        } else {
            KeyboardUtils.showSoftInputDelay(getActivity(), mSearchText);
            showContent();
            BaiduApi baiduApi = new BaiduApi(getContext());
            baiduApi.execut(this);
            mSearchText.addTextChangedListener(this);
            mSearchText.setOnEditorActionListener(this);
        }
    }

    @Override
    public void onRefresh() {
        // Both the empty string and the hint text are rejected. For example, if the keyword equals
        // the hint, the hint is shown as a toast and no request is made.
        if (!keyWord.equals("") && !keyWord.equals(getString(R.string.search_hint_text))) {
            getPresenter().loadSearchData(false, lat, lng, date, hour, keyWord);
        } else {
            J2WToast.show(getString(R.string.search_hint_text));
        }

    }

    @Override
    public void onLoad() {
        if (!keyWord.equals("") && !keyWord.equals(getString(R.string.search_hint_text))) {
            // The only call that passes true, with otherwise the same criteria as a refresh.
            getPresenter().loadSearchData(true, lat, lng, date, hour, keyWord);
        } else {
            J2WToast.show(getString(R.string.search_hint_text));
        }


    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        // Built with the application context, and this fragment is passed as the second argument.
        return new SearchBeautyListAdapter(J2WHelper.getInstance().getApplicationContext(), this);
    }

    /**
     * 方法描述 : 定位完成
     */
    @Override
    public void onCallback(BaiduEntity baiduEntity) {
        // lat and lng are stored in every case, but distance is shown only if locationCity
        // contains selectCity. For example, a located "AB" with a selected "A" keeps it true,
        // while a selected "C" turns it off.
        isShowDistance = true;
        lat = baiduEntity.lat;
        lng = baiduEntity.lon;
        if (!AppConfig.getInstance().locationCity.contains(AppConfig.getInstance().selectCity)) {
            isShowDistance = false;
        }
    }

    /**
     * 方法描述 : 定位失败
     */
    @Override
    public void onError() {
        // Leaves lat and lng untouched, so a failed fix keeps any earlier location or 0.
        isShowDistance = false;
    }

    @Override
    public void searchEmptyContent(final boolean isEmpty) {
        // Child 1 is shown for empty results and child 0 otherwise. The switch is skipped when
        // that child is already displayed.
        final int index = isEmpty ? 0x1 : 0x0;
        if (index != va_content.getDisplayedChild()) va_content.setDisplayedChild(index);
    }

    @InjectView(R.id.clear_search)
    ImageView mSearchClear;
    @InjectView(R.id.search_edit)
    EditText mSearchText;
    @InjectView(R.id.cancel_search)
    TextView mSearchCancel;
    @InjectView(R.id.va_content)
    ViewAnimator va_content;

    @OnClick({R.id.clear_search, R.id.cancel_search})
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.clear_search:
                // Emptying the field triggers onTextChanged, which hides the clear button, but
                // only if initData attached the watcher.
                mSearchText.setText("");
                break;
            case R.id.cancel_search:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Keeps the clear button visible only while the field holds text; null or empty text hides it.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && !"".equals(s.toString())) {
            mSearchClear.setVisibility(View.VISIBLE);
        } else {
            mSearchClear.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_NULL) {
            InputMethodManager imm = (InputMethodManager) mSearchText.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The keyword is captured from the field only here, and each new search starts again
            // with false.
            keyWord = mSearchText.getText().toString();
            if (!keyWord.equals("") && !keyWord.equals(getString(R.string.search_hint_text))) {
                showLoading();
                getPresenter().loadSearchData(false, lat, lng, date, hour, keyWord);
            } else {
                J2WToast.show(getString(R.string.search_hint_text));
            }
        }
        // Returning false leaves the event unconsumed, so the default editor handling still runs.
        return false;
    }

    @Override
    public boolean isShowDistance() {
        return isShowDistance;
    }
}
