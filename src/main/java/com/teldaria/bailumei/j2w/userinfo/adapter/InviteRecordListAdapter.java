/*
 * Renders one invitation record: an icon for how the invite was sent, the invitee's phone, the
 * stage reached, the reward amount and the record time. init must run before bindData, because
 * besides binding the views it creates the date formatter that bindData uses.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.userinfo.model.ModelInviteRecordList;

import j2w.team.mvp.adapter.J2WAdapterItem;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InviteRecordListAdapter extends J2WAdapterItem<ModelInviteRecordList.ModelInviteRecord> {

    @InjectView(R.id.invite_icon) ImageView inviteIcon;
    @InjectView(R.id.invite_coupon_money)  TextView inviteCouponMoney;
    @InjectView(R.id.invite_phone) TextView invitePhone;
    @InjectView(R.id.invite_status) TextView inviteStatus;
    @InjectView(R.id.invite_time) TextView inviteTime;

    private SimpleDateFormat dateFormat;

    @Override
    public int getItemLayout() {
        return R.layout.new_item_invite_record;
    }

    @Override
    public void init(View v) {
        // Two spaces separate the date and time, and this one formatter is reused for every record
        // bound to the item.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        ButterKnife.inject(this, v);
    }

    @Override
    public void bindData(ModelInviteRecordList.ModelInviteRecord data, int position, int type) {

        // Only ways 1 to 3 set an icon here.
        switch (data.inviteWay) {
        case 1:
            inviteIcon.setImageResource(R.drawable.contact);// 通讯录
            break;
        case 2:
            inviteIcon.setImageResource(R.drawable.wechat);// 微信
            break;
        case 3:
            inviteIcon.setImageResource(R.drawable.friends);// 朋友圈
            break;
        }

        invitePhone.setText(data.inviteePhone);

        switch (data.type) {
        case 1:
            inviteStatus.setText("注册");// 注册
            break;
        case 2:
            inviteStatus.setText("首次完成服务");// 完成服务
            break;
        }

        // The count is shown with a leading plus, so 5 becomes "+5".
        inviteCouponMoney.setText("+" + data.couponCount);
        // ctime is taken as milliseconds since the epoch by the Date constructor.
        inviteTime.setText(dateFormat.format(new Date(data.ctime)));

    }

}
