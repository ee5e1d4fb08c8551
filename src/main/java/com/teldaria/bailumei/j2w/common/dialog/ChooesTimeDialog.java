/*
 * Shows a three-level cascading wheel picker and posts the chosen indices as a TimeSelectedEvent
 * when the user confirms. newInstance copies the three option lists and the start position. build
 * wires the wheels to an OptionsPicker and fills it, and the wheel callbacks keep the second and
 * third wheels on the same labels after the level above moves. selectedOption and selectedDetail
 * hold those remembered labels between callbacks.
 */
package com.teldaria.bailumei.j2w.common.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import event.AppointmentEvents.TimeSelectedEvent;

import util.AppUtils;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.view.picker.OnWheelChangeListener;
import com.teldaria.bailumei.j2w.common.view.picker.WheelView;
import com.teldaria.bailumei.j2w.common.view.picker.OptionsPicker;

import j2w.team.modules.dialog.J2WDialogFragment;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.ArrayList;

public class ChooesTimeDialog extends SimpleDialogFragment implements View.OnClickListener,OnWheelChangeListener{
	
	private OptionsPicker optionsPicker;
    private WheelView firstOptions;
    private WheelView secondOptions;
    private WheelView thirdOptions;
	/**
	 * Indices into levels one to three; when null the picker starts at 0, 0, 0.
	 */
	private int[] initialPosition;
    /**
     * Level two is indexed by the first choice, and level three by the first and second choices.
     */
    private ArrayList<String> options1Items = new ArrayList<String>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();
    
    @Override
	public int getJ2WStyle(){
		return R.style.health_confirm_dialog;
	}
    
    @Override
	public void onStart() {
		super.onStart();
	    if (getDialog() == null)
	        return;
	    getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	    getDialog().getWindow().setLayout(
	            WindowManager.LayoutParams.MATCH_PARENT,
	            WindowManager.LayoutParams.WRAP_CONTENT);
	}
	/**
	 * 初始化数据
	 * @param initialPosition 初始化位置
	 */
	public static ChooesTimeDialog newInstance(ArrayList<String> options1Items,
			ArrayList<ArrayList<String>> options2Items,
			ArrayList<ArrayList<ArrayList<String>>> options3Items,
			int[] initialPosition){
		// addAll copies only the outer lists; the inner lists and the position array stay shared
		// with the caller.
		ChooesTimeDialog sPickers = new ChooesTimeDialog();
		sPickers.options1Items.addAll(options1Items);
		sPickers.options2Items.addAll(options2Items);
		sPickers.options3Items.addAll(options3Items);
		sPickers.initialPosition = initialPosition;
		return sPickers;
	}

