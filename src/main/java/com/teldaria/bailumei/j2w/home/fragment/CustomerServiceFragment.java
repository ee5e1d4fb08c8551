/*
 * Customer-service fragment whose CustomerPresenter comes from the @Presenter annotation. A click
 * on tv_call, wired by the generated injector, asks the presenter to place the call, and delayed
 * data loading just calls showContent because nothing is fetched.
 */
package com.teldaria.bailumei.j2w.home.fragment;

import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.base.fragment.BailumeiVPFragment;
import com.teldaria.bailumei.j2w.home.presenter.CustomerPresenter;
import com.teldaria.bailumei.j2w.home.presenter.ICustomerPresenter;

import j2w.team.mvp.presenter.Presenter;

@Presenter(CustomerPresenter.class)
public class CustomerServiceFragment extends
        BailumeiVPFragment<ICustomerPresenter> implements ICustomerServiceFragment {

    @Override
    public int layoutId() {
        return R.layout.new_layout_fragment_customerservice;
    }

    @OnClick(R.id.tv_call)
    public void onTvCallClick() {
        getPresenter().CallBailumeiServer();
    }


    @Override
    public void initDelayedData() {
        super.initDelayedData();
        showContent();
    }

    @Override
    public void updateActionBar() {
        super.updateActionBar();
        // Runs the base action-bar setup first, then replaces its title with the customer-service
        // label.
        setActivityTitle("客服", 32);
    }
}
