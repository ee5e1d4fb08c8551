/*
 * View contract for the customer-service fragment, adding nothing to its base.
 */
package com.teldaria.bailumei.j2w.home.fragment;

import com.teldaria.bailumei.j2w.common.base.fragment.BailumeiIVPFragment;

public interface ICustomerServiceFragment extends BailumeiIVPFragment {

}
