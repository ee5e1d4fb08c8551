/*
 * Builds the two tab pages of the beautician screen and the address shown in its title. Both
 * methods close the activity with a toast when given no bundle; otherwise the "BEAUTY_BUNDEL"
 * index chooses whether the title names a nearby address or the selected city.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.IBeauticianActivity;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautyTab;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.home.fragment.BeautyListFragment;
import com.teldaria.bailumei.j2w.login.model.AppConfig;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.model.ModelPager;

public class BeautyPresenter extends BailumeiPresenter<IBeauticianActivity> implements
        IBeautyPresenter {

    @Override
    public ModelPager[] getModelPager(Bundle bundle) {
        // After asking the view to finish, the method goes on with an empty bundle, so both pages
        // are still built and returned.
        if (bundle == null) {
            J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
            getView().activityFinish();
            bundle = new Bundle();
        }
        // Both pages are the built beautician list, which reads its filters from its own pickers.
        ModelPager distancePager = createViewPagerModel(0);
        Bundle bundle_left = new Bundle();
        bundle_left.putAll(bundle);
        distancePager.fragment = BeautyListFragment.getInstance();

        ModelPager pricePager = createViewPagerModel(1);
        Bundle bundle_right = new Bundle();
        bundle_right.putAll(bundle);
        pricePager.fragment = BeautyListFragment.getInstance();

        return new ModelPager[] {
            distancePager, pricePager
        };
    }

    @Override
    public ModelPager createViewPagerModel(int position) {
        ModelPager viewPagerModel = new ModelPager();
        viewPagerModel.position = position;
        // The position indexes TITLE_TAB, so it must be a valid index into that array;
        // getModelPager uses 0 and 1.
        viewPagerModel.title = ModelBeautyTab.TITLE_TAB[position];
        return viewPagerModel;
    }

    @Override
    public void showTitleAddress(Bundle bundle) {
        if (bundle == null) {
            J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
            getView().activityFinish();
        } else {
            int index = bundle.getInt("BEAUTY_BUNDEL");
            switch (index) {
                case 3:
                    // When the located city contains the selected one, the title is the bundle's
                    // "address" plus 附近; otherwise it names the selected city.
                    if (AppConfig.getInstance().locationCity
                            .contains(AppConfig.getInstance().selectCity)) {
                        getView().setTitleAddress(bundle.getString("address") + "附近");
                    } else {
                        getView().setTitleAddress("当前所选城市:"
                                + AppConfig.getInstance().selectCity);
                    }
                break;
                case 4:
                case 5:
                    // Same check, but cases 4 and 5 take the street from AppConfig instead of the
                    // bundle.
                    if (AppConfig.getInstance().locationCity
                            .contains(AppConfig.getInstance().selectCity)) {
                        getView().setTitleAddress(AppConfig.getInstance().street + "附近");
                    } else {
                        getView().setTitleAddress("当前所选城市:"
                                + AppConfig.getInstance().selectCity);
                    }
                break;
                // Other indexes, including 0 for a missing key, leave the title unchanged.
                default:
                break;

            }
        }
    }
}
