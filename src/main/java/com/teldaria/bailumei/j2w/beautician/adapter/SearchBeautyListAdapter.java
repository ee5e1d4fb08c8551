/*
 * Binds one beautician search result to a list row and opens the detail screen when the row is
 * tapped. getItemLayout names the row layout, init injects its views, and bindData fills them and
 * stores the item in beauty. init must run before bindData because bindData writes to the injected
 * fields. onClick reads whatever item the last bindData stored, so a tap before any bind has no
 * item to send.
 */
package com.teldaria.bailumei.j2w.beautician.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.BeauticianDetailsVPActivity;
import com.teldaria.bailumei.j2w.beautician.fragment.SearchBeautyListFragment;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

import org.apache.commons.lang.StringUtils;

//个体布局
public class SearchBeautyListAdapter extends J2WAdapterItem<ModelBeauty.Datum> {
	private Context mContext;
	/**
	 * The fragment supplies resources and the isShowDistance flag. mContext supplies the formatted
	 * score strings.
	 */
	private SearchBeautyListFragment fragment;
	
	public SearchBeautyListAdapter(Context context, SearchBeautyListFragment fragment) {
		this.fragment = fragment;
		this.mContext = context;
	}

	@InjectView(R.id.avatar) SelectableRoundedImageView avatar;
	@InjectView(R.id.name) TextView name;
	@InjectView(R.id.level) TextView level;
	@InjectView(R.id.level_icon_diamond) RatingBar level_icon_diamond;
	@InjectView(R.id.level_icon_king) RatingBar level_icon_king;
	@InjectView(R.id.distance) TextView distance;
	@InjectView(R.id.service_times) TextView service_times;
	@InjectView(R.id.major) TextView major;
	@InjectView(R.id.punctuality) TextView punctuality;
	@InjectView(R.id.communication) TextView communication;
	@InjectView(R.id.level_layout) LinearLayout level_layout;
	@InjectView(R.id.line_bottom) View line_bottom;

	@Override
	public int getItemLayout() {
		return R.layout.new_beauty_item;
	}

	@Override
	public void init(View view) {
		ButterKnife.inject(this, view);
	}
	
	/**
	 * Holds the most recently bound item for onClick to read.
	 */
	private ModelBeauty.Datum beauty;

	@Override
	public void bindData(ModelBeauty.Datum beauty, int position, int count) {
		// A null item leaves the row exactly as it was last bound.
		if (beauty != null) {
			// The divider is hidden only on the last row. For example, with count 5, position 4
			// hides it and positions 0 to 3 show it.
			if(position == count-1){
				line_bottom.setVisibility(View.GONE);
			}else{
				line_bottom.setVisibility(View.VISIBLE);
			}
			
			this.beauty = beauty;
			String head = beauty.imagesList;
			avatar.setScaleType(ImageView.ScaleType.FIT_XY);
			avatar.setOval(true);
			// When imagesList is empty no load starts, so the avatar shows the default header.
			if (StringUtils.isNotEmpty(head)) {
				// UrlUtils turns the stored image path into the URL that is loaded. The default
				// header is shown both while loading and if loading fails.
				J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(head)).placeholder(R.drawable.icon_default_header).error(R.drawable.icon_default_header).into(avatar);
			} else {
				J2WHelper.getPicassoHelper().load((String) null).placeholder(R.drawable.icon_default_header).into(avatar);
			}
			name.setText(beauty.name); 
			level.setText(beauty.levelTip);
			// The level text colour and the badge background are the same for every rating.
			level.setTextColor(fragment.getResources().getColor(R.color.color_d71b34));
			level_layout.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.new_beauty_level_line_meirong));
			// Ratings 1–5 use the diamond bar with that many stars. Ratings 6–10 use the king bar
			// with rating minus five, e.g. 8 shows 3. Outside 1–10, both bars are hidden.
			if (beauty.rating >= 1 && beauty.rating <= 5) {
				level_icon_king.setVisibility(View.GONE);
				level_icon_diamond.setVisibility(View.VISIBLE);
				level_icon_diamond.setNumStars(beauty.rating);
			}else if (beauty.rating >= 6 && beauty.rating <= 10) {
				int i = 1;
				if (beauty.rating == 6){
					i = 1;
				}else if (beauty.rating == 7){
					i = 2;
				}else if (beauty.rating == 8){
					i = 3;
				}else if (beauty.rating == 9){
					i = 4;
				}else if (beauty.rating == 10){
					i = 5;
				}
				
				level_icon_diamond.setVisibility(View.GONE);
				level_icon_king.setVisibility(View.VISIBLE);
				level_icon_king.setNumStars(i);
			}else {
				level_icon_diamond.setVisibility(View.GONE);
				level_icon_king.setVisibility(View.GONE);
			}
			// Distance is shown with a "km" suffix only when the fragment's flag allows it.
			// Otherwise the view is hidden.
			if (fragment.isShowDistance() == false) {
				distance.setVisibility(View.GONE);
			}else{
				distance.setVisibility(View.VISIBLE);
				distance.setText(beauty.distance+"km");
			}
			// The service count is the number followed by the "次服务" suffix.
			service_times.setText(beauty.serviceNum+"次服务"); 
			// Each score string is parsed with Double.valueOf and passed to a format resource. A
			// null or non-numeric string throws here and stops the bind partway through.
			major.setText(mContext.getString(R.string.major, Double.valueOf(beauty.proScoreStr)));
			punctuality.setText(mContext.getString(R.string.punctuality, Double.valueOf(beauty.ktimeScoreStr)));
			communication.setText(mContext.getString(R.string.communication, Double.valueOf(beauty.attiScoreStr)));
		}
	}
	
	@OnClick(R.id.ll_item)
	public void onClick() {
		Bundle bundle = new Bundle();
		bundle.putLong("beauticianId", beauty.id);
		bundle.putBoolean("fromBeautyList", true);
		J2WHelper.intentTo(BeauticianDetailsVPActivity.class, bundle);
	}

}
