/*
 * Presenter for a contact picker that invites phone contacts by SMS. loadContactData, on a work
 * thread, reads device contacts, builds one list with letter header rows plus contacts and a
 * second list with contacts only, sorts both by pinyin and hands the full list to the view. Search
 * filters the contacts-only list by display name, and updateSelectItem keeps selectItems, which
 * sendMsg turns into one smsto: intent carrying the message read in readData. loadContactData has
 * to run before the search, jump and select calls, since they use the lists it creates.
 * methodCodingError logs a failure's stack trace and posts it to the server.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.http.AppCommonHttp;
import com.teldaria.bailumei.j2w.common.model.ModelError;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.utils.PinYinUtils;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.userinfo.fragment.IContactListFragment;
import com.teldaria.bailumei.j2w.userinfo.model.ModelContact;

import j2w.team.common.log.L;
import j2w.team.common.utils.contact.ContactUtils;
import j2w.team.common.utils.contact.PhoneContact;
import j2w.team.modules.threadpool.Background;
import j2w.team.modules.threadpool.BackgroundType;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.J2WIView;
import j2w.team.mvp.presenter.J2WHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class ContactPresenter extends BailumeiPresenter<IContactListFragment> implements IContactPresenter {

    /**
     * Header rows and contacts together in sorted order; touchingChanged scrolls to positions in
     * this list.
     */
    List<ModelContact> allModelContacts;
    /**
     * Contacts without header rows; the base list for search results.
     */
    List<ModelContact> contentModelContacts;
    /**
     * Rows currently ticked, in the order they were ticked; never grows past 25.
     */
    List<ModelContact> selectItems = new ArrayList<>();
    /**
     * Upper-case first letters that already have a header row, so each letter gets only one
     * header.
     */
    ArrayList<String> initialList;
    String message;

    @Override
    public void readData(Bundle bundleObj) {
        super.readData(bundleObj);
        // With no bundle the view shows its error state and message stays null.
        if (bundleObj == null) {
            getView().showError();
            return;
        }
        message = bundleObj.getString("fragment_bundle_msg");
    }

    @Background(BackgroundType.WORK)
    @Override
    public void loadContactData() {

        allModelContacts = new ArrayList<>();
        initialList = new ArrayList<>();
        contentModelContacts = new ArrayList<>();

        List<PhoneContact> phoneContacts = ContactUtils.getInstance(getView().getContext()).getAllPhoneContacts();

        // The "#" header is added first every time; it is removed again below when no contact was
        // read.
        ModelContact mTitleJH = new ModelContact();
        mTitleJH.name = "#";
        mTitleJH.pinyin = "#";
        mTitleJH.isTitle = true;

        allModelContacts.add(mTitleJH);

        for (PhoneContact item : phoneContacts) {

            String pinyin = PinYinUtils.makeStringByStringSet(PinYinUtils.str2Pinyin(item.displayName));
            char currentWord = pinyin.toUpperCase().charAt(0);

            // A header is added only for a first letter not seen before that is A to Z in either
            // case: the regex deletes a string made wholly of letters, so length 0 means a letter.
            // Example: 'Z' becomes "" with length 0 and gets a header, while '3' stays "3" and
            // gets none of its own.
            if (!initialList.contains(String.valueOf(currentWord)) && String.valueOf(currentWord).replaceAll("^[A-Za-z]+$", "").length() == 0) {
                ModelContact mTitleContact = new ModelContact();
                mTitleContact.name = PinYinUtils.ARRAY_A_Z.contains(String.valueOf(currentWord)) ? String.valueOf(currentWord) : "#";
                // Header pinyin is the lower-case letter, so by String.compareTo a header "z"
                // sorts just before a contact such as "zhang" that starts with it.
                mTitleContact.pinyin = PinYinUtils.ARRAY_A_Z.contains(String.valueOf(currentWord)) ? String.valueOf(currentWord).toLowerCase() : "#";
                mTitleContact.isTitle = true;

                allModelContacts.add(mTitleContact);
                initialList.add(String.valueOf(currentWord));
            }

            ModelContact modelContact = new ModelContact();
            modelContact.name = item.displayName;
            modelContact.isTitle = false;

            modelContact.pinyin = pinyin.toLowerCase();

            // only the first phone number is used
            for (Map.Entry<String, String> phoneItem : item.phoneNumbers.entrySet()) {
                // A contact with no numbers leaves phoneNameber untouched, and updateSelectItem
                // refuses to tick a row whose number is empty.
                modelContact.phoneNameber = phoneItem.getValue();
                break;
            }

            allModelContacts.add(modelContact);
            // The same ModelContact object goes into both lists, so a checked flag set through one
            // list shows in the other.
            contentModelContacts.add(modelContact);
        }
        
        Comparator<ModelContact> comparator = new Comparator<ModelContact>() {
            @Override
            public int compare(ModelContact lhs, ModelContact rhs) {
                // Rows with pinyin "#" compare as smaller; the rest use String.compareTo, and
                // since '#' sorts below letters the "#" header lands at the top.
                return lhs.pinyin.equals("#") ? -1 : lhs.pinyin.compareTo(rhs.pinyin);
            }
        };

        Collections.sort(allModelContacts, comparator);
        Collections.sort(contentModelContacts, comparator);

        // Size 1 means only the "#" header is present, so with no contacts the view gets an empty
        // list.
        if (allModelContacts.size() <= 1) {
            allModelContacts.remove(mTitleJH);
        }

        getView().setData(allModelContacts);
    }

    @Override
    public List<ModelContact> getAllModelContact() {
        return allModelContacts;
    }

    @Override
    public void loadContactSearchData(String searchValue) {
        // An empty or null query restores the contacts-only list and clears the empty-result
        // state.
        if (StringUtils.isEmpty(searchValue)) {
            getView().searchEmptyContent(false);
            getView().setData(contentModelContacts);
        } else {
            List<ModelContact> lists = new ArrayList<>();

            // Pattern.quote turns the query into a literal, case-sensitive substring match, so
            // characters such as '.' or '(' are not treated as regex syntax.
            Pattern pattern = Pattern.compile(Pattern.quote(searchValue));
            for (ModelContact item : contentModelContacts) {
                Matcher matcher = pattern.matcher(item.name);
                if (matcher.find()) {
                    lists.add(item);
                }
            }
            // With no match the view only switches to its empty state; the list it holds is not
            // replaced.
            if (lists.size() < 1) {
                getView().searchEmptyContent(true);
            } else {
                getView().searchEmptyContent(false);
                getView().setData(lists);
            }
        }
    }

    @Override
    public void updateSelectItem(int position) {

        // position indexes whatever list the view holds now, full or filtered, so the item is read
        // back from the view rather than from these fields.
        ModelContact item = (ModelContact) getView().getData().get(position);
        item.isChecked = !item.isChecked;

        // The flag is flipped first and reverted when a tick is refused, so a contact without a
        // number or a 26th pick stays unticked and is not added.
        if (item.isChecked) {
            if (StringUtils.isEmpty(item.phoneNameber)) {
                item.isChecked = false;
                J2WToast.show("该联系人没有手机号!");
                return;
            }
            if (selectItems.size() >= 25) {
                item.isChecked = false;
                J2WToast.show("最多只能选择25位联系人!");
                return;
            }
            selectItems.add(item);
        } else {
            selectItems.remove(item);
        }
        String peopleStr = "";
        if (selectItems.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (ModelContact mc : selectItems) {
                builder.append(mc.name + ",");
            }
            // Drops the trailing comma; example: picks A then B build "A,B," which becomes "A,B".
            peopleStr = builder.substring(0, builder.length() - 1);
        }
        // The label carries the selection count, e.g. three picks put 3 inside the parentheses.
        String msg = "邀请（" + selectItems.size() + "）";
        getView().setBottomView(peopleStr, msg);
    }

    @Override
    public void touchingChanged(String value) {
        for (ModelContact item : allModelContacts) {
            if (item.name.equals(value)) {
            }
        }
        // Scrolls to the first row whose name equals value, such as a header letter; with no match
        // the list stays where it is.
        for (int i = 0; i < allModelContacts.size(); i++) {
            if (allModelContacts.get(i).name.equals(value)) {
                getView().getListView().setSelection(i);
                break;
            }
        }
    }

    @Override
    public void sendMsg() {
        if (selectItems.size() < 1) {
            J2WToast.show("请选择邀请人");
            return;
        }

        // Example: two picks with numbers 111 and 222 build "smsto:111;222;", one address listing
        // every recipient.
        StringBuilder sb = new StringBuilder("smsto:");
        for (ModelContact item : selectItems) {
            sb.append(item.phoneNameber);
            sb.append(";");
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(sb.toString()));
        intent.putExtra("sms_body", message);
        getView().getContext().startActivity(intent);
    }

    @Override
    public void methodCodingError(final String methodName, final Throwable e) {

        // The stack trace is written into a string so it can be logged and sent as text.
        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        e.printStackTrace(pw);
        pw.close();
        final String exceptionType = e.getClass().getName();
        final String exceptionMsg = writer.toString();
        L.i(exceptionMsg);
        J2WIView j2wView = (J2WIView) getView();
        // The loading view closes at once on the calling thread, before the report is sent.
        j2wView.loadingClose();
        // The upload runs on the HTTP executor and its result is not read.
        J2WHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
            @Override
            public void run() {

                AppCommonHttp appCommon = J2WHelper.initRestAdapter().create(AppCommonHttp.class);
                ModelError modelError = new ModelError();
                modelError.exceptionMethodName = methodName;
                modelError.exceptionType = exceptionType;
                modelError.exceptionMsg = exceptionMsg;
                // A userId of 0 is reported as -1.
                modelError.userId = UserConfig.getInstance().userId == 0 ? -1 : UserConfig.getInstance().userId;
                appCommon.postError2Server(modelError);
            }
        });
    }
}
