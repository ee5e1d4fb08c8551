/*
 * Shows the worksheet screen. The @Presenter annotation names WorkSheetActivityPresenter as the
 * presenter behind getPresenter. initData hands the launching intent's extras to that presenter's
 * dispatchFragment and then sets the worksheet title. The two inten2 methods each commit one kind
 * of worksheet fragment, either the plain one or a beautician one built from a bundle.
 */
package com.teldaria.bailumei.j2w.booking;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.fragment.BeauticianWorksheetFragment;
import com.teldaria.bailumei.j2w.booking.fragment.WorkSheetFragment;
import com.teldaria.bailumei.j2w.booking.presenter.IWorkSheetActivityPresenter;
import com.teldaria.bailumei.j2w.booking.presenter.WorkSheetActivityPresenter;
import com.teldaria.bailumei.j2w.common.base.BailumeiABActivity;

import j2w.team.mvp.presenter.Presenter;

@Presenter(WorkSheetActivityPresenter.class)
public class WorkSheetActivity extends BailumeiABActivity<IWorkSheetActivityPresenter> implements IWorkSheetActivity {

    @InjectView(android.R.id.title)
    TextView title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_left;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getExtras returns null when the intent carries no extras, and that null reaches
        // dispatchFragment as is.
        Bundle bundle = getIntent().getExtras();
        getPresenter().dispatchFragment(bundle);
        setActionBarTileValue(getString(R.string.work_sheet));
    }

    private void setActionBarTileValue(String value) {
        title.setText(value);
    }

    @OnClick(R.id.actionbar_left)
    public void onLeftClick() {
        onBackPressed();
    }

    /**
     * Supplies the loading layout resource id to the base activity.
     */
    @Override
    public int fragmentLoadingLayout() {
        return R.layout.new_layout_loading;
    }

    @Override
    public void inten2WorkSheetFragment() {
        commitFragment(new WorkSheetFragment(), "WorkSheetFragment");
    }

    @Override
    public void inten2BeauticianWorkSheetFragment(Bundle bundle) {
        // The bundle is handed to the fragment factory. Sharing the tag means a lookup by that tag
        // finds whichever worksheet fragment was committed.
        commitFragment(BeauticianWorksheetFragment.getInstance(bundle), "WorkSheetFragment");
    }

}
