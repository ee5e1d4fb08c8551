/*
 * Hosts the personal-info screen and hands its data work to the presenter. initData passes the
 * intent's extras to readData. A title set through setActionbarTitle is copied into the custom
 * title view. The left action-bar button goes back.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.userinfo.presenter.IUserinfoPresenter;
import com.teldaria.bailumei.j2w.userinfo.presenter.UserinfoPresenter;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.Presenter;

/**
 * <p>
 * 功能:个人中心 的 完善个人信息和修改个人信息的界面
 * <p>
 * 
 */
@Presenter(UserinfoPresenter.class)
public class UserInfoActivity extends J2WABActivity<IUserinfoPresenter> implements IUserInfoAcitivity {

    @InjectView(android.R.id.title)
    TextView title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_left;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs after super.initData. The presenter receives the raw extras bundle, which is null
        // when the intent carries no extras.
        getPresenter().readData(getIntent().getExtras());
    }

    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        title.setText(String.valueOf(value));
    }

    @OnClick(R.id.actionbar_left)
    public void onActionBarItemClick(View view) {
        // Only actionbar_left is bound to this method, so that case is the only one that acts. Any
        // other id does nothing.
        switch (view.getId()) {
        case R.id.actionbar_left:
            onBackPressed();
            break;
        }
    }

}
