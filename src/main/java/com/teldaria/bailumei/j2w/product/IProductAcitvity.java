/*
 * View contract for the product activity, with no members beyond its base.
 */
package com.teldaria.bailumei.j2w.product;

import com.teldaria.bailumei.j2w.common.base.BailumeiIABActivity;

public interface IProductAcitvity extends BailumeiIABActivity{
}
