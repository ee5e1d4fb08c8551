/*
 * Shows address-book contacts as a list with a letter side bar and a search mode, and hands user
 * actions to an IContactPresenter, which calls back through setBottomView and searchEmptyContent.
 * initData starts loading and hooks up the side bar and the search box. gotoSearchFragment and
 * onCencelSearch switch between modes by changing adapterTypeCount, the side bar's visibility and
 * va_title's child, then rebuilding the adapter. Every change to etSearch's text sends a new
 * search query to the presenter.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.annotation.TargetApi;
import android.os.Build;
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

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.view.J2WSideBar;
import com.teldaria.bailumei.j2w.userinfo.adapter.ContactAdapterItem;
import com.teldaria.bailumei.j2w.userinfo.adapter.ContactTitleAdapterItem;
import com.teldaria.bailumei.j2w.userinfo.model.ModelContact;
import com.teldaria.bailumei.j2w.userinfo.presenter.ContactPresenter;
import com.teldaria.bailumei.j2w.userinfo.presenter.IContactPresenter;

import j2w.team.common.utils.KeyboardUtils;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.Presenter;

@Presenter(ContactPresenter.class)
public class ContactListFragment extends J2WListFragment<IContactPresenter> implements IContactListFragment, J2WSideBar.OnTouchingChangedListener, TextWatcher {

    @InjectView(R.id.tv_contact_names)
    TextView names;

    @InjectView(R.id.tv_contact_send)
    TextView send;

    @InjectView(R.id.textview)
    TextView sideBarTextview;

    @InjectView(R.id.sideBar)
    J2WSideBar sideBar;

    @InjectView(R.id.va_title)
    ViewAnimator va_title;

    @InjectView(R.id.va_content)
    ViewAnimator va_content;

    @InjectView(R.id.etSearch)
    EditText etSearch;

    @InjectView(R.id.ivDeleteText)
    ImageView ivDeleteText;

    /**
     * Number of row layouts reported by getJ2WViewTypeCount. It is 2 in the normal list (title
     * rows and contact rows) and 1 in search mode. Both mode switches change it just before
     * resetAdapter.
     */
    int adapterTypeCount = 2;

    /**
     * The message is stored under fragment_bundle_msg, and initData passes the whole argument
     * bundle to the presenter's readData.
     */
    public static ContactListFragment getInstance(String msg) {
        ContactListFragment contactListFragment = new ContactListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_bundle_msg", msg);
        contactListFragment.setArguments(bundle);
        return contactListFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.new_layout_contact;
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new ContactAdapterItem();
    }

    /**
     * Maps the values from getJ2WViewType to row builders: 0 gives a title row, 1 gives a contact
     * row, and any other value gives null.
     */
    @Override
    public J2WAdapterItem getJ2WAdapterItem(int viewType) {
        J2WAdapterItem<ModelContact> item = null;
        switch (viewType) {
            case 0:
                item = new ContactTitleAdapterItem();
                break;
            case 1:
                item = new ContactAdapterItem();
                break;
            default:
                break;
        }
        return item;
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.new_layout_contact_empty;
    }

    /**
     * A title entry gives 0 and any other contact gives 1. The cast assumes every item in
     * getData() is a ModelContact.
     */
    @Override
    public int getJ2WViewType(int position) {
        ModelContact modelContact = (ModelContact) getData().get(position);
        return modelContact.isTitle ? 0 : 1;
    }

    @Override
    public int getJ2WViewTypeCount() {
        return adapterTypeCount;
    }

    /**
     * Arguments are read and loading starts before the listeners are attached. The side bar
     * receives sideBarTextview through setShowChooseText.
     */
    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);
        getPresenter().readData(getArguments());
        getPresenter().loadContactData();

        sideBar.setOnTouchingChangedListener(this);
        sideBar.setShowChooseText(sideBarTextview);
        // From here on, each edit to etSearch reaches onTextChanged and afterTextChanged.
        etSearch.addTextChangedListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        super.onItemClick(adapterView, view, position, id);
        // The presenter updates its selection for the clicked position after the base class has
        // handled the click.
        getPresenter().updateSelectItem(position);
    }

    /**
     * Enters search mode. The view-type count drops to 1 before resetAdapter, so the rebuilt
     * adapter uses a single row type. The search then starts from an empty query.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @OnClick(R.id.rl_contact_search)
    public void gotoSearchFragment() {
        KeyboardUtils.showSoftInput(getActivity(), etSearch);
        setActivityTitle("搜索", 9999);
        adapterTypeCount=1;
        sideBar.setVisibility(View.GONE);
        resetAdapter();
        va_title.setDisplayedChild(1);

        getPresenter().loadContactSearchData("");
    }

    @OnClick(R.id.tv_contact_send)
    public void gotoMessage() {
        getPresenter().sendMsg();
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("邀请通讯录好友");
    }

    @Override
    public void setBottomView(String sName, String sSend) {
        names.setText(sName);
        send.setText(sSend);
        updateAdapter();
    }

    /**
     * Shows va_content child 1 when isEmpty is true and child 0 otherwise. The switch is skipped
     * when that child is already showing, so repeated empty results keep child 1 without another
     * setDisplayedChild call.
     */
    @Override
    public void searchEmptyContent(boolean isEmpty) {
        int isempty = isEmpty ? 1 : 0;
        if(isempty!=va_content.getDisplayedChild()){
            va_content.setDisplayedChild(isempty);
        }

    }

    /**
     * Reverses gotoSearchFragment: it restores the title, the content child, two row types and the
     * side bar, then rebuilds the adapter and shows va_title child 0. Clearing etSearch fires
     * onTextChanged with an empty query. setData runs after that, so the presenter's full contact
     * list is the last data set.
     */
    @OnClick(R.id.tv_cencel)
    public void onCencelSearch() {
        KeyboardUtils.hideSoftInput(getActivity());
        setActivityTitle("邀请通讯录好友");
        searchEmptyContent(false);
        adapterTypeCount=2;
        sideBar.setVisibility(View.VISIBLE);
        resetAdapter();
        va_title.setDisplayedChild(0);
        etSearch.setText("");
        setData(getPresenter().getAllModelContact());
    }

    @OnClick(R.id.ivDeleteText)
    public void onDeleteSearchValue() {
        etSearch.setText("");
    }

    @Override
    public void onTouchingChanged(String s) {
        getPresenter().touchingChanged(s);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Each change, including a clear through setText, sends the whole current text to the
     * presenter as the search query.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        getPresenter().loadContactSearchData(s.toString());
    }

    /**
     * The clear button shows only while the box holds text. For example, deleting the last
     * character gives length 0 and hides it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            ivDeleteText.setVisibility(View.GONE);
        } else {
            ivDeleteText.setVisibility(View.VISIBLE);
        }
    }




}
