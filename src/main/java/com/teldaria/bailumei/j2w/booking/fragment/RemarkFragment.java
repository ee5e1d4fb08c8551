/*
 * Edits a free-text booking remark limited to 100 characters, where length is the text's byte
 * length divided by three, rounded up. Every edit refreshes the remaining-count label and passes
 * the current text to the SaveRemark callback. Rows from RemarkListItem append ready phrases when
 * tapped. getInstance must be used so that the callback and the starting text are set, since they
 * are plain fields rather than arguments.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.adapter.RemarkListItem;
import com.teldaria.bailumei.j2w.booking.presenter.IRemarkPresenter;
import com.teldaria.bailumei.j2w.booking.presenter.RemarkPresenter;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.Presenter;

/**
 * 
 * @Title: RemarkFragment.java
 * @Description: 添加备注
 */

@Presenter(RemarkPresenter.class)
public class RemarkFragment extends J2WListFragment<IRemarkPresenter> implements IRemackFragment, TextWatcher,
        RemarkListItem.TextButtonClickListener {

    @Override
    public int layoutId() {
        return R.layout.layout_remarkfragment;
    }


    @InjectView(R.id.et_input)
    EditText et_input;
    @InjectView(R.id.tv_desc)
    TextView tv_desc;
    /**
     * Limit in characters; the byte cap used below is maxLen * 3, that is 300.
     */
    private int maxLen = 100;

    public static interface SaveRemark {

        public void onSave(String remark);

    }

    SaveRemark saveRemark;

    public static RemarkFragment getInstance(SaveRemark saveRemark, String newStr) {
        RemarkFragment fragment = new RemarkFragment();
        fragment.newStr = newStr;
        fragment.saveRemark = saveRemark;
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The listener is added before setText so the starting text also runs afterTextChanged,
        // which sets the counter and reports the text.
        et_input.addTextChangedListener(this);
        if (!TextUtils.isEmpty(newStr)) {
            et_input.setText(newStr);
            et_input.setSelection(newStr.length());
        } else {
            // With no starting text no change event fires, so the full allowance is written here.
            tv_desc.setText("剩余" + maxLen + "字");
        }
        getPresenter().initListView();
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("添加备注");
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new RemarkListItem(this);
    }

    String newStr = "";


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        // 获取字符串的真实长度
        int tempLen = str.getBytes().length;
        if (tempLen % 3 == 0) {
            tv_desc.setText("剩余" + (maxLen - tempLen / 3) + "字");
        } else {
            tv_desc.setText("剩余" + (maxLen - tempLen / 3 - 1) + "字");
        }
        // Over 300 bytes trailing characters are dropped until the text fits, then it is set once.
        if (tempLen > maxLen * 3) {
            Editable tempEdable = et_input.getText();
            String tempStr = tempEdable.toString();
            // Example: 101 three-byte characters are 303 bytes and 101 chars long. substring keeps
            // min(100, 300) = 100 characters, which is 300 bytes, so the loop does not run.
            newStr = tempStr.substring(0, Math.min(tempStr.length() - 1, maxLen * 3));
            while (newStr.getBytes().length > maxLen * 3) {
                newStr = newStr.substring(0, newStr.length() - 1);
            }
            // setText re-enters afterTextChanged with the shortened text. That call updates the
            // label and reports the text through the else branch before this call goes on.
            et_input.setText(newStr);
            tempLen = newStr.getBytes().length;
            if (tempLen <= maxLen * 3) {
                et_input.setSelection(et_input.length());
                if (saveRemark != null) {
                    saveRemark.onSave(newStr);
                }
            }
        } else if (saveRemark != null) {
            saveRemark.onSave(str);
        }
    }


    @Override
    public void onTextButtonClick(String str) {
        // Appends the tapped phrase plus a space and moves the cursor to the end. The resulting
        // setText goes through afterTextChanged, so the byte cap and onSave still apply.
        newStr = et_input.getText().toString();
        et_input.setText(newStr + str + " ");
        et_input.setSelection(et_input.length());
    }


}
