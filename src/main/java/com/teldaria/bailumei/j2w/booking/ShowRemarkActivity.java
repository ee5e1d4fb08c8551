/*
 * Hosts a remark-editing fragment seeded with the remarkMessage extra and keeps the text it
 * reports through the SaveRemark callback. Tapping the right action-bar label posts an
 * OrderEvent.Rmark carrying the last saved text and then closes the screen. The left button and
 * the back key close it without posting.
 */
package com.teldaria.bailumei.j2w.booking;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.fragment.RemarkFragment;
import com.teldaria.bailumei.j2w.common.event.OrderEvent;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.J2WIViewABActivity;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * @ 显示备注Activity
 */
public class ShowRemarkActivity extends J2WABActivity implements J2WIViewABActivity, RemarkFragment.SaveRemark
{
    @InjectView(android.R.id.title)
    TextView title;

    /**
     * Holds the last text passed to onSave; if the fragment never calls it, the posted remark
     * carries null.
     */
    String strInput;

    @InjectView(R.id.actionbar_string_right)
    TextView right;

    @Override
    public int actionBarLayoutID()
    {
        return R.layout.new_layout_title_left_regist;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        String remarkMessage = getIntent().getExtras().getString("remarkMessage");
        // The fragment gets this activity as its SaveRemark callback and is committed to the back
        // stack under its class's simple name.
        commitBackStackFragment(RemarkFragment.getInstance(this, remarkMessage), RemarkFragment.class.getSimpleName());
    }

    @Override
    public void setActionbarTitle(Object title, int resourceId)
    {
        super.setActionbarTitle(title, resourceId);
        this.title.setText(String.valueOf(title));
        // The right label becomes visible only when a title is set through this method.
        right.setVisibility(View.VISIBLE);
        right.setText("完成");
    }

    @OnClick({ R.id.actionbar_string_right, R.id.actionbar_left })
    public void onClickView(View v)
    {
        switch (v.getId())
        {
            // 左点击
            case R.id.actionbar_left:
                activityFinish();
                break;
            // 右点击
            case R.id.actionbar_string_right:
                OrderEvent.Rmark remark = new OrderEvent.Rmark();
                // Reads whatever onSave last stored, so the posted text depends on the fragment
                // having reported it before the tap.
                remark.remarkMessage = strInput;
                J2WHelper.eventPost(remark);
                activityFinish();
                break;
        }
    }

    @Override
    public void onSave(String input)
    {
        strInput = input;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back calls activityFinish, and then the key still falls through to the default handling
        // below, as every other key does.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            activityFinish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
