/*
 * Hosts the password fragment inside its activity: the incoming bundle's dispatch code sets the
 * action bar mode, and the same bundle becomes the fragment's arguments.
 */
package com.teldaria.bailumei.j2w.aboutpwd.presenter;

import static com.teldaria.bailumei.j2w.aboutpwd.model.AboutPwdConstans.PARAM_DISPATCHA_CODE;

import android.os.Bundle;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.aboutpwd.AboutPwdIActivity;
import com.teldaria.bailumei.j2w.aboutpwd.fragment.AboutPwdFragment;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public class AboutPwdPresenter extends BailumeiPresenter<AboutPwdIActivity> implements AboutPwdIPresenter {

    @Override
    public void readData(Bundle savedInstanceState) {
        super.readData(savedInstanceState);
        // A missing or empty bundle means the caller passed no parameters, so only a toast is
        // shown and no fragment is added.
        if (savedInstanceState != null && savedInstanceState.size() != 0) {

            int code = savedInstanceState.getInt(PARAM_DISPATCHA_CODE);

            getView().setActionbarTitle("", code);
            getView().commitFragment(android.R.id.custom, AboutPwdFragment.getInstance(savedInstanceState), "RegistFragment");

            // Runs the pending commit at once so the fragment exists before readData returns.
            getView().getFManager().executePendingTransactions();


        } else {
            J2WToast.show(J2WHelper.getInstance().getResources().getString(R.string.params_less));
        }

    }


}
