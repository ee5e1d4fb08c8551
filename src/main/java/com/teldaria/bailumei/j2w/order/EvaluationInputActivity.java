/*
 * Screen where the user types an evaluation text. initData seeds the input from the KEY_CONTENT
 * extra of the launching intent. onItemViewClick ends the screen in one of two ways: with result
 * CANCFEL and no data, or, when the input is non-empty, with result INPUTED and the text under the
 * same KEY_CONTENT key. The injected view fields must be bound before initData runs, since it uses
 * all of them.
 */
package com.teldaria.bailumei.j2w.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;

import data.IntentExtras;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.J2WIViewABActivity;

/**
 * 描述：评价输入页面
 */
public class EvaluationInputActivity extends J2WABActivity implements J2WIViewABActivity {
    // 标题
    @InjectView(android.R.id.title)
    TextView title;
    // 右边的文字，在这个页面显示 完成
    @InjectView(R.id.actionbar_string_right)
    TextView actionbar_string_right;
    // 用户编辑区
    @InjectView(R.id.et_input)
    EditText et_input;
    // 顶部的说明文字
    @InjectView(R.id.tv_desc)
    TextView tv_desc;
    
    /** 自定义标题栏布局 **/
    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_left_regist;
    }
    
    @Override
    public int layoutId() {
        return R.layout.layout_remarkfragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 设置标题
        title.setText(getString(R.string.evaluate));
        // 设置actionBar上显示 完成，并显示该按钮
        actionbar_string_right.setVisibility(View.VISIBLE);
        // 上方的说明文字隐藏
        tv_desc.setVisibility(View.GONE);
        // 右边显示 完成
        actionbar_string_right.setText(getString(R.string.comple));
        // 获取上个页面传来的数据，如果该数据是 默认评语，则作为提示文字显示，否则直接显示之。
        Bundle adBundle = getIntent().getExtras();
        String currentRemarks = adBundle.getString(IntentExtras.KEY_CONTENT);
        // The default remark is compared first, so a null extra simply falls through to the else
        // branch. When the extra equals the default remark, it becomes a hint, which leaves the
        // field empty for typing.
        if (getString(R.string.evaluation_default).equals(currentRemarks)) {
            et_input.setHint(R.string.evaluation_default);
        } 
        
        else {
            et_input.setText(currentRemarks);
        }
        // 末尾调整光标。如果去除此设定，则光标默认在头部
        et_input.setSelection(et_input.length());
    }

    /**
     * Result codes passed to setResult: INPUTED goes with the entered text, and CANCFEL is used
     * when the left action-bar item closes the page.
     */
    private static final int INPUTED = 16;
    private static final int CANCFEL = 8;
    @OnClick({ R.id.actionbar_left, R.id.actionbar_string_right })
    public void onItemViewClick(View v) {
        Intent data;
        switch (v.getId()) {
            case R.id.actionbar_left:
                setResult(CANCFEL);
                finish();
                break;
            // 完成。返回结果
            case R.id.actionbar_string_right:
                // 获得用户输入
                String content = et_input.getText().toString();

                // Only zero-length text is rejected: an input of three spaces is not empty here
                // and is returned as is.
                if (TextUtils.isEmpty(content)) {
                    J2WToast.show(getString(R.string.just_saysay));
                } else {
                    data = new Intent();
                    data.putExtra(IntentExtras.KEY_CONTENT, content);
                    setResult(INPUTED, data);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
