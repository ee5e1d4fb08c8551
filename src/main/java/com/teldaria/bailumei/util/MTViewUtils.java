package com.teldaria.bailumei.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers of the MT screens.
 */
public class MTViewUtils {

	/** Takes the view out of its parent, if it has one. */
	public static void removeSelfFromParent(View view) {
		if (view != null && view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}
}
