/*
 * Runs a typed place search: each edit of the input asks the presenter for a Baidu POI search, and
 * the result arrives in onGetPoiResult. There the POIs are filtered to AppConfig.selectCity and
 * either replace the list for a new query or are appended for a page load. The isLoading flag, set
 * by onLoad and cleared by afterTextChanged, tells the callback which case applies. Tapping a
 * result keeps the POI in selectedPoi and asks the presenter whether its city is served;
 * onCheckIsOpenResult then opens AddAddressFragment for that POI or shows a toast.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;
import com.teldaria.bailumei.j2w.userinfo.adapter.SearchAddressListAdapter;
import com.teldaria.bailumei.j2w.userinfo.presenter.ISearchAddressPresenter;
import com.teldaria.bailumei.j2w.userinfo.presenter.SearchAddressPresenter;

import j2w.team.common.log.L;
import j2w.team.common.utils.KeyboardUtils;
import j2w.team.common.widget.swipeRefresh.SwipeRefreshLayout;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WPullListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.List;

/**
 * 百度SDK搜索地点界面
 */
@Presenter(value =SearchAddressPresenter.class)
public class SearchAddressFragment extends J2WPullListFragment<ISearchAddressPresenter> implements ISearchAddressFragment, TextWatcher {


    @InjectView(R.id.cancel_search_address)
    TextView cancelSearchAddress;


    @InjectView(R.id.input_search_address)
    EditText inputSearchAddress;

    @InjectView(R.id.clear_search_address)
    ImageView clearSearchAddress;

    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    @InjectView(R.id.empty_text)
    TextView emptyText;
    @InjectView(R.id.viewAnimator)
    ViewAnimator viewAnimator;

    /**
     * True only between onLoad and the next text edit; onGetPoiResult appends when true and
     * replaces when false.
     */
    private boolean isLoading = false;

    @Override
    public int layoutId() {
        return R.layout.new_fragment_search_address;
    }


    /**
     * The title is stored under keyOfTitle, the key onActionBar reads back.
     */
    public static SearchAddressFragment getInstance(String title) {
        SearchAddressFragment searchAddressFragment = new SearchAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyOfTitle", title);
        searchAddressFragment.setArguments(bundle);

        return searchAddressFragment;
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        ((AddressActivity)  getActivity()).showDifferedActionBar(2);

        Bundle bundle = getArguments();

        // Without arguments a fixed default title is used; with arguments but no keyOfTitle entry,
        // getString gives null.
        if (bundle == null) {
            setActivityTitle("添加新地址");
        } else {
            String title = bundle.getString("keyOfTitle");
            setActivityTitle(title);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // No search runs until text is typed, so the refresh spinner is closed and the content
        // shown at once.
        closePullRefreshing();
        showContent();
        // From here on every edit reaches onTextChanged and afterTextChanged below.
        inputSearchAddress.addTextChangedListener(this);

        inputSearchAddress.setPadding(30, 0, 30, 0);

    }


    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    @OnClick({R.id.clear_search_address, R.id.cancel_search_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_search_address:

               // Navigates back first, then hides the soft keyboard for the activity.
               getActivity().onBackPressed();
                KeyboardUtils.hideSoftInput(this.getActivity());
                break;
            case R.id.clear_search_address:

                // Emptying the text makes onTextChanged hide the clear icon and afterTextChanged
                // skip the search; the no-results child is then shown directly.
                inputSearchAddress.setText("");
                showNoData(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        // selectedPoi is kept because onCheckIsOpenResult reads it; position is only passed
        // through to the presenter.
        selectedPoi = (PoiInfo) getData().get(position);
        getPresenter().checkIsOpenServer(selectedPoi.city,position);


    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {
        // Marks the next result as a page to append, and reuses the last query stored by
        // afterTextChanged.
        isLoading = true;
        getPresenter().getAddressBySdk(true,address);

    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new SearchAddressListAdapter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon is visible only while the field holds text.
        if (s == null || "".equals(s.toString())) {
            clearSearchAddress.setVisibility(View.GONE);
        } else {
            clearSearchAddress.setVisibility(View.VISIBLE);
        }
    }

    private String address;

    private PoiInfo selectedPoi;

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field starts no search. Resetting isLoading makes the coming result replace the
        // list rather than append to it.
        if(null != s  && !"".equals(s.toString())){
            address = s.toString();
            isLoading = false;
            getPresenter().getAddressBySdk(false, address);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().destoryPoiSearch();
    }




    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Loading is stopped before filtering, so it ends even when every result is dropped.
        setLoading(false);
        List<PoiInfo> data = poiResult.getAllPoi();

        if (null != data && data.size() >0) {
            // Non-matching POIs are removed in place; the i-- after remove makes the element that
            // slid into slot i get checked too.
            for (int i = 0; i < data.size(); i++) {
                String city = data.get(i).city;

                L.d("***************          " + city + "    ****    " + AppConfig.getInstance().selectCity);

                String cityTemp = "";
                // Strips one trailing 市 or 省 so the bare name can match; e.g. city "A市" against
                // selectCity "A" fails the first endsWith but cityTemp "A" passes, so the POI
                // stays.
                if(city.endsWith("市") || city.endsWith("省")){
                    cityTemp = city.substring(0,city.length() - 1);
                }

                if(!city.endsWith(AppConfig.getInstance().selectCity)
                        && !cityTemp.endsWith(AppConfig.getInstance().selectCity)){
                    data.remove(i);
                    i--;
                }
            }

            // A page is appended even if filtering emptied it, and the displayed child is left as
            // it is.
            if(isLoading){
                addData(data);
            }else{
                // A new query whose results were all filtered out shows the no-results child
                // without the toast.
                if(data.size() > 0){
                    setData(data);
                    showNoData(0);
                }else{
                    showNoData(1);
                }
            }
        } else {
            // The toast and the no-results view are shown only for a fresh search with no raw
            // results.
            if (!isLoading){
                J2WToast.show("无搜索结果");
                showNoData(1);
            }

        }
    }


    /**
     * index is the ViewAnimator child: 0 is shown after data is set, 1 when there are no results.
     */
    public void showNoData(int index) {

        viewAnimator.setDisplayedChild(index);
    }


    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onCheckIsOpenResult(boolean isOpen, int position) {
        // position is not used; the pushed screen relies on selectedPoi from onItemClick.
        L.d("咋回事呢   " + isOpen);
        if(isOpen){
            // Adds AddAddressFragment for the tapped POI into R.id.frameLayout under its tag.
            J2WHelper.commitBackStackFragment(R.id.frameLayout, AddAddressFragment.getInstance(selectedPoi), "AddAddressFragment");
        }else{
            J2WToast.show("您所在区域暂未开通服务");
        }

    }



}
