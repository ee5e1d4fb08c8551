/*
 * Fills the remark list by joining the remarks from AppConfig two per row with "##".
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import com.teldaria.bailumei.j2w.booking.fragment.IRemackFragment;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.login.model.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class RemarkPresenter extends
		BailumeiPresenter<IRemackFragment> implements
		IRemarkPresenter {

	@Override
	public void initListView() {
		getView().showContent();
		List<String> rmarks = AppConfig.getInstance().rmarks;
		List<String> newRmarks = new ArrayList<String>();
		String newString = "";
		// With no remarks in AppConfig, the content is shown but setData is never called.
		if (rmarks != null) {
			// 每两条备注合并为一行，以"##"分隔
			for (int i = 0; i < rmarks.size(); i++) {
				if (i % 2 == 0) {
					newString = rmarks.get(i);
					// An odd count leaves the last remark on a row of its own: ["a","b","c"] gives
					// ["a##b","c"].
					if (rmarks.size() % 2 == 1 && i == rmarks.size() - 1) {
						newRmarks.add(rmarks.get(i));
					}
				} else {
					newString = newString + "##"
							+ (String) rmarks.get(i);
					newRmarks.add(newString);
				}
			}
			getView()
					.setData(newRmarks);
		}
	}
	
}
