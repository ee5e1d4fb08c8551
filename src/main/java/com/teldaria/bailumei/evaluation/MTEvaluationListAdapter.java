/*
 * Adapter that turns each EvaluationInfo into a list row. A row shows a masked phone number
 * followed by the date, an avatar loaded by URL or a default image, the comment text, and a good
 * or bad icon. Rows are recycled through a Holder kept in the view's tag.
 */
package com.teldaria.bailumei.evaluation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTBaseAdapter;
import com.teldaria.bailumei.core.http.MTHttpUrl;
import com.teldaria.bailumei.core.model.EvaluationInfo;
import com.teldaria.bailumei.j2w.common.utils.MTDateTimeUtil;
import com.teldaria.bailumei.j2w.common.utils.MTUIUtils;

public class MTEvaluationListAdapter extends MTBaseAdapter<EvaluationInfo> {

	private Context mContext;

	public MTEvaluationListAdapter(Context context) {
		mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// Inflates and looks up the child views only for new rows; recycled rows reuse the Holder
		// stored in their tag.
		if (convertView == null) {
			holder = new Holder();
			convertView = MTUIUtils.inflate(R.layout.evaluation_item);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.status = (ImageView) convertView.findViewById(R.id.evaluation_status);
			convertView.setTag(holder);
		}

		holder = (Holder) convertView.getTag();
		EvaluationInfo info = getItem(position);

		// The creation time is formatted with the pattern held in the msg_date string.
		String name = MTDateTimeUtil.getInstance().getDateText(info.getCtime(), MTUIUtils.getString(R.string.msg_date));
		String phone = info.getUserPhone();
		if (!TextUtils.isEmpty(phone)) {
			// Keeps the first three characters and everything from index 7 on, so "12345678901"
			// becomes "123xxxx8901" followed by three spaces and the date. The phone must have at
			// least seven characters.
			name = phone.substring(0, 3).concat("xxxx").concat(phone.substring(7)).concat("   ").concat(name);
		}

		if (!TextUtils.isEmpty(info.getuserHeadPic())) {
			// The stored avatar path is relative and is prefixed with IMAGEAUTH.
			BailumeiApplication.getImageHelper().load(MTHttpUrl.IMAGEAUTH + info.getuserHeadPic(), holder.avatar);
		} else {
			holder.avatar.setImageResource(R.drawable.img_default_beautician_head);
		}
		holder.name.setText(name);
		holder.content.setText(info.getComment());
		// Only isOk 1 shows the good icon; any other value, including -1, shows the bad one.
		if (info.getIsOk() == 1) {
			holder.status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_good));
		} else {
			holder.status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_bad));
		}
		return convertView;
	}
	
	class Holder{
		ImageView avatar;
		ImageView status;
		TextView name;
		TextView content;
	}

}
