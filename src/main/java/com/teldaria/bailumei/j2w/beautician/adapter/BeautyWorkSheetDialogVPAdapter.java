/*
 * Pages through seven BeautyWorkSheetDetailFragment pages for one beautician, one page per
 * timestamp. The constructor copies the beautician's id, name, job type, phone and image list out
 * of the Bundle. getItem first looks in the FragmentManager for a fragment already stored under a
 * tag built from the position, and only creates a new one when none is found.
 */
package com.teldaria.bailumei.j2w.beautician.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.teldaria.bailumei.j2w.beautician.fragment.BeautyWorkSheetDetailFragment;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;

import java.util.List;

public class BeautyWorkSheetDialogVPAdapter extends FragmentStatePagerAdapter {

	private long beautyId;
	private String name;
	private int jobTitle;
	private String phone;
	private String imageList;
	private long[] timestamps;
	private List<ModelBeautician.Beautician.SchedulVo> schedulVos;
	private FragmentManager fm;
	
	/**
	 * timestamps must hold at least seven entries, because getItem indexes it with every position
	 * from 0 to 6. Keys missing from the Bundle give 0 for getLong and getInt, and null for
	 * getString.
	 */
	public BeautyWorkSheetDialogVPAdapter(FragmentManager fm, Bundle b, long[] timestamps) {
		super(fm);
		this.fm = fm;
		this.beautyId = b.getLong("beauticianId");
		this.name = b.getString("beauticianName");
		this.jobTitle = b.getInt("beauticianJobType");
		this.phone = b.getString("beautyPhone");
		this.imageList = b.getString("beautyImageList");
		// The schedule list is read from the Bundle by an unchecked cast and kept alongside the
		// other values.
		this.schedulVos = (List<ModelBeautician.Beautician.SchedulVo>) b.getSerializable("beauty_schedulVos");
		this.timestamps = timestamps;
	}

	@Override
	public Fragment getItem(int position) {
		BeautyWorkSheetDetailFragment beautyWorkSheetDetailFragment = getBeautyWorkSheetDetailFragment(position);
		if (beautyWorkSheetDetailFragment == null) {
			// A new page receives its position, that position's timestamp and the copied
			// beautician fields.
			beautyWorkSheetDetailFragment = BeautyWorkSheetDetailFragment.getInstance(position, timestamps[position], beautyId, name, jobTitle, phone, imageList);
		}
		return beautyWorkSheetDetailFragment;
	}

	@Override
	public int getCount() {
		// The page count is fixed at seven, whatever the length of timestamps.
		return 7;
	}

	private BeautyWorkSheetDetailFragment getBeautyWorkSheetDetailFragment(int index) {
		// The tag is a fixed prefix followed by the index. findFragmentByTag returns null when
		// nothing is stored under it, and getItem then creates the fragment.
		BeautyWorkSheetDetailFragment fragment = (BeautyWorkSheetDetailFragment) fm.findFragmentByTag("android:switcher:2131427435:" + index);
		return fragment;
	}

}
