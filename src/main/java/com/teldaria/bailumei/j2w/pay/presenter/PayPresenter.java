/*
 * Presenter contract for the payment host, which chooses a fragment from the launch extras.
 */
package com.teldaria.bailumei.j2w.pay.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface PayPresenter extends BailumeiIPresenter {

    void readExtras(Bundle extras);
}
