/*
 * Shows a section title row in the contact list, using the same ModelContact type as the contact
 * rows. init binds the index label, and bindData writes the model's name into it, so a title entry
 * carries its heading text in name.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.userinfo.model.ModelContact;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class ContactTitleAdapterItem extends J2WAdapterItem<ModelContact> {

    @InjectView(R.id.tv_contact_title_index)  TextView tv_contact_title_index;

    @Override
    public int getItemLayout() {
        return R.layout.new_item_contact_title;
    }

    @Override
    public void init(View v) {
        ButterKnife.inject(this, v);
    }

    @Override
    public void bindData(ModelContact data, int position, int type) {
        tv_contact_title_index.setText(data.name);
    }
}
