/*
 * Shows a beautician's service items as a row of category tabs above one list. getInstance packs
 * the beautician into the arguments, and initData hands those arguments to the presenter. The
 * presenter answers through updateUI, which stores the categories in order with their item lists,
 * rebuilds the tabs and selects the first one. Selecting a tab, at start or by a click, restyles
 * every tab and swaps the list data for that category. Touches on the list are reported as drag
 * events.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.adapter.BeauticianItemAdapter;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauticianItem;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.beautician.presenter.BeauticianItemPresenter;
import com.teldaria.bailumei.j2w.beautician.presenter.IBeauticianItemListPresenter;
import com.teldaria.bailumei.j2w.common.event.BeautyEvent;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.common.widget.dragtoplayout.AttachUtil;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Presenter(value = { BeauticianItemPresenter.class })
public class BeauticianItemListFragment extends J2WListFragment<IBeauticianItemListPresenter> implements
		BeauticianItemListIFragment {
	@InjectView(R.id.ll_tabs)
	LinearLayout ll_tabs;
	@InjectView(android.R.id.list)
	ListView listView;
	// Category keys in display order; index i here matches tab i and entry i of values.
	List<ModelBeauticianItem.CategoriesName> keys;
	List<ModelProduct.Datum> value;
	// Item lists in the same order as keys, built by updateUI.
	List<List<ModelProduct.Datum>> values;
	ModelBeauticianItem.CategoriesName key;

	/**
	 * 初始化自己
	 * 
	 * @param beautician2
	 * @return
	 */
	public static BeauticianItemListFragment getInstance(ModelBeautician.Beautician beautician2) {
		// The id is stored twice: once as a long under "beauticianId", and once inside a
		// ModelBeauty.Datum copied field by field under "beauty". The presenter and the adapter
		// both read these same arguments.
		BeauticianItemListFragment beautyDetailListFragment = new BeauticianItemListFragment();
		Bundle bundle = new Bundle();
		bundle.putLong("beauticianId", beautician2.id);
		ModelBeauty.Datum beauty = new ModelBeauty.Datum();
		beauty.id = beautician2.id;
		beauty.name = beautician2.name;
		beauty.jobTitle = beautician2.jobTitle;
		beauty.cityName = beautician2.cityName;
		beauty.cityId = beautician2.cityId;
		beauty.phone = beautician2.phone;
		beauty.imagesList = beautician2.imagesList;
		bundle.putSerializable("beauty", beauty);
		beautyDetailListFragment.setArguments(bundle);
		return beautyDetailListFragment;
	}

	@Override
	public int layoutId() {
		return R.layout.new_fragment_beauty_list;
	}

	@Override
	public int getHeaderLayout() {
		return R.layout.new_layout_beauty_hearder;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		focusDispatch();
		getPresenter().readData(getArguments());
	}

	// Each touch on the list posts a DragTopTouchEvent carrying
	// AttachUtil.isAdapterViewAttach(listView). Returning false leaves the event unconsumed, so
	// the list still scrolls.
	private void focusDispatch() {
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				J2WHelper.eventPost(new BeautyEvent.DragTopTouchEvent(AttachUtil.isAdapterViewAttach(listView)));
				return false;
			}
		});
	}

	// Turns the map into a list parallel to keys, so a tab index can fetch its data without a map
	// lookup. It then rebuilds the tabs before selecting index 0, because setCheckItem reads the
	// tab views.
	@Override
	public void updateUI(List<ModelBeauticianItem.CategoriesName> keys,
			Map<ModelBeauticianItem.CategoriesName, List<ModelProduct.Datum>> values) {
		this.keys = keys;
		this.values = new ArrayList<List<ModelProduct.Datum>>();
		for (int i = 0; i < keys.size(); i++) {
			ModelBeauticianItem.CategoriesName categoriesName = keys.get(i);
			// If the map has no entry for a key, Map.get returns null and that null is stored for
			// the tab.
			List<ModelProduct.Datum> data = values.get((categoriesName));
			this.values.add(data);
		}
		createTabs();
		// With an empty keys list, setCheckItem does nothing and the list data is left as it was.
		setCheckItem(0);
		showContent();

	}

	@Override
	public J2WAdapterItem getJ2WAdapterItem() {
		return new BeauticianItemAdapter(getArguments(), getActivity());
	}

	private void setCheckItem(int index) {
		// The index bounds are part of the loop condition, so an out-of-range index, such as 0
		// with no keys, styles nothing and sets no data.
		for (int i = 0; i < keys.size() && index >= 0 && index < keys.size(); i++) {
			// The cast relies on createTabs having added exactly one TextView per key, in keys
			// order.
			TextView textView = (TextView) ll_tabs.getChildAt(i);
			if (i == index) {
				textView.setBackgroundResource(R.drawable.shape_61c1bd_corner15);
				textView.setTextColor(getResources().getColor(R.color.white));
				// Only the selected tab's list reaches setData; for index 2 that is values.get(2).
				setData(values.get((i)));
			} else {
				textView.setBackgroundResource(R.color.transparent);
				textView.setTextColor(getResources().getColor(R.color.color_909090));
			}
		}
	}

	private void createTabs() {
		// Clears the old tabs so that a repeated updateUI does not append duplicates.
		ll_tabs.removeAllViews();
		for (int i = 0; i < keys.size(); i++) {
			TextView textView = new TextView(getContext());
			textView.setText(keys.get(i).categoryName);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margin and padding values are raw pixels, not dp.
			layoutParams.leftMargin = 20;
			textView.setLayoutParams(layoutParams);
			textView.setPadding(25, 10, 25, 10);
			ll_tabs.addView(textView);
			setClickListener(textView, i);
		}
	}

	// The index is final so each listener keeps the position of its own tab.
	private void setClickListener(TextView textView, final int index) {
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheckItem(index);
			}
		});
	}
}
