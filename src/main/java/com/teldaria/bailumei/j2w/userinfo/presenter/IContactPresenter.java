/*
 * Contract implemented by ContactPresenter: load device contacts, filter them by name, toggle a
 * row's selection, jump to a name in the list, and send an SMS invitation to the picked contacts.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;
import com.teldaria.bailumei.j2w.userinfo.model.ModelContact;

import java.util.List;

public interface IContactPresenter extends BailumeiIPresenter {

    void loadContactData();

    List<ModelContact> getAllModelContact();

    void loadContactSearchData(String searchValue);

    void updateSelectItem(int position);

    void touchingChanged(String value);

    void sendMsg();
}
