package com.teldaria.bailumei.j2w.beautician;

import j2w.team.mvp.J2WIViewActivity;

/**
 * View contract for the beautician search screen; it adds no methods of its own.
 */
public interface ISearchBeautyActivity extends J2WIViewActivity {
}
