/*
 * View callback contract that receives the server time model after it has been requested.
 */
package com.teldaria.bailumei.j2w.common.base;

import com.teldaria.bailumei.j2w.common.model.ModelTime;

public interface BailumeiIViewCommon {

    /**
     * 请求服务端时间
     * 
     * @param modelTime
     */
    public void requestServerTimeCallBack(ModelTime modelTime);

}
