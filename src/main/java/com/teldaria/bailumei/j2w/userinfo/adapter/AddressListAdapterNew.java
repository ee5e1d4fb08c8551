/*
 * Renders one common-address row from a BaseAddressModle. It writes the address text, then sets
 * the marker ivTip from two constructor flags and the id held by AddressConfig. isFromBeautyList
 * is cleared after its first use, so only one bind hides the marker because of it. Later binds
 * follow the id comparison.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.login.model.AddressConfig;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;

import j2w.team.mvp.adapter.J2WAdapterItem;

/**
 * <p>
 * 功能:常用地址列表新的
 * <p>
 * 
 */
public class AddressListAdapterNew extends J2WAdapterItem<BaseAddressModle> {

    @InjectView(R.id.address_text)
    TextView tv_address;
    @InjectView(R.id.iv_tip)
    ImageView ivTip;

    /**
     * When true, and once isFromBeautyList is false, the marker is not touched and keeps its
     * current visibility.
     */
    private boolean isSelectAddress = false;
    private boolean isFromBeautyList = false;

    public AddressListAdapterNew(boolean isSelectAddress, boolean isFromBeautyList) {
        super();
        this.isSelectAddress = isSelectAddress;
        this.isFromBeautyList = isFromBeautyList;
    }

    @Override
    public int getItemLayout() {
        return R.layout.new_address_item;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(BaseAddressModle addressInfo, int position, int count) {

        String address = addressInfo.address;
        tv_address.setText(address);
        // 常用地址的图标
        showCommonAddress(addressInfo.id);
    }

    // 常用地址的图标
    private void showCommonAddress(int id) {
        // 美容列表进入 取消初始化的常用地址标示
        if (isFromBeautyList) {
            // Example with flags (false, true): the first bind hides ivTip and clears the flag. A
            // later bind then shows ivTip when id equals AddressConfig.getInstance().id and hides
            // it otherwise.
            ivTip.setVisibility(View.GONE);
            isFromBeautyList = false;
        } else if (!isSelectAddress) {// 非选择服务地址进入的地址列表 显示常用地址标示
            if (AddressConfig.getInstance().id == id) {
                ivTip.setVisibility(View.VISIBLE);
            } else {
                ivTip.setVisibility(View.GONE);
            }
        }

    }

}
