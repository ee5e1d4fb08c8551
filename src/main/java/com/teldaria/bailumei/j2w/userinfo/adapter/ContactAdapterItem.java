/*
 * Shows one contact row with the contact's name and a check icon that reflects whether the contact
 * is selected. The adapter framework asks for the layout and calls init once per row view to bind
 * the two views. It then calls bindData for each contact shown.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.userinfo.model.ModelContact;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class ContactAdapterItem extends J2WAdapterItem<ModelContact> {

    @InjectView(R.id.iv_contact_check) ImageView iv_contact_check;
    @InjectView(R.id.tv_contact_name)   TextView tv_contact_name;

    @Override
    public int getItemLayout() {
        return R.layout.new_item_contact;
    }

    @Override
    public void init(View v) {
        ButterKnife.inject(this, v);
    }

    @Override
    public void bindData(ModelContact data, int position, int type) {
        tv_contact_name.setText(data.name);
        // The icon is set in both branches, so a reused row never keeps the previous contact's
        // check state.
        if(data.isChecked){
            iv_contact_check.setImageResource(R.drawable.icon_pay_checked);
        }else{
            iv_contact_check.setImageResource(R.drawable.icon_pay_checked_no);
        }
    }

}
