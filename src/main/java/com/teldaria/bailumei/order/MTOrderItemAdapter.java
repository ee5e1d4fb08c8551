/*
 * List adapter that renders order items, one row each with the item name, its money formatted
 * through the sum_money_text string, and a marker shown only when editStatus is 1. A holder stored
 * in each inflated row's tag keeps that row's views for reuse.
 */
package com.teldaria.bailumei.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTBaseAdapter;
import com.teldaria.bailumei.j2w.order.model.ModeOrder;
import com.teldaria.bailumei.j2w.common.utils.MTUIUtils;

public class MTOrderItemAdapter extends MTBaseAdapter<ModeOrder.Item> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = MTUIUtils.inflate(R.layout.appointment_success_item_info);
            holder.name = (TextView) convertView.findViewById(R.id.item_name);
            holder.line = (ImageView) convertView.findViewById(R.id.item_line);
            holder.price = (TextView) convertView.findViewById(R.id.item_price);
            holder.isNew = (TextView) convertView.findViewById(R.id.tv_isnew);
            convertView.setTag(holder);

        }
        holder = (Holder) convertView.getTag();
        ModeOrder.Item info = getItem(position);
        // With 3 items, positions 0 and 1 show the divider and position 2 hides it. Both branches
        // set visibility because a recycled row may still carry the other state.
        if (position == getCount()-1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.name.setText(info.itemName);
        holder.price.setText(MTUIUtils.getString(R.string.sum_money_text, info.money));
        holder.isNew.setVisibility(info.editStatus == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    class Holder {
        TextView name;
        ImageView line;
        TextView price;
        TextView isNew;
    }
}
