/*
 * Adapter for the address search results. Each row shows an AddressInfo's address on its first
 * line and its place name on its second. The two TextViews are kept in a Holder stored as the
 * row's tag, so a recycled row skips inflation and lookups.
 */
package com.teldaria.bailumei.address;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTBaseAdapter;
import com.teldaria.bailumei.core.model.AddressInfo;
import com.teldaria.bailumei.j2w.common.utils.MTUIUtils;

public class MTSearchAddressAdapter extends MTBaseAdapter<AddressInfo> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        // A new row is inflated and its views looked up only when there is no recycled row;
        // otherwise the Holder comes back from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = MTUIUtils.inflate(R.layout.address_search_item);
            holder.city = (TextView) convertView.findViewById(R.id.address_text);
            holder.detail = (TextView) convertView.findViewById(R.id.detail_text);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // mList is the backing list inherited from MTBaseAdapter.
        AddressInfo info = (AddressInfo) mList.get(position);
        // Despite its name, holder.city shows the full address, while detail shows the place name.
        holder.city.setText(info.getAddress());
        holder.detail.setText(info.getName());

        return convertView;
    }

    class Holder {
        TextView city;
        TextView detail;
    }

}
