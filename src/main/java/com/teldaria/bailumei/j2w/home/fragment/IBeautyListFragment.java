package com.teldaria.bailumei.j2w.home.fragment;

import com.teldaria.bailumei.j2w.beautician.model.ModelFirstIn;

import j2w.team.mvp.fragment.J2WIViewPullListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 用于输出接口
 */
public interface IBeautyListFragment extends J2WIViewPullListFragment {

    /**
     * Takes no arguments, so the view decides what the dialog shows.
     */
    void showDialog();

    void searchEmptyContent(boolean isEmpty);

    /**
     * The distance range arrives as two long values, minimum first and maximum second, beside four
     * string lists.
     */
    void initDataFirst(ArrayList<String> pic, ArrayList<String> sex, ArrayList<String> technician_id,
                       ArrayList<String> txt, long distanceMin, long distanceMax);

    void setCurrentAdress(ModelFirstIn modelFirstIn, boolean isNearbyAllowDistance);

    boolean isShowDistance();

    void initIndicatorView(List<ModelFirstIn.CategorysEntity> beauty_categorys);

    void reset(String onLineTag);
}
