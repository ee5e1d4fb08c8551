package com.teldaria.bailumei.j2w.beautician;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;

import j2w.team.mvp.J2WIViewViewpagerActivity;

/**
 * View contract for a beautician detail pager screen: the presenter pushes loaded data through
 * update and can trigger deep-link handling or change the star state.
 */
public interface IBeauticianDetailsVPActivity extends J2WIViewViewpagerActivity {
    void runDeepLink();

    void update(ModelBeautician.Beautician beautician);

    void switchStar(boolean flag);
}
