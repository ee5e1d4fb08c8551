package com.teldaria.bailumei.j2w.userinfo.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.userinfo.IMyFavoriteActivity;

public class MyFavoritePresenter extends BailumeiPresenter<IMyFavoriteActivity> implements IMyFavoritePresenter {

}
