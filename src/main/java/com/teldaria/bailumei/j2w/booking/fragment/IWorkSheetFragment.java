/*
 * Marker view contract for worksheet fragments that adds nothing beyond BailumeiIFragment.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import com.teldaria.bailumei.j2w.common.base.fragment.BailumeiIFragment;

public interface IWorkSheetFragment extends BailumeiIFragment {

}
