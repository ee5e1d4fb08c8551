package com.teldaria.bailumei.j2w.worksheet.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.worksheet.fragment.IWorkSheetFragment;

public class WorkSheetPresenter extends BailumeiPresenter<IWorkSheetFragment> implements
        IWorkSheetPresenter {

}
