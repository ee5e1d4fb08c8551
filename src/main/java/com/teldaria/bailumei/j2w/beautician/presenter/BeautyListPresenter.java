/*
 * Fetches beautician pages over HTTP and turns bundle keys into search filters. readData picks
 * coordinates, date, hour and product by the "BEAUTY_BUNDEL" index and pushes them to the view;
 * the view then calls loadData, which tracks the page number and fills or extends the list.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.fragment.IBeautyListFragment;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.common.base.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.event.BeautyEvent;
import com.teldaria.bailumei.j2w.common.http.BeautyHttp;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.common.log.L;
import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public class BeautyListPresenter extends BailumeiPresenter<IBeautyListFragment> implements IBeautyListPresenter {

    /**
     * 1-based; reset to 1 on refresh and raised before each load-more, e.g. page 2 becomes 3, and
     * goes back to 2 if the server reports failure.
     */
    private int pageIndex = 1; // 页数

    private int pageSize = 10; // 每页显示条数

    private double lat;

    private double lng;

    private int hour = 0;

    private String date = null;

    private long detailId = 0;

    /**
     * Never reassigned, so readData always sends sort 1 to the view.
     */
    private int sort = 1;

    private ModelProduct.Datum modelProduct = null;

    @Override
    @Background
    public void loadData(boolean isLoadMore, double lat, double lng, int sort, long detailId,
                         String date, int hour) {

        if (isLoadMore) {
            pageIndex++;
            BeautyHttp beautyHttp = J2WHelper.initRestAdapter().create(BeautyHttp.class);
            ModelBeauty beautyList = beautyHttp.getBeautyList(pageIndex, pageSize, lat, lng, sort,
                    detailId, date, hour);
            // A nonzero status shows the message and steps the page back; the data is still passed to the view.
            if (beautyList.status != 0) {
                pageIndex--;
                J2WToast.show(beautyList.msg);
            }
            getView().addData(beautyList.data);
        } else {
            // Refresh restarts at page 1 so the next load-more asks for page 2.
            pageIndex = 1;
            BeautyHttp beautyHttp = J2WHelper.initRestAdapter().create(BeautyHttp.class);
            ModelBeauty beautyList = beautyHttp.getBeautyList(pageIndex, pageSize, lat, lng, sort,
                    detailId, date, hour);
            // Only a successful first page posts canClick(true); the data is set either way.
            if (beautyList.status != 0) {
                J2WToast.show(beautyList.msg);
            } else {
                J2WHelper.eventPost(new BeautyEvent.canClick(true));
            }
            getView().setData(beautyList.data);
        }
    }

    @Override
    public void readData(Bundle bundle) {
        super.readData(bundle);
        // A missing key gives 0, which falls to default and leaves the fields as they were.
        int index = bundle.getInt("BEAUTY_BUNDEL");

        // Both are written by the fragment's onCallback before it calls readData; cases 4 and 5
        // use them, while case 3 takes "lat" and "lng" instead.
        double mLat = bundle.getDouble("mLat");
        double mLng = bundle.getDouble("mLng");

        switch (index) {
            case 3:
                lat = bundle.getDouble("lat");
                lng = bundle.getDouble("lng");
                date = bundle.getString("date");
                hour = bundle.getInt("hour");

            break;
            case 4:
                lat = mLat;
                lng = mLng;
            break;
            case 5:
                lat = mLat;
                lng = mLng;
                // Case 5 needs a serializable "item"; a missing one fails on item.id.
                ModelProduct.Datum item = (ModelProduct.Datum) bundle.getSerializable("item");
                detailId = item.id;
                modelProduct = item;
                break;
            default:
            break;
        }

        // addressChoice is only logged.
        String addressChoice = bundle.getString("addressChoice");
        L.d("**********          " + addressChoice);
        L.d(lat + "    ****   " + lng + "    ****   " + hour + "    ****   " + detailId
                + "    ****   " + modelProduct + "    ****   " + sort);
        getView().setBeautyData(lat, lng, date, hour, detailId, modelProduct, sort);
    }
}
