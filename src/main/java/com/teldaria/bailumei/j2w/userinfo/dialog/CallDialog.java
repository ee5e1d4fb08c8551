/*
 * Shows a dialog that lists caller-supplied strings as tappable rows, with an optional title and a
 * cancel view. The factory methods put the rows and title into the arguments bundle, and build()
 * reads them back into fields before it sets up the list adapter, so the adapter and click
 * handlers only see data once build() has run. Tapping a row dismisses the dialog and passes that
 * row's string to the registered OnItemChooseListener. Taps on the cancel view, or on a view whose
 * id is rl_main, only dismiss it.
 */
package com.teldaria.bailumei.j2w.userinfo.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.utils.Utils;

import com.teldaria.bailumei.R;

import j2w.team.modules.dialog.J2WDialogFragment;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;

public class CallDialog extends SimpleDialogFragment implements
		OnClickListener, OnItemClickListener {

	/**
	 * Filled from the arguments in build(). Both the adapter and onItemClick index into it, so a
	 * list position maps straight to the string the listener receives.
	 */
	private String[] items;
	private String title;
	/**
	 * Ten dp in pixels, computed once in build() and cut to whole pixels by the int cast. Each row
	 * uses it as the text's top and bottom padding and as the container's left and right padding.
	 */
	private int padding;

	/**
	 * Passes a null title, so the title view keeps the text from the layout.
	 */
	public static CallDialog newInstance(String[] items) {
		return newInstance(null, items);
	}

	/**
	 * items must not be null, because the adapter reads items.length. A null or empty title keeps
	 * whatever the layout's title view already shows. Both are kept in the arguments, so a dialog
	 * restored with the activity shows the same rows.
	 */
	public static CallDialog newInstance(String title, String[] items) {
		CallDialog dialog = new CallDialog();
		Bundle arguments = new Bundle();
		arguments.putStringArray("items", items);
		arguments.putString("title", title);
		dialog.setArguments(arguments);
		return dialog;
	}

	@Override
	public int getJ2WStyle() {
		return R.style.health_confirm_dialog;
	}

	@Override
	public void onStart() {
		// The dialog's window is sized after super.onStart(). A transparent window background lets
		// the layout's own drawables show, and MATCH_PARENT stretches the dialog to the full
		// window width while its height wraps the content.
		super.onStart();
		if (getDialog() != null) {
			Window window = getDialog().getWindow();
			window.setBackgroundDrawableResource(android.R.color.transparent);
			window.setLayout(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	protected J2WDialogFragment.Builder build(J2WDialogFragment.Builder builder) {
		items = getArguments().getStringArray("items");
		title = getArguments().getString("title");
		// Resources are needed for the dp conversion, so padding is set here rather than in a
		// field initializer. It must be set before the adapter draws any row.
		padding = (int) Utils.dp2px(getResources(), 10);
		View root = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_call, null);
		View cancel = root.findViewById(R.id.tv_cancel);
		TextView tv_title = (TextView) root.findViewById(R.id.tv_title);
		if (!TextUtils.isEmpty(title)) {
			tv_title.setText(title);
		}
		ListView list = (ListView) root.findViewById(R.id.list_item);
		list.setAdapter(new CallItemAdapter());
		// The root, cancel and list views all report back to this fragment. onClick then checks
		// the view id to decide whether the click dismisses the dialog.
		root.setOnClickListener(this);
		cancel.setOnClickListener(this);
		list.setOnItemClickListener(this);
		builder.setView(root);
		return builder;
	}

	/**
	 * getItem returns null and getItemId returns 0, so no caller can recover the text from the
	 * adapter. onItemClick reads items by position instead.
	 */
	class CallItemAdapter extends BaseAdapter {

		public int getCount() {
			return items.length;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Builds a fresh row on every call: a white, full-width LinearLayout, padded left and
		 * right, that wraps a centred TextView with a selector background.
		 */
		public View getView(int index, View convertView, ViewGroup parent) {
			android.widget.AbsListView.LayoutParams layoutparams = new android.widget.AbsListView.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			TextView item = new TextView(getContext());
			item.setText(items[index]);
			item.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.selector_bg_white_gray_corner3_stack));
			item.setTextColor(getResources().getColor(R.color.color_666666));
			item.setLayoutParams(tvparams);
			item.setGravity(Gravity.CENTER);
			item.setPadding(0, padding, 0, padding);
			// TextView.setTextSize(float) takes sp, so this is 16sp.
			item.setTextSize(16);

			LinearLayout root = new LinearLayout(getContext());
			root.setLayoutParams(layoutparams);
			root.setPadding(padding, 0, padding, 0);
			root.setBackgroundColor(Color.WHITE);
			root.addView(item);
			return root;
		}

	}

	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {

		dismiss();
		if (listener != null) {
			// index is the tapped position, so the third row passes items[2]. With no listener
			// set, a tap only dismisses the dialog.
			listener.onItemChoose(items[index]);
		}
	}

	public void onClick(View v) {
		// A click from a view with any other id falls through to default and leaves the dialog
		// open.
		switch (v.getId()) {
		case R.id.rl_main:
			dismiss();
			break;
		case R.id.tv_cancel:
			dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * The listener is a plain field and is not in the arguments bundle.
	 */
	OnItemChooseListener listener;

	public void setOnItemChooseListener(OnItemChooseListener listener) {
		this.listener = listener;
	}

	public static interface OnItemChooseListener {
		void onItemChoose(String item);
	}
}
