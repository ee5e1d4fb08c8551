/*
 * Feeds a list with one row per appraisal-detail entry. Each row shows an arc gauge with the
 * entry's sum and five bars with each of s1..s5 as a share of their total. getView inflates the
 * row layout only when there is no view to recycle, keeps a ViewHolder in the view's tag, and then
 * fills it from the entry at that position. Positions 0, 1 and 2 get their own label and colour on
 * the gauge; other positions do not change the gauge's label or colours.
 */
package com.teldaria.bailumei.j2w.beautician.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;
import com.teldaria.bailumei.j2w.common.view.ArcProgress;

import j2w.team.mvp.presenter.J2WHelper;

import java.util.List;

//BaseAdapter 列表页
public class BeautyScoreDialogListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * The caller's list is stored as is, so getCount and getItem always read the current contents
	 * of that same list object.
	 */
	private List<ModelBeautician.Beautician.BeauticianAppraiseDetailDtoMap> beauticianAppraiseDetailDtoMap;
	
	public BeautyScoreDialogListAdapter(List<ModelBeautician.Beautician.BeauticianAppraiseDetailDtoMap> beauticianAppraiseDetailDtoMap) {
		this.beauticianAppraiseDetailDtoMap = beauticianAppraiseDetailDtoMap;
		// The inflater comes from the application context held by J2WHelper, not from the parent
		// view's context.
		this.inflater = LayoutInflater.from(J2WHelper.getInstance().getApplicationContext());
	}

	@Override
	public int getCount() {
		return beauticianAppraiseDetailDtoMap.size();
	}

	@Override
	public Object getItem(int position) {
		return beauticianAppraiseDetailDtoMap.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids are stable only while the list order stays
		// the same.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is nothing to recycle: inflate once and attach a new
		// holder. Otherwise the holder stored in the tag is reused and every value is overwritten
		// below.
		if (convertView == null) {
			// The row is inflated with a null root, so the parent's layout params are not applied
			// at inflation time.
			convertView = inflater.inflate(R.layout.new_item_beauty_score, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		ModelBeautician.Beautician.BeauticianAppraiseDetailDtoMap modelScore = beauticianAppraiseDetailDtoMap.get(position);
		
		switch (position) {
		case 0:
			holder.arcProgress.setBottomText("专业");
			// sum is turned into text and then parsed as a Float, so any numeric type whose string
			// form parses as a float works here.
			holder.arcProgress.setProgress(Float.valueOf(String.valueOf(modelScore.sum)));
			holder.arcProgress.setTextColor(Color.parseColor("#52c4cc"));
			holder.arcProgress.setFinishedStrokeColor(Color.parseColor("#52c4cc"));
			holder.arcProgress.setUnfinishedStrokeColor(Color.parseColor("#dbe6ec"));
			break;

		case 1:
			holder.arcProgress.setBottomText("守时");
			holder.arcProgress.setProgress(Float.valueOf(String.valueOf(modelScore.sum)));
			holder.arcProgress.setTextColor(Color.parseColor("#72a7dd"));
			holder.arcProgress.setFinishedStrokeColor(Color.parseColor("#72a7dd"));
			holder.arcProgress.setUnfinishedStrokeColor(Color.parseColor("#dbe6ec"));
			break;

		case 2:
			holder.arcProgress.setBottomText("沟通");
			holder.arcProgress.setProgress(Float.valueOf(String.valueOf(modelScore.sum)));
			holder.arcProgress.setTextColor(Color.parseColor("#b5719f"));
			holder.arcProgress.setFinishedStrokeColor(Color.parseColor("#b5719f"));
			holder.arcProgress.setUnfinishedStrokeColor(Color.parseColor("#dbe6ec"));
			break;
		}

		// Each count label is the raw number followed by the "人" suffix.
		holder.numPeople1.setText(modelScore.s1 + "人");
		holder.numPeople2.setText(modelScore.s2 + "人");
		holder.numPeople3.setText(modelScore.s3 + "人");
		holder.numPeople4.setText(modelScore.s4 + "人");
		holder.numPeople5.setText(modelScore.s5 + "人");
		// The five counts are summed to form the denominator for the bar percentages.
		int totalNum = modelScore.s1 + modelScore.s2 + modelScore.s3 + modelScore.s4 + modelScore.s5;
		if (totalNum > 0) {
			// Integer division truncates each share. For example, s1=1, s2=1, s3=1 and total=3
			// gives 33 on each of those bars, so the bars can add up to less than 100.
			holder.progressPeople1.setProgress(modelScore.s1 * 100 / totalNum);
			holder.progressPeople2.setProgress(modelScore.s2 * 100 / totalNum);
			holder.progressPeople3.setProgress(modelScore.s3 * 100 / totalNum);
			holder.progressPeople4.setProgress(modelScore.s4 * 100 / totalNum);
			holder.progressPeople5.setProgress(modelScore.s5 * 100 / totalNum);
		}else{
			// With no votes, every bar is set to 0. This avoids dividing by zero and also clears
			// values left on a recycled row.
			holder.progressPeople1.setProgress(0);
			holder.progressPeople2.setProgress(0);
			holder.progressPeople3.setProgress(0);
			holder.progressPeople4.setProgress(0);
			holder.progressPeople5.setProgress(0);
		}
		
		return convertView;
	}

	/**
	 * Holds the eleven views of one row so getView does not look them up again on each bind.
	 */
	class ViewHolder {
		@InjectView(R.id.arc_progress) ArcProgress arcProgress;
		@InjectView(R.id.numPeople5) TextView numPeople5;
		@InjectView(R.id.progressPeople5) ProgressBar progressPeople5;
		@InjectView(R.id.numPeople4) TextView numPeople4;
		@InjectView(R.id.progressPeople4) ProgressBar progressPeople4;
		@InjectView(R.id.numPeople3) TextView numPeople3;
		@InjectView(R.id.progressPeople3) ProgressBar progressPeople3;
		@InjectView(R.id.numPeople2) TextView numPeople2;
		@InjectView(R.id.progressPeople2) ProgressBar progressPeople2;
		@InjectView(R.id.numPeople1) TextView numPeople1;
		@InjectView(R.id.progressPeople1) ProgressBar progressPeople1;
		
		ViewHolder(View v) {
			// Injection happens in the constructor, so the fields are ready before the holder is
			// stored in the view's tag.
			ButterKnife.inject(this, v);
		}
	}
}
