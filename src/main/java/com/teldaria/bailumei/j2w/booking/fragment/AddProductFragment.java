/*
 * Product picker list. newInstance packs the merchant id, server type and a product list into the
 * arguments, and initData hands those arguments to the presenter. onDataLoaded then supplies
 * allProducts. Every redraw splits allProducts into checkedProducts and uncheckedProducts, adds
 * section rows marked by ItemType, and joins them into the adapter data. Because of this, list
 * positions refer to the display list, not to allProducts. Tapping a row flips its isCheck, and
 * the ll_pay area posts the checked products as a ProductsSelectedEvent before going back. A
 * redraw needs onDataLoaded to have run first, because rebuildSections iterates allProducts.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import bc.AddProductPresenter2;
import bd.TimeEvents.ProductsSelectedEvent;
import bf.AddProductPresenter;
import cb.ProductListModels.ProductItem;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.adapter.AppointmentListAdapterItem;
import com.teldaria.bailumei.j2w.store.adapter.PackageFooterAdapterItem;
import com.teldaria.bailumei.j2w.store.adapter.PackageHeaderAdapterItem;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.ArrayList;
import java.util.List;

@Presenter(AddProductPresenter2.class)
public class AddProductFragment extends J2WListFragment<AddProductPresenter>
		implements AddProductView {

	@Override
	public int layoutId() {
		return R.layout.layout_list_buttom_fragment;
	}

	@InjectView(R.id.tv_buttom_text)
	TextView tv_buttom_text;

	private List<ProductItem> allProducts;

	/**
	 * The presenter receives this Bundle unchanged in initData, so these three keys are what it
	 * can read; the product list is stored as a Serializable.
	 */
	public static AddProductFragment newInstance(
			ArrayList<ProductItem> productItem, long mercahantID,
			int serverType) {
		AddProductFragment fragment = new AddProductFragment();
		Bundle argument = new Bundle();
		argument.putLong("bundle_key_merchantid", mercahantID);
		argument.putInt("bundle_key_servertype", serverType);
		argument.putSerializable("bundle_productAdd_key", productItem);
		fragment.setArguments(argument);
		return fragment;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		tv_buttom_text.setText(getString(R.string.ok));
		getPresenter().readData(getArguments());
	}

	@Override
	public void onActionBar() {
		setActivityTitle(getString(R.string.chooes_product));
	}

	@Override
	public void onDataLoaded(List<ProductItem> allProducts) {
		this.allProducts = allProducts;
		refreshList();
	}

	private void refreshList() {
		rebuildSections();
		List<ProductItem> displayList = buildDisplayList();
		setData(displayList);
	}

	@Override
	public void onItemClick(AdapterView av, View convertView, int position,
			long alis) {
		// position indexes the display list, which includes section rows, so the item is read back
		// through getData rather than from allProducts.
		ProductItem checkProduct = (ProductItem) getData().get(position);
		long commodityId = checkProduct.commodityId;
		boolean isCheck = !checkProduct.isCheck;
		updateCheckState(commodityId, isCheck);
	}

	/**
	 * 更新选择状态
	 */
	private void updateCheckState(long commodityId, boolean isCheck) {
		// Every product that shares commodityId gets the new state, so products with duplicate ids
		// toggle together.
		setItemChecked(commodityId, isCheck);
		rebuildSections();
		List<ProductItem> displayList = buildDisplayList();
		setData(displayList);
	}

	/**
	 * 设置选中状态
	 */
	private void setItemChecked(long commodityId, boolean isCheuck) {
		List<ProductItem> products = allProducts;
		for (int i = 0; i < products.size(); i++) {
			ProductItem item = products.get(i);
			if (item.commodityId == commodityId) {
				item.isCheck = isCheuck;
			}
		}
	}

	/**
	 * 构建列表显示的实体
	 */
	private List<ProductItem> buildDisplayList() {
		// Must run after rebuildSections, which fills both section lists. The result is the
		// checked section followed by the unchecked section.
		List<ProductItem> displayList = new ArrayList<ProductItem>();
		// After rebuildSections, index 0 is always the inserted section row, so that row receives
		// isShowOtherChoice.
		if (uncheckedProducts.size() > 0) {
			ProductItem uncheckedProduct = uncheckedProducts.get(0);
			uncheckedProduct.isShowOtherChoice = true;
		}
		displayList.addAll(checkedProducts);
		displayList.addAll(uncheckedProducts);
		return displayList;
	}

	/**
	 * Both lists are cleared and refilled by each rebuildSections call, with a section row at
	 * index 0 when one is added. The ll_pay handler reads checkedProducts directly.
	 */
	private ArrayList<ProductItem> checkedProducts = new ArrayList<ProductItem>();
	private ArrayList<ProductItem> uncheckedProducts = new ArrayList<ProductItem>();

	private void rebuildSections() {
		checkedProducts.clear();
		uncheckedProducts.clear();
		for (ProductItem product : allProducts) {
			if (product.isCheck) {
				checkedProducts.add(product);
			} else {
				uncheckedProducts.add(product);
			}
		}

		// ItemType 1 marks the checked section's header. Example: with products A and B where only
		// A is checked, checked becomes [type-1 row, A].
		if (checkedProducts.size() > 0) {
			ProductItem header = new ProductItem();
			header.ItemType = 1;
			checkedProducts.add(0, header);
		}

		// checkedProducts.size() is tested after the header insert, so it is non-zero only if some
		// product is checked. Continuing the example, unchecked becomes [type-2 row, B]. With
		// nothing checked, it becomes [type-3 row, A, B].
		if (uncheckedProducts.size() > 0 && checkedProducts.size() > 0) {
			ProductItem footer = new ProductItem();
			footer.ItemType = 2;
			uncheckedProducts.add(0, footer);
		} else {
			ProductItem footer = new ProductItem();
			footer.ItemType = 3;
			uncheckedProducts.add(0, footer);
		}
	}

	@OnClick({ R.id.ll_pay })
	public void onItemViewClick(View view) {
		switch (view.getId()) {
		case R.id.ll_pay:
			// 确定
			if (checkedProducts.size() < 2) {
				J2WToast.show(getString(R.string.dear_chooes_one_product_at_least));
				return;
			}
			// 移除头部
			checkedProducts.remove(0);
			J2WHelper
					.eventPost(new ProductsSelectedEvent(checkedProducts));
			getActivity().onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	public J2WAdapterItem getJ2WAdapterItem() {
		return null;
	}

	@Override
	public int getJ2WViewTypeCount() {
		// Matches the four ItemType values, 0 to 3, that getJ2WViewType maps.
		return 4;
	}

	@Override
	public int getJ2WViewType(int position) {
		ProductItem productItem = (ProductItem) getData().get(position);
		int itemType = productItem.ItemType;
		switch (itemType) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		}
		// Any other ItemType falls back to the parent's view type.
		return super.getJ2WViewType(position);
	}

	@Override
	public J2WAdapterItem getJ2WAdapterItem(int type) {
		// Types 1 and 3 both use PackageHeaderAdapterItem and differ only in title text and color;
		// type 0 rows are the products themselves.
		switch (type) {
		case 0:
			return new AppointmentListAdapterItem(getContext(), true);
		case 1:
			return new PackageHeaderAdapterItem(getContext(),
					getString(R.string.has_appointment_product),
					R.color.color_666666);
		case 2:
			return new PackageFooterAdapterItem(
					getString(R.string.you_can_chooies_another_product));
		case 3:
			return new PackageHeaderAdapterItem(getContext(),
					getString(R.string.can_appointment_product),
					R.color.color_accent);
		default:
			return super.getJ2WAdapterItem(type);
		}
	}
}
