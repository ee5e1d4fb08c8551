/*
 * Shows the booking confirmation for one beautician and order. newInstance stores both in the
 * arguments, and initData passes the arguments to the presenter's loadItem and asks for
 * recommended products for the list below the header. setHeaderData is the view callback that
 * fills the header and keeps the order for the detail button. Both header buttons close every
 * activity except the home one.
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
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.order.OrderDetailActivity;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.model.ModelOrderId;
import com.teldaria.bailumei.j2w.booking.presenter.AppointmentSuccessPresenter;
import com.teldaria.bailumei.j2w.booking.presenter.IAppointmentSuccessPresenter;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.product.adapter.V3ProductListAdapterItem;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

@Presenter(value = { AppointmentSuccessPresenter.class })
public class BookingSuccessListFragment extends J2WListFragment<IAppointmentSuccessPresenter> implements
		IAppointmentSuccessFragment {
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
	// Set only in setHeaderData; the detail button reads its first order id, so the header must be
	// filled before that button is tapped.
	private ModelOrderId orderInfo;
	private ModelBeauty.Datum beauty;

	// The beautician and order id travel as Serializable arguments under the keys "beauty" and
	// "orderId".
	public static BookingSuccessListFragment newInstance(ModelBeauty.Datum beauty, ModelOrderId orderId) {
		BookingSuccessListFragment fragment = new BookingSuccessListFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("beauty", beauty);
		bundle.putSerializable("orderId", orderId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void setHeaderData(ModelBeauty.Datum beauty, ModelOrderId info) {
		this.beauty = beauty;
		orderInfo = info;
		phone.setText(beauty.phone);
		name.setText(beauty.name);
		orderIdText.setText("    订单号：" + info.data.get(0));
		String avatarUrl = beauty.imagesList;
		avatar.setScaleType(ImageView.ScaleType.FIT_XY);
		avatar.setOval(true);
		if (!TextUtils.isEmpty(avatarUrl)) {
			J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(avatarUrl))
					.placeholder(R.drawable.img_default_beautician_head).error(R.drawable.img_default_beautician_head)
					.into(avatar);
		}
	}

	// The title and showContent follow the two presenter requests without waiting on them.
	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		getPresenter().loadItem(getArguments());
		getPresenter().lodRecommendProduct();
		setActivityTitle("预约成功");
		showContent();
	}

	// This header layout sits above the list and holds the views injected into the fields above.
	@Override
	public int getHeaderLayout() {
		return R.layout.new_layout_appointment_success;
	}

	@Override
	@OnClick({ R.id.to_detail, R.id.to_home_page })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.to_detail :
				UmengUtils.uMengStatistics(getActivity(), "succeed_book", "订单详情");
				Bundle bundle = new Bundle();
				// The same first order id shown in the header is passed to the detail screen,
				// which opens before the other activities are popped.
				bundle.putString("orderId", orderInfo.data.get(0));
				J2WHelper.intentTo(OrderDetailActivity.class, bundle);
				J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
				break;
			case R.id.to_home_page :
				UmengUtils.uMengStatistics(getActivity(), "succeed_book", "首页");
				// Posts an event asking the home screen to load its home fragment, then pops back
				// to HomeActvity.
				J2WHelper.eventPost(new HomeEvent.LoadHomeFragment());
				J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
				break;
		}
	}

	// Each row of the recommended product list is bound by a new V3ProductListAdapterItem built
	// with this fragment's context.
	@Override
	public J2WAdapterItem getJ2WAdapterItem() {
		return new V3ProductListAdapterItem(getContext());
	}


}
