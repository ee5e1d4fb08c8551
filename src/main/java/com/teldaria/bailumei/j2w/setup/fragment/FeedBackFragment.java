/*
 * Feedback screen that validates input and delegates sending and calling to its presenter.
 * Submission is not triggered from this view but arrives as a SetupEvent.OnFeedBackClick on the
 * event bus, which isOpenEventBus enables. The handler checks the text and the optional phone
 * before calling feedBack. The call label opens a confirmation dialog whose request code 80
 * returns to onPositiveButtonClicked, which asks the presenter to place the call.
 */
package com.teldaria.bailumei.j2w.setup.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.SetupEvent;
import com.teldaria.bailumei.j2w.setup.presenter.FeedBackPresenter;
import com.teldaria.bailumei.j2w.setup.presenter.IFeedBackPresenter;
import com.ta.utdid2.android.utils.StringUtils;

import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.Presenter;

@Presenter(FeedBackPresenter.class)
public class FeedBackFragment extends J2WFragment<IFeedBackPresenter>
        implements IFeedBackFragment
{

    @InjectView(R.id.feedback_input)
    EditText feedbackInput;

    @InjectView(R.id.feedback_phone)
    EditText feedbackPhone;

    public static FeedBackFragment getInstance()
    {

        return new FeedBackFragment();
    }

    @Override
    public int layoutId()
    {
        return R.layout.fragment_feedback;
    }

    @InjectView(R.id.tv_call)
    TextView tv_call;

    @Override
    public void onActionBar()
    {
        super.onActionBar();
        this.setActivityTitle("意见反馈");
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        showContent();

        // setFlags replaces all paint flags with the underline flag, so anti-aliasing must be
        // switched back on afterwards.
        tv_call.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_call.getPaint().setAntiAlias(true);
    }

    /**
     * Returning true registers the fragment on the event bus so onEvent receives submit events.
     */
    @Override
    public boolean isOpenEventBus()
    {
        return true;
    }

    public void onEvent(SetupEvent.OnFeedBackClick e)
    {

        String content = feedbackInput.getText().toString().trim();

        // Content is trimmed first, so input of only spaces counts as empty.
        if (StringUtils.isEmpty(content))
        {
            J2WToast.show("请先填写内容");
            return;
        }

        String phone = feedbackPhone.getText().toString().trim();
        // Phone is optional; if given it must be exactly 11 characters after trimming, so a
        // 10-character entry is rejected.
        if (!StringUtils.isEmpty(phone) && phone.length() != 11)
        {
            J2WToast.show("手机号位数不对");
            return;
        }

        getPresenter().feedBack(phone, content);
    }

    @OnClick(R.id.tv_call)
    public void onCallHhone(View v){
    	
        // Request code 80 here must match the case in onPositiveButtonClicked, or confirming the
        // dialog does nothing.
        SimpleDialogFragment.createBuilder()
                .setRequestCode(80)
                .setTargetFragment(this, 80)
                .setTitle(
                        getResources().getString(
                                R.string.phone_title)).setMessage("400-000-0000")
                .setPositiveButtonText("呼叫").setNegativeButtonText("取消")
                .showAllowingStateLoss();
    	
    }

    @Override
    public void onPositiveButtonClicked(int requestCode)
    {
        super.onPositiveButtonClicked(requestCode);

        // Other request codes are ignored after the superclass handler has run.
        switch (requestCode)
        {
            case 80:
            	getPresenter().callBailumeiServer();
                break;

            default:
                break;
        }
    }
}
