/*
 * View callback contract that BailumeiPresenter casts its common view to when it delivers the
 * server time.
 */
package com.teldaria.bailumei.j2w.common.base.iviewcommon;

import com.teldaria.bailumei.j2w.common.model.ModelTime;

public interface RequestServerTimeIView {

    /**
     * 请求服务端时间
     */
    public void requestServerTimeCallBack(ModelTime modelTime);

}