	@Override
	protected J2WDialogFragment.Builder build(J2WDialogFragment.Builder paramBuilder) {
		View mWiew = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_chooes_time_appointmentlist, null);
		View optionsPickerView = (View) mWiew.findViewById(R.id.optionspicker);
		firstOptions = (WheelView)mWiew.findViewById(R.id.options1);
		secondOptions = (WheelView)mWiew.findViewById(R.id.options2);
		thirdOptions = (WheelView)mWiew.findViewById(R.id.options3);
		optionsPicker = new OptionsPicker(optionsPickerView);
		optionsPicker.screenHeight = AppUtils.getScreenHeight(getActivity());
		mWiew.findViewById(R.id.tv_ok).setOnClickListener(this);
		mWiew.findViewById(R.id.view_transparent).setOnClickListener(this);
		// The data goes in with cyclic scrolling on, and only the middle wheel gets a label, the
		// colon.
		setPickerData(options1Items, options2Items, options3Items, true);
		setPickerLabels(null, ":", null);
		if(initialPosition != null){
			// The remembered labels are read before positioning, so each index must be valid for
			// its list or get throws.
			selectedOption = options2Items.get(initialPosition[0]).get(initialPosition[1]);
			selectedDetail = options3Items.get(initialPosition[0]).get(initialPosition[1]).get(initialPosition[2]);
			setPickerPosition(initialPosition[0], initialPosition[1], initialPosition[2]);
		}else{
			setPickerPosition(0, 0, 0);
		}
		// The wheel listeners are attached only after the initial data and position are set.
		firstOptions.setOnWheelChangeListener(this);
		secondOptions.setOnWheelChangeListener(this);
		thirdOptions.setOnWheelChangeListener(this);
		paramBuilder.setView(mWiew);
		return paramBuilder;
	}
	
	public void setPickerData(ArrayList<String> options1Items,
			ArrayList<ArrayList<String>> options2Items,
			ArrayList<ArrayList<ArrayList<String>>> options3Items,
			boolean isCyclic){
		optionsPicker.setPicker(options1Items,options2Items,options3Items, isCyclic);
	}
	
	public void setPickerPosition(int option1, int option2, int option3){
		optionsPicker.setCurrentItems(option1, option2, option3);
	}
	
	public void setPickerLabels(String label1, String label2, String label3){
		optionsPicker.setLabels(label1, label2, label3);
	}
	
	/**
	 * 设置选项是否循环滚动
	 */
	public void setCyclic(boolean isCyclic){
		optionsPicker.setCyclic(isCyclic);
	}

	@Override
	public void onClick(View v) {
	    switch (v.getId()) {
	        case R.id.view_transparent:
	        	dismiss();
	        	break;
	        case R.id.tv_ok:
	    		// The event carries the picker's current indices, not the labels.
	    		J2WHelper.eventPost(new TimeSelectedEvent(optionsPicker.getCurrentItems()));
	        	dismiss();
	            break;
	        default:
	            break;
	    }
	}

	/**
	 * The remembered labels that onScrollFinished uses to keep the lower wheels on the same text.
	 */
	String  selectedOption ;
	String  selectedDetail ;
	
	@Override
	public void onItemSelected(WheelView wv) {
	    // Here only a change on the first wheel refreshes the labels; the third wheel refreshes
	    // them when its scroll ends.
	    int[] position = optionsPicker.getCurrentItems();
	    switch (wv.getId()) {
	        case R.id.options1:
	        	selectedOption = options2Items.get(position[0]).get(position[1]);
	        	selectedDetail = options3Items.get(position[0]).get(position[1]).get(position[2]);
	        	break;
	        default:
	        	break;
	    }
	}

	@Override
	public void onScrollFinished(WheelView wv) {
		// 滚动结束后将下级列表定位到之前选中的项
		int[] position = optionsPicker.getCurrentItems();
		int option1 = position[0];
		int option2 = position[1];
	    switch (wv.getId()) {
	        case R.id.options1:// 表示第2级滚动,之滚动第二级即可
	        	// Example: level two is [09, 10, 11] for the first entry and [10, 11] for the
	        	// second. After switching entries, a remembered 10 moves the second wheel to index
	        	// 0. A label that is absent leaves the wheel where it is.
	        	ArrayList<String> item = options2Items.get(option1);
                for (int i = 0; i < item.size(); i++) {
                	String options = item.get(i);
                	if(options.equals(selectedOption)){
                		secondOptions.setCurrentItem(i,true);
                		break;
                	}
				}
	        	break;
	        case R.id.options2:
	        	// The same search one level down, using the remembered third-level label.
	        	ArrayList<String> item2 = options3Items.get(option1).get(option2);
	        	for (int i = 0; i < item2.size(); i++) {
	        		String options = item2.get(i);
	        		if(options.equals(selectedDetail)){
	        			thirdOptions.setCurrentItem(i,true);
	        			break;
	        		}
	        	}
	        	break;
	        case R.id.options3:
	        	// When the third wheel settles, both remembered labels are taken from the current
	        	// indices.
	        	int[] posit = optionsPicker.getCurrentItems();
	        	selectedOption = options2Items.get(posit[0]).get(posit[1]);
	        	selectedDetail = options3Items.get(posit[0]).get(posit[1]).get(posit[2]);
	        	break;
	        default:
	        	break;
	    }
	    
	}
	
	public static class CascadeOptions {
		/**
		 * Field initializers run before this body, so the given references replace the empty
		 * lists, even when they are null.
		 */
		public CascadeOptions(ArrayList<String> labels, ArrayList<ArrayList<String>> children) {
			this.labels = labels;
			this.children = children;
		}

		public ArrayList<String> labels = new ArrayList<String>();
		public ArrayList<ArrayList<String>> children = new ArrayList<ArrayList<String>>();
	}
}
