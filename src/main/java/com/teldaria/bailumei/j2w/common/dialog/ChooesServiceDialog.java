/*
 * Lets the user pick one value for each sale property of a service and shows the price and
 * duration of the matching SKU. build inflates the layout and calls buildOptionViews, which
 * creates one TextView per value and then hands over to restoreSelection and refreshSelection to
 * apply the default sale. Each option keeps all of its state in its tag as
 * pid##vid##state##status##flag, where state carries the property's isRequired value and status
 * drives the styling. Combinations are compared as lists of pid##vid##state keys built once from
 * the sales list. The close and appointment buttons dismiss the dialog and report through
 * SelectionListener.
 */
package com.teldaria.bailumei.j2w.common.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import model.ServiceSpecs.DefaultSale;
import model.ServiceSpecs.SaleProperty;
import model.ServiceSpecs.SalePropertyInfo;
import model.ServiceSpecs.SalePropertyValue;
import model.ServiceSpecs.ServiceDetailInfo;
import model.ServiceSpecs.ServiceSaleProperty;

import util.AppUtils;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.view.AutoChangeLineViewGroup;

import j2w.team.modules.dialog.J2WDialogFragment;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ChooesServiceDialog extends SimpleDialogFragment implements View.OnClickListener {

	/**
	 * These three values are copied from the chosen SKU by showSku and keep their last values when
	 * no SKU matches.
	 */
	int detailId;
	int serviceMinutes;
	double startPrice;
	/**
	 * Set by applySelectedKeys through findSku; it may be null and is passed on as is to
	 * onSkuSelected.
	 */
	private ServiceDetailInfo selectedSku;
	
	ImageView closeIcon;
	TextView minutesText,priceText,appointButton;
	LinearLayout mainLayout;
	/**
	 * Chooses the button label in build: 14 and 12 select the two texts, and any other value keeps
	 * the layout's own text.
	 */
	private int mode;
	private SelectionListener listener;
	
	/**
	 * Returns null when salePropertyInfo is null, so callers must check before showing it. The
	 * fragment keeps references to the info's lists, not copies.
	 */
	public static ChooesServiceDialog newInstance(SalePropertyInfo salePropertyInfo,int mode){
		ChooesServiceDialog dialog = null;
		if(salePropertyInfo != null){
			dialog = new ChooesServiceDialog();
			dialog.salePropertys = salePropertyInfo.salePropertys;
			dialog.defaultSale = salePropertyInfo.defaultSale;
			dialog.sales = salePropertyInfo.sales;
			dialog.mode = mode;
		}
		return dialog;
	}
	/**
	 * 选项集合
	 */
	ArrayList<TextView> optionViews = new ArrayList<TextView>();
	/**
	 * 选中项集合
	 */
	List<TextView> selectedViews ;
	/**
	 * 不可选集合
	 */
	List<TextView> unavailableViews ;
	/**
	 * Filled only by newInstance; build and the combination helpers dereference all three without
	 * null checks.
	 */
	List<SaleProperty> salePropertys;
	DefaultSale defaultSale;
	List<ServiceDetailInfo> sales;
	private void logList(List ls,String flag){
		if(ls == null){
			System.out.println(flag + "------->>" + "集合为空" );
		}
		for (int i = 0; i < ls.size(); i++) {
			if(ls.get(0) instanceof TextView){
				System.out.println(flag + "----textView--->>" + ((TextView) ls.get(i)).getTag().toString() );
			}else{
				System.out.println(flag + "--------String------->>" + ls.get(i));
			}
		}
	}
	/**
	 * Limits refreshSelection: a call does work only while this is 0 or more, so the first three
	 * calls take effect and later ones return at once.
	 */
	int refreshCount = 2;
	/**
	 * Gives each instance its own lists; restoreSelection later replaces selectedViews with the
	 * views whose status is 2 or 3.
	 */
	public ChooesServiceDialog(){
		selectedViews = new ArrayList<TextView>();
		unavailableViews = new ArrayList<TextView>();
	}
	
	@Override
	public int getJ2WStyle(){
		return R.style.health_confirm_dialog;
	}
	@Override
	public void onStart() {
		super.onStart();
	    if (getDialog() == null)
	        return;
	    // A transparent background means only the inflated layout's own drawables show, at full
	    // width and content height.
	    getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	    getDialog().getWindow().setLayout(
	            WindowManager.LayoutParams.MATCH_PARENT,
	            WindowManager.LayoutParams.WRAP_CONTENT);
	}
	
	@Override
	protected J2WDialogFragment.Builder build(J2WDialogFragment.Builder paramBuilder) {
		View mainView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_servicechooes,null);
		closeIcon = ButterKnife.findById(mainView, R.id.iv_close) ;
		minutesText = ButterKnife.findById(mainView, R.id.service_minutes);
		priceText = ButterKnife.findById(mainView, R.id.shopPrice);
		appointButton = ButterKnife.findById(mainView, R.id.appointment);
		mainLayout = ButterKnife.findById(mainView, R.id.ll_mainlayout);
		if (this.mode == 14) {
            this.appointButton.setText("确定");
        } else if (this.mode == 12) {
            this.appointButton.setText("立即预约");
        }
		appointButton.setOnClickListener(this);
		closeIcon.setOnClickListener(this);
		// buildOptionViews also triggers the first refresh, so the price and duration are already
		// filled when build returns.
		buildOptionViews(salePropertys);
		paramBuilder.setView(mainView);
		return paramBuilder;
	}
	
	/**
	 * Builds one titled group per sale property, in list order, with one TextView per value. Each
	 * new view starts with status -1 and flag 0, which applyViewStyles leaves unstyled until a
	 * refresh sets a real status.
	 */
	private void buildOptionViews(List<SaleProperty> salePropertys2) {
		optionViews.clear();
		for (int i = 0; i < salePropertys2.size(); i++) {
			
			SaleProperty salepro = salePropertys2.get(i);
			View mItem = View.inflate(getActivity(), R.layout.dialog_servicechooes_item, null);
			AutoChangeLineViewGroup changeLineViewGroup = (AutoChangeLineViewGroup) mItem.findViewById(R.id.autochangelineview);
			// 15 dp gaps between the wrapped options, converted to pixels for the current screen
			// density.
			changeLineViewGroup.setChildMargins((int)AppUtils.dpToPx(getResources(), 15), (int)AppUtils.dpToPx(getResources(), 15), 0, 0);
			TextView textView = (TextView) mItem.findViewById(R.id.tv_title);
			textView.setText(salepro.salePropertyName);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			// Only groups after the first get a 40 px top margin; no layout params are set here
			// for the first group.
			if(i != 0){
				params.topMargin = 40;
				mItem.setLayoutParams(params);
			}
			List<SalePropertyValue> valuelist = salepro.salePropertyValues;
			for (int j = 0; j < valuelist.size(); j++) {
				SalePropertyValue salevalue = valuelist.get(j);
				TextView view = new TextView(getContext());
				view.setText(salevalue.salePropertyValueName);
				// The property's isRequired value becomes the state field in the tag of each of
				// its values.
				setViewState(view, salepro.salePropertyId,salevalue.salePropertyValueId, salepro.isRequired, -1,0);
				bindClickListener(view);
				optionViews.add(view);
				changeLineViewGroup.addView(view);
			}
			mainLayout.addView(mItem);
		}
		// Runs only after every view exists, because the default sale is matched against
		// optionViews by key.
		restoreSelection();
	}
	
	/**
	 * Marks each value of the default sale as selected: status 3 when its property's state is 1,
	 * otherwise 2, both with flag 1. The default sale must only reference values present in
	 * salePropertys, because findViewByKey returns null for any other pair and that null is then
	 * tagged.
	 */
	private void restoreSelection() {
		List<ServiceSaleProperty> serviceSalePropertys = this.defaultSale.serviceSalePropertys;
		for (int i = 0; i < serviceSalePropertys.size(); i++) {
			int salePropertyId = serviceSalePropertys.get(i).salePropertyId;
			int valueId = serviceSalePropertys.get(i).salePropertyValueId;
			TextView tv = findViewByKey(salePropertyId, valueId);
			if (getState(tv) == 1) {
				setViewState(tv, salePropertyId, valueId, getState(tv), 3, 1);
			} else {
				setViewState(tv, salePropertyId, valueId, getState(tv), 2, 1);
			}
		}
		// At this point the only views with status 2 or 3 are the defaults just marked.
		selectedViews = getSelectableViews();
		refreshSelection();
	}

	private void bindClickListener(TextView tv) {
		// Each option gets its own listener instance holding this dialog and that view.
		tv.setOnClickListener(new ActionbarRightClickListener(this, tv));
	}

	/**
	 * Turns the current selection into a full combination and restyles every option. Selected
	 * views become pid##vid##state keys. The first exact match among the combinations wins, then
	 * the first strict superset, then the first combination holding every selected key whose state
	 * is 1. Those keys are applied as selected, and then each other option whose state is 0 is
	 * marked available only if some combination contains it together with the selected keys whose
	 * state is not 0.
	 */
	final void refreshSelection() {

		if (refreshCount < 0) {
			return;
		}
		refreshCount--;
		ArrayList<String> selected = new ArrayList<String>();

		for (int i = 0; i < selectedViews.size(); i++) {
			TextView tv = selectedViews.get(i);
			selected.add(getPropertyId(tv) + "##" + getValueId(tv) + "##" + getState(tv));
		}
		ArrayList<String> select = new ArrayList<String>();		
		if (findExactCombination(selected).size() > 0) {
			select.addAll(findExactCombination(selected));
			applySelectedKeys(select);
		} else if (pickAvailableCombination(selected).size() > 0) {
			select.addAll(pickAvailableCombination(selected));
			applySelectedKeys(select);
		} else {
			// 按必选项选择组合
			select.addAll(pickCombination(selected));
			applySelectedKeys(select);
		}

		// 选项中删除已选属性项，动态计算
		for (int i = 0; i < optionViews.size(); i++) {
			TextView tv = optionViews.get(i);
			int pid = getPropertyId(tv);
			int vid = getValueId(tv);
			int flag = getFlag(tv);
			int state = getState(tv);
			// Views just applied as selected carry flag 1 and keep the status given to them.
			if (flag == 1) {
				continue;
			}
			// Values of a property with state 1 always stay available with status 1; views with
			// other non-zero states are left unchanged.
			if(state!=0){
				if(state==1){
					setViewState(tv, getPropertyId(tv), getValueId(tv), state, 1, 1);
				}
				continue;
			}
			// Example: required property 1 has values 10 and 11, optional property 2 has 20 and
			// 21, and the SKUs are {1##10, 2##20} and {1##11, 2##21}. With 1##10 and 2##20
			// selected, the check for 2##21 uses [1##10##1, 2##21##0], which no combination
			// contains, so 2##21 gets status 0.
			ArrayList<String> slaes = new ArrayList<String>();
			if(select != null){
				slaes.addAll(select);
				
				for (int j = 0; j < select.size(); j++) {
					String value = select.get(j);
					// Selected keys with state 0 are dropped, so this optional value is tested
					// only against the selected keys whose state is not 0.
					if(value.endsWith("##0")){
						slaes.remove(value);
					}
				}
				slaes.add(pid + "##" + vid + "##" + state);
			ArrayList<ArrayList<String>> combinations = new ArrayList<ArrayList<String>>();
			combinations.addAll(getCombinations());
				// Every combination that does not match writes status 0, and the first one that
				// matches writes 1 and stops. The final status is therefore 1 exactly when some
				// combination contains the list; with no combinations the tag is left unchanged.
				for (int j = 0; j < combinations.size(); j++) {
			        ArrayList<String> combination = combinations.get(j);
			        if(combination.containsAll(slaes)){			
			        	setViewState(tv, getPropertyId(tv), getValueId(tv), state, 1, 1);
			            break;
			        }else{
			        	setViewState(tv, getPropertyId(tv), getValueId(tv), state, 0, 1);
			        }
				}
			}
		}
		// Resets flag to 0 on every view so that the next refresh reconsiders them, then restyles
		// the options and shows the SKU picked by applySelectedKeys.
		updateViewTags();
		applyViewStyles();
		showSku(selectedSku);
	}
	// 判断按钮集合与组合是否完全一致
	private boolean matchesSelection(List<TextView> tvList, ArrayList<String> select) {
		// Compares as sets through mutual containsAll, so order and duplicates are ignored; an
		// empty view list equals only an empty key list.
		ArrayList<String> slaes = new ArrayList<String>();
		for (int i = 0; i < tvList.size(); i++) {
			TextView tv = tvList.get(i);
			slaes.add(getPropertyId(tv) + "##" + getValueId(tv) + "##" + getState(tv));
		}
		if (slaes.containsAll(select) && select.containsAll(slaes)) {
			return true;
		}
		return false;
	}

	// 依据选项集合选中相关按钮
	private void applySelectedKeys(ArrayList<String> keys) {
		// Keys are pid##vid##state. A key with fewer than three parts stops the loop and also
		// skips the SKU lookup. Values with state 1 get status 3 and all others get status 2, each
		// with flag 1.
		for (int i = 0; i < keys.size(); i++) {
			String prop_val_state[] = keys.get(i).split("##");
			if (prop_val_state.length < 3)
				return;
			int pid = Integer.parseInt(prop_val_state[0]);
			int vid = Integer.parseInt(prop_val_state[1]);
			int state = Integer.parseInt(prop_val_state[2]);
			TextView tv = findViewByKey(pid, vid);
			if(state!=1){
				setViewState(tv, pid, vid, state, 2, 1);
			}else{
				setViewState(tv, pid, vid, state, 3, 1);
			}
		}
		selectedSku = findSku(keys);
	}

	// 根据key集合返回对应的规格
	private ServiceDetailInfo findSku(ArrayList<String> keys) {
		// The state part is dropped because SKU properties carry only ids, so 1##10##1 becomes
		// 1##10.
		ArrayList<String> select = new ArrayList<String>();
		for (int i = 0; i < keys.size(); i++) {
			String props[] = keys.get(i).split("##");
			if (props.length < 2)
				return null;
			int pid = Integer.parseInt(props[0]);
			int vid = Integer.parseInt(props[1]);
			select.add(pid + "##" + vid);
		}
		for (int i = 0; i < sales.size(); i++) {
			ServiceDetailInfo sKU = sales.get(i);
			List<ServiceSaleProperty> sps = sKU.serviceSalePropertys;
			ArrayList<String> slaes = new ArrayList<String>();
			for (int j = 0; j < sps.size(); j++) {
				ServiceSaleProperty sp = sps.get(j);
				slaes.add(sp.salePropertyId + "##" + sp.salePropertyValueId);
			}
			// Returns the first SKU whose id pairs equal the selection as sets; the result is null
			// when none does or a key is malformed.
			if (slaes.containsAll(select) && select.containsAll(slaes)) {
				return sKU;
			}
		}
		return null;
	}

	//选择包含已选必选项的组合
	private ArrayList<String> pickCombination(ArrayList<String> selected) {
		// Last resort: takes the first combination that contains every selected key whose state is
		// 1 and does not equal the keys of unavailableViews. If none qualifies, the unavailable
		// views' own keys are returned.
		ArrayList<ArrayList<String>> combinations = new ArrayList<ArrayList<String>>();
		combinations.addAll(getCombinations());
		ArrayList<String> result = new ArrayList<String>();
		ArrayList<String> selectList = new ArrayList<String>();

		for (int i = 0; i < selected.size(); i++) {
			if (selected.get(i).endsWith("##1")) {
				selectList.add(selected.get(i));
			}
		}

		for (int i = 0; i < combinations.size(); i++) {
			ArrayList<String> sales = combinations.get(i);
			if (sales.containsAll(selectList)) {
				if (!matchesSelection(unavailableViews, sales)) {
					result.addAll(sales);
					break;
				}
			}
		}

		if (result.size() < 1) {
			for (int i = 0; i < unavailableViews.size(); i++) {
				TextView tv = unavailableViews.get(i);
				result.add(getPropertyId(tv) + "##" + getValueId(tv) + "##"
						+ getState(tv));
			}
		}
		return result;

	}
	//选择可选组合，选择符合的组合
	private ArrayList<String> pickAvailableCombination(ArrayList<String> selected) {
		// Takes the first combination that strictly contains the selection and skips combinations
		// equal to it. The search stops at that first strict superset even when it equals the
		// unavailable keys, and the result is then empty.
		ArrayList<ArrayList<String>> combinations = new ArrayList<ArrayList<String>>();
		combinations.addAll(getCombinations());
		ArrayList<String> result = new ArrayList<String>();
		for (int i = 0; i < combinations.size(); i++) {
			ArrayList<String> sales = combinations.get(i);
			if(sales.containsAll(selected)){
				if(selected.containsAll(sales)){
					continue;
				}
				if(!matchesSelection(unavailableViews, sales)){
					result.addAll(sales);
				}
				break;
			}
		}
		return result;
	}
	//返回选中项完全符合原set数组（不添加其他选择）
	private ArrayList<String> findExactCombination(ArrayList<String> selected) {

		// Returns the first combination equal to the selection as a set, or an empty list so that
		// refreshSelection moves on to the next strategy.
		ArrayList<ArrayList<String>> combinations = new ArrayList<ArrayList<String>>();
		combinations.addAll(getCombinations());
		ArrayList<String> result = new ArrayList<String>();

		for (int i = 0; i < combinations.size(); i++) {
			ArrayList<String> sales = combinations.get(i);
			if (selected.containsAll(sales)) {
				if (sales.containsAll(selected)) {
					result.addAll(sales);
					break;
				}
			}
		}

		return result;
	}

	ArrayList<ArrayList<String>> combinationCache;
	/**
	 * Built once from sales and then cached. Each key includes the state read from the option
	 * view's tag, so the first call has to come after buildOptionViews has tagged the views. State
	 * is never changed afterwards, so the cache stays in step. A SKU value with no view gets -1 as
	 * its state.
	 */
	final ArrayList<ArrayList<String>> getCombinations() {
		if (combinationCache != null) {
			return combinationCache;
		}

		combinationCache = new ArrayList<ArrayList<String>>();
		for (int i = 0; i < sales.size(); i++) {
			List<ServiceSaleProperty> sps = sales.get(i).serviceSalePropertys;
			ArrayList<String> sKUids = new ArrayList<String>();
			for (int j = 0; j < sps.size(); j++) {
				int pid = sps.get(j).salePropertyId;
				int vid = sps.get(j).salePropertyValueId;
				TextView tv = findViewByKey(pid, vid);
				sKUids.add(pid + "##" + vid + "##" + getState(tv));
			}
			combinationCache.add(sKUids);
		}
		return combinationCache;
	}

	private void updateViewTags() {
		// Rewrites every tag with flag 0 while keeping the ids, state and status.
		for (int i = 0; i < optionViews.size(); i++) {
			TextView tv = optionViews.get(i);
			setViewState(tv, getPropertyId(tv), getValueId(tv), getState(tv),
					getStatus(tv),0);
		}
	}

	/**
	 * A linear search that returns the first view with this property and value id, or null;
	 * getTagField reads null as -1.
	 */
	private TextView findViewByKey(int pid, int vid) {
		String key =  pid + "##" + vid;
		for (int i = 0; i < optionViews.size(); i++) {
			TextView view = optionViews.get(i);
			if (key.equals(getPropertyId(view) + "##" + getValueId(view))) {
				return view;
			}
		}
		return null;
	}
	// 显示所选规格的价格和时长
	private void showSku(ServiceDetailInfo sku) {
		// A null SKU leaves the previous price and minutes on screen. The price is printed the way
		// Java prints a double, so 99 shows as ¥99.0.
		if (sku != null) {
			startPrice = sku.startPrice;
			detailId = sku.detailId;
		    serviceMinutes = sku.serviceMinutes;
			minutesText.setText("总时间："+serviceMinutes + "分钟");
			priceText.setText("¥"+startPrice);
		}
	}
	/*
	 * setViewState 修改按钮状态，set保存状态 flag 用处 修改按钮属性，删除选中的属性项。
	 */
	final void setViewState(TextView tv, int pid, int vid, int state, int statu,int flag) {
		// All option state lives in this tag string; flag 1 marks a view as settled during the
		// current refresh.
		tv.setTag(pid + "##" + vid + "##" + state + "##" +statu + "##"+ flag);
	}
	
	/**
	 * 返回已选按钮集合
	 */
	final List<TextView> getSelectableViews() {
		// Status 2 is a selected view and status 3 a selected view that cannot be tapped.
		List<TextView> views = new ArrayList<TextView>();
		for (int i = 0; i < optionViews.size(); i++) {
			TextView tv = optionViews.get(i);
			if (2 == getStatus(tv)||getStatus(tv)==3) {
				views.add(tv);
			}
		}
		return views;
	}

	private void applyViewStyles() {
		for (int i = 0; i < optionViews.size(); i++) {
			TextView tv = optionViews.get(i);
			// Statuses outside 0 to 3, such as the initial -1, leave the view's look unchanged.
			switch (getStatus(tv)) {
			case 0:// 不可选
				tv.setEnabled(false);
				tv.setTextColor( getResources().getColor(R.color.color_dddddd));
				tv.setBackgroundResource(R.drawable.product_service_canotchooes);
				break;
			case 1:// 可选
				tv.setTextColor(getResources().getColor(R.color.color_999999));
				tv.setBackgroundResource(R.drawable.product_service_unchooce);
				tv.setEnabled(true);
				break;
			case 2:// 已选择
				tv.setEnabled(true);
				tv.setTextColor(getResources().getColor(R.color.color_accent));
				tv.setBackgroundResource(R.drawable.product_service_chooies);
				break;
			case 3:// 已选择不可点
				tv.setEnabled(false);
				tv.setTextColor(getResources().getColor(R.color.color_accent));
				tv.setBackgroundResource(R.drawable.product_service_chooies);
				break;
			}
		}
	}
	/**
	 * Reported to onDismissed when the fragment is destroyed; only the close icon sets it to true.
	 */
	public boolean cancelled = false;
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs on any destroy of the fragment, not only after one of the buttons is tapped.
		if (listener != null) {
			listener.onDismissed(cancelled);
		}
	}
	private int getPropertyId(TextView tv) {
		return getTagField(tv, 0);
	}
	private int getValueId(TextView tv) {
		return getTagField(tv, 1);
	}
	private int getState(TextView tv) {
		return getTagField(tv, 2);
	}

	private int getStatus(TextView tv) {
		return getTagField(tv, 3);
	}

	private int getFlag(TextView tv) {
		return getTagField(tv, 4);
	}

	/**
	 * Splits the tag on ## and parses the requested field. A null view or an index past the last
	 * field gives -1. Every option has a String tag from setViewState before anything reads it.
	 */
	private int getTagField(TextView tv, int index) {
		if (tv == null) {
			return -1;
		}
		String[] itemTags = ((String) tv.getTag()).split("##");
		if (index >= 0 && index < itemTags.length) {
			return Integer.parseInt(itemTags[index]);
		}
		return -1;
	}
	public void setListener(SelectionListener listener) {
		this.listener = listener;
	}
	public interface SelectionListener {
		void onSkuSelected(ServiceDetailInfo detailInfo);
	    void onDismissed(boolean isCancel);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_close:
			cancelled = true;
			dismiss();
			break;
		case R.id.appointment:
			// The listener receives selectedSku after dismiss is requested, and that value may be
			// null when no SKU matched.
			cancelled = false;
			dismiss();
            if (listener != null) {
                listener.onSkuSelected(selectedSku);
            }
			break;
		}
	}
}
