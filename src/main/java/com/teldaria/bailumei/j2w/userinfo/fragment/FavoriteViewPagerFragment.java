/*
 * Hosts the favorites tabs in a view pager whose pages come from the presenter, and jumps once to
 * a requested tab. The first page-selection callback with arguments present moves to the
 * deepling_flag index, clamped to the pager's range. Later selections go to an optional
 * OnPagerScrollTo listener. A FavoriteEvent.ViewPagerChange from the event bus also selects a tab
 * by index.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.os.Bundle;
import android.view.View;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.FavoriteEvent;
import com.teldaria.bailumei.j2w.userinfo.presenter.FavoriteViewPagerPresenter;
import com.teldaria.bailumei.j2w.userinfo.presenter.IFavoriteViewPagerPresenter;

import j2w.team.mvp.fragment.J2WViewPagerFragment;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.Presenter;

@Presenter(FavoriteViewPagerPresenter.class)
public class FavoriteViewPagerFragment extends J2WViewPagerFragment<IFavoriteViewPagerPresenter> implements IFavoriteViewPagerFragment {


    @Override
    public int layoutId() {
        return R.layout.v3_layout_favorite;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        getPresenter().initModelPagers(getArguments());
    }

    public static FavoriteViewPagerFragment getInstance(Bundle bundle) {
        FavoriteViewPagerFragment favoriteViewPagerFragment = new FavoriteViewPagerFragment();
        favoriteViewPagerFragment.setArguments(bundle);
        return favoriteViewPagerFragment;
    }

    @Override
    public ModelPager[] initModelPagers() {
        return null;
    }

    @Override
    public boolean fragmentState() {
        return true;
    }

    /**
     * True until the first page-selection callback uses up the deepling_flag jump. It is never set
     * back, so the jump happens once per fragment instance.
     */
    private boolean needShowIndex = true;

    /**
     * Clamp example with 3 pages: a flag of 5 becomes 2 and a flag of -1 becomes 0, and a missing
     * flag defaults to 0. The selection that triggers the jump is not forwarded to
     * onPagerScrollTo, and without arguments every selection is forwarded.
     */
    @Override
    public void onExtraPageSelected(View v, View v1, int currentPage, int oldPage) {
        super.onExtraPageSelected(v, v1, currentPage, oldPage);
        if (getArguments() != null && needShowIndex) {
            needShowIndex = false;
            int index = getArguments().getInt("deepling_flag", 0);
            int size = pager.getAdapter().getCount();
            if (index < 0) {
                index = 0;
            } else if (index >= size) {
                index = size - 1;
            }
            setIndex(index, true);
        } else {
            if (onPagerScrollTo != null) {
                onPagerScrollTo.onScrollTo(currentPage);
            }
        }
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    public void onEvent(FavoriteEvent.ViewPagerChange vpc) {
        setIndex(vpc.index, true);
    }


    /**
     * Receives the newly selected page index for selections after the initial jump.
     */
    public interface OnPagerScrollTo {
        public void onScrollTo(int index);
    }

    public void setOnPagerScrollTo(OnPagerScrollTo onPagerScrollTo) {
        this.onPagerScrollTo = onPagerScrollTo;
    }

    /**
     * Null unless setOnPagerScrollTo has been called, and onExtraPageSelected checks it before
     * use.
     */
    public OnPagerScrollTo onPagerScrollTo;

}
