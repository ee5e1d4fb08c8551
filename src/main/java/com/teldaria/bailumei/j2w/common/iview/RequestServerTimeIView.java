/*
 * Callback through which BailumeiPresenter.requestServerTime hands a ModelTime to its view.
 */
package com.teldaria.bailumei.j2w.common.iview;

import com.teldaria.bailumei.j2w.common.model.ModelTime;

public interface RequestServerTimeIView {

	public void requestServerTimeCallBack(ModelTime requestModel);

}
