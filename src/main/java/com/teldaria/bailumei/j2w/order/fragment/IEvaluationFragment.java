/*
 * View type for the evaluation presenter; it declares nothing beyond the base fragment view
 * contract.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import j2w.team.mvp.fragment.J2WIViewFragment;

public interface IEvaluationFragment extends J2WIViewFragment {
}
