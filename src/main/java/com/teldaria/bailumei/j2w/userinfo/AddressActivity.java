/*
 * Address list screen whose action bar shows either a search box or a plain title, chosen from
 * presenter flags. Back through the bar button, the home item or the back key also posts a
 * beauty-list reload when the presenter reports the dialog-click origin. An added address clears
 * the back stack, then either reloads the list fragment or creates it.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.event.SetupEvent;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduEntity;
import com.teldaria.bailumei.j2w.userinfo.fragment.AddressListFragment;
import com.teldaria.bailumei.j2w.userinfo.presenter.AddressPresenter;
import com.teldaria.bailumei.j2w.userinfo.presenter.IAddressPresenter;

import j2w.team.common.utils.KeyboardUtils;
import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

/**管理地址列表主页面**/
@Presenter(AddressPresenter.class)
public class AddressActivity extends J2WABActivity<IAddressPresenter> implements IAddressActivity {

    @InjectView(R.id.et_actionbar)
    EditText eidtText;
    @InjectView(R.id.iv_clear)
    ImageView iv_clear;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.ll_top)
    LinearLayout ll_top;
    @InjectView(R.id.rl_et_bg)
    RelativeLayout rl_et_bg;

    private boolean isFromBeautyList;
    private boolean fromBeautyList_dialogClick;

    /**
     * Static, so a single value is shared by every instance in the process; the setter and getter
     * both use it.
     */
    public static BaiduEntity baiduEntity;

    public static void setBaiduEntity(BaiduEntity entity) {
        baiduEntity = entity;
    }

    public BaiduEntity getBaiduEntity() {
        return baiduEntity;
    }


    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        // String.valueOf turns a null value into the text "null".
        tv_title.setText(String.valueOf(value));
    }

    @Override
    public int layoutId() {
        return R.layout.new_layout_address_list;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.actionbar_title_edittext;
    }

    @Override
    public void initData(Bundle bundle) {
        // Hands the launch extras to the presenter before its flags are queried.
        getPresenter().readData(getIntent().getExtras());
        getPresenter().isHaveAddress();
        isFromBeautyList = getPresenter().isFromBeautyList();
        fromBeautyList_dialogClick = getPresenter().isFromBeautyList_dialogClick();
        if (isFromBeautyList || fromBeautyList_dialogClick) {
            showDifferedActionBar(1);
        } else {
            showDifferedActionBar(2);
        }
    }

    /**
     * Case 1 shows the top bar and search field and hides the title, and case 2 does the reverse.
     * Any other number changes nothing.
     */
    public void showDifferedActionBar(int num) {
        switch (num) {
            case 1:
                ll_top.setVisibility(View.VISIBLE);
                rl_et_bg.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
                break;
            case 2:
                ll_top.setVisibility(View.GONE);
                rl_et_bg.setVisibility(View.GONE);
                tv_title.setVisibility(View.VISIBLE);
                break;
        }
    }

    public EditText getActionBarEditText() {
        return eidtText;
    }

    public ImageView getActionBarIvClear() {       //清除
        return iv_clear;
    }

    @OnClick({R.id.actionbar_left, R.id.iv_clear})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.actionbar_left:
                // This goes back and hides the keyboard first. The reload event follows only for
                // the dialog-click origin.
                onBackPressed();
                KeyboardUtils.hideSoftInput(this);
                if (getPresenter().isFromBeautyList_dialogClick()) {
                    intent2BeautyListFragment();
                }
                break;
            case R.id.iv_clear:
                if (eidtText.getText().length() != 0) {
                    eidtText.setText("");
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Handles the toolbar home item the same way as the custom back button.
        if (item.getItemId() == android.R.id.home) {
            handled = true;
            onBackPressed();
            KeyboardUtils.hideSoftInput(this);
            if (getPresenter().isFromBeautyList_dialogClick()) {
                intent2BeautyListFragment();
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is still passed to the base class, so default back handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && getPresenter().isFromBeautyList_dialogClick()) {
            intent2BeautyListFragment();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void intent2BeautyListFragment() {
        HomeEvent.LoadBeautyList beautyList = new HomeEvent.LoadBeautyList(-1, true);
        J2WHelper.eventPost(beautyList);
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public boolean activityState() {
        return true;
    }

    public void onEvent(SetupEvent.OnAddAddressSuccess onAddAddressSuccess) {
        // 校验fragment状态
        AddressListFragment addressListFragment = (AddressListFragment) getFManager().findFragmentByTag("AddressListFragment");
        // 清空栈
        int count = getFManager().getBackStackEntryCount();
        // The count is read once and one pop is requested per entry, so 2 entries give 2 pops.
        for (int i = 0; i < count; i++) {
            getFManager().popBackStack();
        }

        if (addressListFragment != null) {
            // 刷新
            addressListFragment.loadData();
        } else {
            // With no extras, address and detailId come back null and beauticianId 0.
            Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            // The new fragment uses the same tag, so the next event finds and reloads it.
            // commitAllowingStateLoss does not throw after the state is saved.
            getFManager().beginTransaction().replace(R.id.frameLayout, AddressListFragment.getInstance(null, extras.getString("address"), getPresenter().isSelectAddress(),
                    getPresenter().whereFrom(), extras.getLong("beauticianId"), extras.getStringArray("detailId")), "AddressListFragment").commitAllowingStateLoss();
        }
    }
}
