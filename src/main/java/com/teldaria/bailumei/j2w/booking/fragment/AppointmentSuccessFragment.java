/*
 * Shows the screen after a booking succeeds. A header holds the beautician's avatar, name and
 * phone and the order number, and a list of recommended products drawn by V3ProductListAdapterItem
 * sits below it. initData hands the fragment arguments to the presenter and asks it for
 * recommended products. setHeaderData is the view callback that fills the header and keeps the
 * beautician and order id. Both buttons read that stored order id, so they depend on setHeaderData
 * having run first.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.model.ModelOrderId;
import com.teldaria.bailumei.j2w.booking.presenter.AppointmentSuccessPresenter;
import com.teldaria.bailumei.j2w.booking.presenter.IAppointmentSuccessPresenter;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.order.OrderDetailActivity;
import com.teldaria.bailumei.j2w.product.adapter.V3ProductListAdapterItem;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

/**
 * @Title: AppointmentSuccessFragment.java
 * @Description: 预约成功页
 */
@Presenter(AppointmentSuccessPresenter.class)
public class AppointmentSuccessFragment extends J2WListFragment<IAppointmentSuccessPresenter> implements IAppointmentSuccessFragment {

    @InjectView(R.id.avatar)
    SelectableRoundedImageView avatar;

    @InjectView(R.id.name)
    TextView name;

    @InjectView(R.id.phone)
    TextView phone;

    @InjectView(R.id.order_id)
    TextView orderIdText;

    @InjectView(R.id.to_detail)
    Button toDetail;

    @InjectView(R.id.to_home_page)
    Button toHomePage;

    private ModelBeauty.Datum mBeauty;

    /**
     * Set only in setHeaderData; onClick reads its first data entry as the order number.
     */
    private ModelOrderId orderId;

    /**
     * Packs both models as Serializable arguments under the keys "beauty" and "orderId". initData
     * passes the whole bundle to loadItem, so these keys must match what the presenter reads.
     */
    public static AppointmentSuccessFragment getInstance(ModelBeauty.Datum beauty, ModelOrderId orderId) {
        AppointmentSuccessFragment fragment = new AppointmentSuccessFragment();
        Bundle data = new Bundle();
        data.putSerializable("beauty", beauty);
        data.putSerializable("orderId", orderId);
        fragment.setArguments(data);
        return fragment;
    }


    @Override
    public void setHeaderData(ModelBeauty.Datum beauty, ModelOrderId orderId) {
        this.mBeauty = beauty;
        this.orderId = orderId;
        phone.setText(beauty.phone);
        name.setText(beauty.name);
        // Shows only the first entry of orderId.data, so the list must hold at least one id.
        orderIdText.setText("    订单号：" + orderId.data.get(0));
        String avatarUrl = beauty.imagesList;
        avatar.setScaleType(ImageView.ScaleType.FIT_XY);
        avatar.setOval(true);
        // With an empty image value no load starts and the view keeps whatever it already shows.
        // Otherwise the same default head drawable stands in while loading and on error.
        if (!TextUtils.isEmpty(avatarUrl)) {
            J2WHelper
                    .getPicassoHelper()
                    .load(UrlUtils.getCurrentImgUrl(avatarUrl))
                    .placeholder(R.drawable.img_default_beautician_head)
                    .error(R.drawable.img_default_beautician_head)
                    .into(avatar);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getPresenter().loadItem(getArguments());
        getPresenter().lodRecommendProduct();
        setActivityTitle("预约成功");
        // Content is shown right away rather than after the presenter's loads finish.
        showContent();
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.new_layout_appointment_success;
    }

    @Override
    @OnClick({R.id.to_detail, R.id.to_home_page})
    public void onClick(View v) {
        // Both buttons log a "succeed_book" statistic with their own label, and both end by
        // popping every activity except HomeActvity.
        switch (v.getId()) {
            case R.id.to_detail:
                UmengUtils.uMengStatistics(getActivity(), "succeed_book", "订单详情");
                Bundle data = new Bundle();
                data.putString("orderId", orderId.data.get(0));
                // The detail activity is started with the first order id under "orderId" before
                // the stack is popped.
                J2WHelper
                        .intentTo(OrderDetailActivity.class, data);
                J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
                break;
            case R.id.to_home_page:
                UmengUtils.uMengStatistics(getActivity(), "succeed_book", "首页");
                // Posts an event asking the home screen to load its home fragment, then clears the
                // stack down to HomeActvity.
                J2WHelper
                        .eventPost(new HomeEvent.LoadHomeFragment());
                J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
                // 返回首页
                break;
        }
    }


    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new V3ProductListAdapterItem(getContext());
    }

}
