/*
 * Failure-style custom toast: one shared instance gives the failure layout, and init writes the
 * message into its tv_msg view.
 */
package com.teldaria.bailumei.j2w.common.toast;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

import j2w.team.modules.toast.J2WCusomToast;

public class CustomFailureToast extends J2WCusomToast{
    public static CustomFailureToast customToast = new CustomFailureToast();

    public static CustomFailureToast getInstance() {
        return customToast;
    }
	@Override
	public int layoutId() {
		return R.layout.layout_failture_toast;
	}

	@Override
	public void init(View layoutView, String message) {
		// The layout needs a TextView with id tv_msg; otherwise the cast or setText throws.
		TextView tvMessage=(TextView) ButterKnife.findById(layoutView, R.id.tv_msg);
		tvMessage.setText(message);
	}

}
