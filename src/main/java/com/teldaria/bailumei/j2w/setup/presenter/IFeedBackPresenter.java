/*
 * Contract for sending a phone number and feedback text from the feedback screen.
 */
package com.teldaria.bailumei.j2w.setup.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IFeedBackPresenter extends BailumeiIPresenter {
   void feedBack(String phone, String feedBack);

}
