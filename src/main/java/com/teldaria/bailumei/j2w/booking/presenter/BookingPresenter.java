package com.teldaria.bailumei.j2w.booking.presenter;

import com.teldaria.bailumei.j2w.booking.fragment.IBookingFragment;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;

/**
 * 下单, 填写个人信息: the name's length, counted as V3AppointmentListPresenter counts it
 * (ASCII 1, any other char 2).
 */
public class BookingPresenter extends BailumeiPresenter<IBookingFragment> implements IBookingPresenter {

    @Override
    public int getStringLength(String str) {
        if (str == null)
            return 0;
        int len = 0;
        for (char c : str.toCharArray()) {
            len += c < 0x80 ? 1 : 2;
        }
        return len;
    }
}
