/*
 * Switches a button between disabled styling, a plain background with one fixed text color, and
 * enabled styling using selector drawables and a color state list.
 */
package com.teldaria.bailumei.j2w.common.utils;

import android.widget.Button;

import com.teldaria.bailumei.R;

import j2w.team.mvp.presenter.J2WHelper;

public final class ViewUtils {

	public static void changeButtonStyle(Button button) {
		button.setEnabled(false);
		button.setBackgroundResource(R.drawable.shape_btn_nomal);
		button.setTextColor(J2WHelper.getInstance().getResources().getColor(R.color.color_666666));
	}

	/**
	 * The color state list lets the text color change with the button's pressed state.
	 */
	public static void changeButtonStylePressed(Button button) {
		button.setEnabled(true);
		button.setBackgroundResource(R.drawable.selector_btn_corner3);
		button.setTextColor(J2WHelper.getInstance().getResources().getColorStateList(R.color.selector_text_ffffff_cccccc));
	}
}
