/*
 * Product screen in an action-bar activity whose ProductPresenter comes from @Presenter. The title
 * view and back button of the custom action bar layout are bound by the generated injector, and
 * the presenter is handed the launch extras.
 */
package com.teldaria.bailumei.j2w.product;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.base.BailumeiABActivity;
import com.teldaria.bailumei.j2w.product.presenter.IProductPresenter;
import com.teldaria.bailumei.j2w.product.presenter.ProductPresenter;

import j2w.team.mvp.presenter.Presenter;

@Presenter(ProductPresenter.class)
public class ProductAcitvity extends BailumeiABActivity<IProductPresenter>
        implements IProductAcitvity {

    @InjectView(android.R.id.title)
    TextView title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_left;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getPresenter().readData(getIntent().getExtras());
    }

    @Override
    public void setActionbarTitle(Object value, int gavity) {
        super.setActionbarTitle(value, gavity);
        // String.valueOf makes any title object printable, and a null value shows as the text
        // "null".
        title.setText(String.valueOf(value));
    }

    @OnClick(R.id.actionbar_left)
    void onActionBarBack() {
        onBackPressed();
    }
}
