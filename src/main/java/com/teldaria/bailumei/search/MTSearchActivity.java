/*
 * Search screen that only inflates its layout; getPageName returns null.
 */
package com.teldaria.bailumei.search;

import android.os.Bundle;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTActivity;

public class MTSearchActivity extends MTActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mt_search);
	}

	@Override
	public String getPageName() {
		return null;
	}
}
