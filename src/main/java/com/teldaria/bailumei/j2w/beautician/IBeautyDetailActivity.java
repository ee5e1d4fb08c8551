package com.teldaria.bailumei.j2w.beautician;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;

import j2w.team.mvp.J2WIViewTabHostABActivity;

/**
 * Joins the tab-host activity view with the detail pager contract; update is redeclared with the
 * same signature, so one method satisfies both.
 */
public interface IBeautyDetailActivity extends J2WIViewTabHostABActivity, IBeauticianDetailsVPActivity {
    void update(ModelBeautician.Beautician beautician);
}
