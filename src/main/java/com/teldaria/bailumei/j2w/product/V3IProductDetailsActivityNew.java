/*
 * View contract for a view-pager activity. Through it a presenter supplies SKU data, header data
 * with a star count, the action bar indicator index and pager content, and asks it to run a deep
 * link.
 */
package com.teldaria.bailumei.j2w.product;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.model.ModelChooesProductSPU;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.ModelProductNew;

import j2w.team.mvp.J2WIViewViewpagerActivity;

public interface V3IProductDetailsActivityNew extends J2WIViewViewpagerActivity {

    void initSKUData(ModelChooesProductSPU.DataEntity datum);

    void setHeaderData(ModelProduct.Datum datum, ModelBeauty.Datum beauty, int starCount);

    void setActionBarIndicator(int index);

    void runDeepLink();

    void initVp(ModelProductNew.Datum datum);

}
