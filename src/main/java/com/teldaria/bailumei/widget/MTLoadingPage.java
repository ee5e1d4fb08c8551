package com.teldaria.bailumei.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teldaria.bailumei.R;

/**
 * Covers a screen's content while it loads: a spinner, or in the error state (3) a tap-to-retry
 * text that calls loadData().
 */
public class MTLoadingPage extends FrameLayout {

	public static final int STATE_ERROR = 3;

	private final ProgressBar mProgress;
	private final TextView mError;

	public MTLoadingPage(Context context) {
		super(context);
		setBackgroundColor(0xFFFFFFFF);
		setClickable(true);
		mProgress = new ProgressBar(context);
		addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		mError = new TextView(context);
		mError.setText(R.string.net_error);
		mError.setVisibility(View.GONE);
		mError.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadData();
			}
		});
		addView(mError, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	/** Loads the screen's data again; back to the spinner. */
	public void loadData() {
		setState(0);
	}

	public void setState(int state) {
		mProgress.setVisibility(state == STATE_ERROR ? View.GONE : View.VISIBLE);
		mError.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
	}
}
