/*
 * Renders one row of a business address list using the new_address_business_item layout. bindData
 * puts addressName in the main text and address in a subtitle that is hidden when empty. The two
 * constructor flags are stored in fields. bindData does not change ivTip's visibility, so the
 * marker keeps whatever the layout gives it.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.login.model.AddressConfig;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class BusinessAddressListAdapter extends J2WAdapterItem<BaseAddressModle> {

    @InjectView(R.id.address_text)
    TextView tv_address;
    @InjectView(R.id.address_text_subtitle)
    TextView address_text_subtitle;
    @InjectView(R.id.iv_tip)
    ImageView ivTip;

    private boolean isSelectAddress = false;
    private boolean isFromBeautyList = false;

    public BusinessAddressListAdapter(boolean isSelectAddress, boolean isFromBeautyList) {
        super();
        this.isSelectAddress = isSelectAddress;
        this.isFromBeautyList = isFromBeautyList;
    }

    @Override
    public int getItemLayout() {
        return R.layout.new_address_business_item;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(BaseAddressModle addressInfo, int position, int count) {

        // tv_address is written only when addressName is non-empty. Otherwise it keeps the text it
        // already has.
        if (!TextUtils.isEmpty(addressInfo.addressName)) {
            tv_address.setText(addressInfo.addressName);
        }
        // Example: address "" or null hides the subtitle. A non-empty address sets the text and
        // makes the subtitle visible, so each bind decides the subtitle's visibility.
        if (!TextUtils.isEmpty(addressInfo.address)) {
            address_text_subtitle.setText(addressInfo.address);
            address_text_subtitle.setVisibility(View.VISIBLE);
        } else {
            address_text_subtitle.setVisibility(View.GONE);
        }
    }

    // 常用地址的图标
    private void showCommonAddress(int id) {
        // 美容列表进入 取消初始化的常用地址标示
        if (isFromBeautyList) {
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
