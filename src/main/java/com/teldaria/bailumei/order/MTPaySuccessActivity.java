/*
 * Payment-success screen: it shows the booked date, hour slot and order id taken from the launch
 * extras, then posts an order-status event with the pay way. Tapping appointment returns to the
 * home activity's home fragment, and tapping order_info posts events to open the order fragment
 * and the order detail; both close this screen.
 */
package com.teldaria.bailumei.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTActivity;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.event.IntentToEvent;
import com.teldaria.bailumei.j2w.common.event.OrderEvent;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.common.utils.MTDateTimeUtil;

import j2w.team.mvp.presenter.J2WHelper;

public class MTPaySuccessActivity extends MTActivity implements View.OnClickListener{

    private TextView mOrderId, mServiceDate, mStatus, mOrderText, mAppointment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mt_pay_success);
        mOrderId = (TextView) findViewById(R.id.order_id);
        mServiceDate = (TextView) findViewById(R.id.service_date);
        mStatus = (TextView) findViewById(R.id.order_status);
        mOrderText = (TextView) findViewById(R.id.order_info);
        mAppointment = (TextView) findViewById(R.id.appointment);
        // The launch intent must carry extras, or getExtras returns null and these reads throw;
        // missing keys give 0 or null.
        long bookingDate = getIntent().getExtras().getLong("bookingDate");
        int bookingHour = getIntent().getExtras().getInt("bookingHour");
        String orderId = getIntent().getExtras().getString("orderId");
        String payway = getIntent().getExtras().getString("payway");
        // bookingHour indexes MTDateTimeUtil.HOURARRAY, so it must lie within that array; the date
        // text and hour entry are joined by two spaces.
        mServiceDate.setText(MTDateTimeUtil.getInstance().getDateText(bookingDate, getString(R.string.date_day))+"  "+MTDateTimeUtil.HOURARRAY[bookingHour]);
        mOrderId.setText("" +orderId);
        mOrderText.setOnClickListener(this);
        mAppointment.setOnClickListener(this);
        OrderEvent.OrderStatu status = new OrderEvent.OrderStatu();
        status.status = 3;
        status.payWay = payway;
        // Status 3 and the pay way are posted as soon as this screen is created, before any tap.
        J2WHelper.eventPost(status);
    }
    @Override
    public String getPageName() {
        return null;
    }
    
    /*
     * 点击事件
     * 
     *@see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        
        switch (v.getId()) {
            // 预约其他美容师
            case R.id.appointment:
                J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
                J2WHelper.eventPost(new HomeEvent.LoadHomeFragment());
                finish();
                break;
            case R.id.order_info: // 查看预约详情
                // Unlike the appointment branch, this one leaves the back stack as it is; only
                // this screen finishes after both events are posted.
                J2WHelper.eventPost(new HomeEvent.LoadOrderFragment());
                J2WHelper.eventPost(new IntentToEvent.intentToDetail());
                finish();
                break;
            
            default:
                break;
        }
    }
}
