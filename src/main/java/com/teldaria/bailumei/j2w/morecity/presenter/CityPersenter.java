/*
 * Loads the city list on a background thread, tags the entries that match the located city, and
 * hands the list to the view. It also saves the user's pick into AppConfig. A successful load
 * posts an event that shows the city title, and each error hook posts one that hides it again.
 */
package com.teldaria.bailumei.j2w.morecity.presenter;

import com.teldaria.bailumei.j2w.common.event.CityEvent;
import com.teldaria.bailumei.j2w.common.http.CityHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduEntity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.morecity.fragment.ICityFragment;
import com.teldaria.bailumei.j2w.morecity.model.ModelCity;

import j2w.team.modules.http.J2WError;
import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

import org.apache.commons.lang.StringUtils;

public class CityPersenter extends BailumeiPresenter<ICityFragment> implements ICityPersenter {

    @Override
    @Background
    public void loadCityList(BaiduEntity entity) {
        final CityHttp cityHttp = J2WHelper.initRestAdapter().create(CityHttp.class);
        final ModelCity user = cityHttp.getCitiyList();
        showFaileMsg(user);
        // An empty list shows the empty state and skips the tagging, the title event and the
        // location report.
        if (user.data.size() < 1) {
            getView().showEmpty();
            return;
        }
        // Stays true unless some list city matches. Its final value goes to locationBaidu, so the
        // view reports an error only when a location arrived but no city in the list matched it.
        boolean inernet = true;
        for (Object modelObj : user.data) {
            if (modelObj instanceof ModelCity.Datum) {
                final ModelCity.Datum model = (ModelCity.Datum) modelObj;
                // The located city string must contain the list name: a located "Hangzhou City"
                // matches the entry "Hangzhou". Several entries can match, and every entry is
                // reset first, so tags from an earlier load do not carry over.
                if (entity != null && StringUtils.isNotEmpty(entity.city) && entity.city.indexOf(model.cityName) != -1) {
                    inernet = false;
                    model.isGps = true;
                } else {
                    model.isGps = false;
                }
            }
        }
        J2WHelper.eventPost(new CityEvent.CityTitleShowAndHideEvent(true));
        getView().setData(user.data);
        getView().locationBaidu(inernet);
    }

    @Override
    public void changeCity(int position) {
        /*-******
         * 去改变城市
         ********-*/
        ModelCity.Datum datum = (ModelCity.Datum) getView().getData().get(position);
        // isChangeCity is set only when the id differs. Picking the current city again leaves the
        // flag as it was rather than clearing it.
        if (AppConfig.getInstance().selectCityId != datum.id.intValue()) {
            AppConfig.getInstance().isChangeCity = true;
        }
        AppConfig.getInstance().selectCity = datum.cityName;
        AppConfig.getInstance().selectCityId = datum.id;
        getView().updateAdapter();
        // The choice is written and committed before the activity finishes, so later readers of
        // AppConfig see the new city.
        AppConfig.getInstance().commit();
        getView().activityFinish();

    }

    @Override
    public void errorHttp() {
        super.errorHttp();
        J2WHelper.eventPost(new CityEvent.CityTitleShowAndHideEvent(false));
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        J2WHelper.eventPost(new CityEvent.CityTitleShowAndHideEvent(false));
    }

    @Override
    public void errorUnexpected(J2WError j2wError) {
        super.errorUnexpected(j2wError);
        J2WHelper.eventPost(new CityEvent.CityTitleShowAndHideEvent(false));
    }

}
