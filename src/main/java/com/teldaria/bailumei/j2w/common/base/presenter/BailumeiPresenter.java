/*
 * Shared base presenter for the app. It maps the framework's three HTTP error hooks onto one
 * routine that either shows a toast or switches the view to its error state. It also runs common
 * background requests for push tokens, server time and service cities, and reports method errors
 * to the server. City results are cached in AppConfig as comma-joined name and id strings.
 * Subclasses call showFaileMsg to toast a non-zero response status, and may override the error
 * hooks, as WorkSheetPresenter does.
 */
package com.teldaria.bailumei.j2w.common.base.presenter;

import com.teldaria.bailumei.j2w.common.base.iviewcommon.RequestServerTimeIView;
import com.teldaria.bailumei.j2w.common.http.AppCommonHttp;
import com.teldaria.bailumei.j2w.common.http.CityHttp;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.model.ModelError;
import com.teldaria.bailumei.j2w.common.model.ModelTime;
import com.teldaria.bailumei.j2w.common.model.ModelToken;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.morecity.model.ModelCity;

import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.threadpool.Background;
import j2w.team.modules.threadpool.BackgroundType;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.J2WIView;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.J2WPresenter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

public class BailumeiPresenter<T> extends J2WPresenter<T> implements
        BailumeiIPresenter {

    /**
     * Sent as userType on every push token upload, whether or not a user id is known.
     */
    private static final String TOKEN_TYPE = "1";

    @Override
    public void errorHttp() {
        commonHttpError("服务器开小差了,稍后再试吧～");

    }

    @Override
    public void errorNetWork() {

        commonHttpError("暂无网络，请检查网络");
    }

    @Override
    public void errorUnexpected() {
        commonHttpError("网络不给力，稍后再试吧～");

    }

    /**
     * When content is already showing, a toast keeps it visible; otherwise the view switches to
     * its error state. The loading indicator is closed in both cases. getView() is cast to
     * J2WIView, so the presenter's view must implement it.
     */
    private void commonHttpError(String errorMsg) {
        J2WIView iview = (J2WIView) getView();
        if (iview.isShowContent()) {
            J2WToast.show(errorMsg);
        } else {
            iview.showError();
        }
        iview.loadingClose();

    }

    @Override
    @Background
    public void postPushToken(String tokenId) {
        long userId = UserConfig.getInstance().userId;
        // A userId of 0 is treated as no user, so the token is sent without ubId. Otherwise ubId
        // carries the id as a decimal string.
        if (userId == 0) {
            AppCommonHttp http = J2WHelper.initRestAdapter().create(
                    AppCommonHttp.class);
            ModelToken model = new ModelToken();
            model.tokenId = tokenId;
            model.userType = TOKEN_TYPE;
            http.sendToken(model);
        } else {
            AppCommonHttp http = J2WHelper.initRestAdapter().create(
                    AppCommonHttp.class);
            ModelToken model = new ModelToken();
            model.tokenId = tokenId;
            model.userType = TOKEN_TYPE;
            model.ubId = String.valueOf(userId);
            http.sendToken(model);
        }

    }

    @Override
    @Background(BackgroundType.HTTP)
    public void requestServerTime() {
        AppCommonHttp http = J2WHelper.initRestAdapter().create(
                AppCommonHttp.class);
        ModelTime model = http.getServerTime();
        // The reply goes to getCommonView() rather than getView(), and the cast requires that view
        // to implement RequestServerTimeIView.
        RequestServerTimeIView getView = (RequestServerTimeIView) getCommonView();
        getView.requestServerTimeCallBack(model);
    }

    @Override
    @Background(BackgroundType.HTTP)
    public void requestServiceCity() {
        CityHttp cityHttp = J2WHelper.initRestAdapter().create(
                CityHttp.class);
        ModelCity cities = cityHttp.getCitiyList();
        // A non-zero status only shows a toast and execution continues, so cities.data must still
        // be non-null for the size check below.
        showFaileMsg(cities);
        // With an empty list, AppConfig is not updated, which also guarantees at least one
        // trailing comma for the cut below.
        if (cities.data.size() < 1) {
            return;
        }
        List<ModelCity.Datum> cityList = cities.data;
        // 添加到缓存 城市名字
        StringBuffer buffer = new StringBuffer();
        Iterator<ModelCity.Datum> it = cityList.iterator();
        while (it.hasNext()) {
            ModelCity.Datum city = it.next();
            buffer.append(city.cityName).append(",");
        }
        // Each name is followed by a comma, so cutting the last character drops only the final
        // one. For example, names A and B build "A,B," of length 4, which becomes "A,B".
        int i = buffer.toString().length();
        String cityNames = buffer.toString().substring(0, i - 1);
        AppConfig.getInstance().setServiceCity(cityNames);

        // 添加到缓存 城市ID
        StringBuffer idsBuffer = new StringBuffer();
        // Ids are joined the same way and in the same list order as the names.
        Iterator<ModelCity.Datum> it1 = cityList.iterator();
        while (it1.hasNext()) {
            ModelCity.Datum city = it1.next();
            idsBuffer.append(city.id).append(",");
        }
        int ii = idsBuffer.toString().length();
        String cityIDs = idsBuffer.toString().substring(0, ii - 1);
        AppConfig.getInstance().setServiceCityIds(cityIDs);
    }

    // 方法出错时调用：收集异常信息上传服务器，并弹出提示框
    @Override
    public void methodCodingError(final String methodName, final Throwable ex) {
        // The framework handling runs first. The stack trace is then captured as text so it can be
        // uploaded from another thread.
        super.methodCodingError(methodName, ex);
        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        pw.close();

        final String exceptionType = ex.getClass().getName();
        final String exceptionMsg = writer.toString();

        // The upload runs on the framework's HTTP executor. The strings are final so the anonymous
        // Runnable can capture them.
        J2WHelper.getThreadPoolHelper().getHttpExecutorService()
                .execute(new Runnable() {

                    @Override
                    public void run() {
                        AppCommonHttp http = J2WHelper.initRestAdapter()
                                .create(AppCommonHttp.class);
                        ModelError model = new ModelError();
                        model.exceptionMethodName = methodName;
                        model.exceptionType = exceptionType;
                        model.exceptionMsg = exceptionMsg;
                        // A userId of 0 is reported as -1.
                        model.userId = UserConfig.getInstance().userId == 0 ? -1
                                : UserConfig.getInstance().userId;
                        // The same non-cancelable dialog, with request code 19998, is shown
                        // whether the upload returns or throws. The catch only ensures a failed
                        // upload still reaches the dialog.
                        try {
                            http.postError2Server(model);
                            SimpleDialogFragment
                                    .createBuilder()
                                    .setTitle("系统信息")
                                    .setMessage("程序出现异常,退出当前页面！")
                                    .setRequestCode(19998)
                                    .setPositiveButtonText("确定")
                                    .setCancelable(false)
                                    .show();

                        } catch (Exception e) {
                            SimpleDialogFragment
                                    .createBuilder()
                                    .setTitle("系统信息")
                                    .setMessage("程序出现异常,退出当前页面！")
                                    .setRequestCode(19998)
                                    .setPositiveButtonText("确定")
                                    .setCancelable(false)
                                    .show();
                        }
                    }
                });
    }

    /**
     * 显示错误信息
     * 
     * @param model
     */
    protected void showFaileMsg(final BaseModel model) {
        // Only a non-zero status shows model.msg as a toast, and the caller carries on with the
        // model either way. A null model throws a NullPointerException on this field access.
        if (model.status != 0) {
            J2WToast.show(model.msg);
        }
    }

}
