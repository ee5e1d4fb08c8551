/*
 * Sends the user's phone number and feedback text to the server and reports the outcome as toasts.
 * feedBack is marked @Background and makes a blocking REST call, with the view's loading indicator
 * shown around it. errorNetWork adds a toast on top of the base network-error handling.
 */
package com.teldaria.bailumei.j2w.setup.presenter;

import com.teldaria.bailumei.j2w.common.http.FeedBackHttp;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.setup.fragment.IFeedBackFragment;
import com.teldaria.bailumei.j2w.setup.model.ModelFeedBack;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public class FeedBackPresenter extends BailumeiPresenter<IFeedBackFragment> implements IFeedBackPresenter {


    @Override
    public void errorNetWork() {
        super.errorNetWork();
        J2WToast.show("您的网络好像不太给力哦～");
    }

    @Override
    @Background
   public void feedBack(String phone, String feedBack) {
        // 获取http实例
        FeedBackHttp http = J2WHelper.initRestAdapter().create(FeedBackHttp.class);
        ModelFeedBack modelFeedBack = new ModelFeedBack();
        modelFeedBack.setPhone(phone);
        modelFeedBack.setMessage(feedBack);
        getView().loading();
        // The request is keyed by the stored userId, while the phone number and message travel in
        // the body.
        BaseModel baseModel = http.feedBack(UserConfig.getInstance().userId, modelFeedBack);
        getView().loadingClose();
        // Example: status 0 closes the screen and shows the server's msg. Status 1 keeps the
        // screen open and still shows msg. A null response shows the fixed failure text.
        if(baseModel != null){
            if(baseModel.status == 0){
                getView().activityFinish();
            }
            J2WToast.show(baseModel.msg);
        }else{
            J2WToast.show("意见反馈失败，请稍后重试！");
        }
    }
}
