/*
 * Base presenter shared by the app's screens, built on J2WPresenter. It turns framework HTTP
 * failures into a toast or an error view, and reports coding errors to the server followed by a
 * blocking dialog. It registers for push and uploads the token, fetches server time and the
 * service city list into AppConfig, toggles load-more on pull lists from paging fields, shares
 * pages through WXShare, dials customer service, and connects the logged-in user to RongIM. State
 * is shared through the UserConfig and AppConfig singletons and the lazily created wxShare.
 * initShare must run before shareWeb has any effect.
 */
package com.teldaria.bailumei.j2w.common.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.http.AppCommonHttp;
import com.teldaria.bailumei.j2w.common.http.CityHttp;
import com.teldaria.bailumei.j2w.common.http.HomeHttp;
import com.teldaria.bailumei.j2w.common.iview.RequestServerTimeIView;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.model.Constants;
import com.teldaria.bailumei.j2w.common.model.ModelError;
import com.teldaria.bailumei.j2w.common.model.ModelTime;
import com.teldaria.bailumei.j2w.common.model.ModelToken;
import com.teldaria.bailumei.j2w.common.utils.MTDateTimeUtil;
import com.teldaria.bailumei.j2w.home.model.YouzanLoginInfo;
import com.teldaria.bailumei.j2w.im.model.RongCloudEvent;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.morecity.model.ModelCity;
import com.teldaria.bailumei.wxapi.WXShare;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.media.UMImage;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import j2w.team.common.log.L;
import j2w.team.common.utils.AppUtils;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.http.J2WError;
import j2w.team.modules.threadpool.Background;
import j2w.team.modules.threadpool.BackgroundType;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.J2WIView;
import j2w.team.mvp.fragment.J2WIViewPullListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.J2WPresenter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

public class BailumeiPresenter<T> extends J2WPresenter<T> implements BailumeiIPresenter {

    protected String getString(int id) {
        return J2WHelper.getInstance().getString(id);
    }

    /**
     * Sent as userType with every push-token upload.
     */
    private static final String TOKEN_TYPE = "1";
    /*
     * 微信分享工具类实例
     */
    private WXShare wxShare;

    @Override
    public void errorHttp() {
        commonHttpError("哦啊～未获取到数据，再刷新一次吧～");
    }

    @Override
    public void errorNetWork() {
        commonHttpError("您的网络不太稳定哦～");
    }

    @Override
    public void errorUnexpected(J2WError error) {
        // Only this exact message text triggers login. The current-activity check keeps a second
        // LoginActivity from being opened on top of an existing one.
        if ("用户没有登录".equals(error.getMessage())) {
            if (!(J2WHelper.getScreenHelper().currentActivity() instanceof LoginActivity)) {
                J2WHelper.intentTo(LoginActivity.class);
            }
        } else {
            commonHttpError("网络不给力，稍后再试吧～");
        }
    }

    /**
     * Assumes getView implements J2WIView. If content is already showing, only a toast appears so
     * the visible data stays. Otherwise the full error view replaces it. Loading is closed in both
     * cases.
     */
    private void commonHttpError(String message) {
        J2WIView j2WIView = (J2WIView) getView();
        if (j2WIView.isShowContent()) {
            J2WToast.show(message);
        } else {
            j2WIView.showError();
        }
        j2WIView.loadingClose();
    }

    /**
     * @description 推送token
     */
    @Override
    @Background
    public void postPushToken(String pushToken) {
        // A logged-out user has userId 0. In that case ubId is never set and goes out null; a
        // logged-in user's id is sent as a string.
        long userId = UserConfig.getInstance().userId;
        // 未登录传0
        if (userId == 0) {
            AppCommonHttp appCommonHttp = J2WHelper.initRestAdapter().create(AppCommonHttp.class);
            ModelToken modelPushToken = new ModelToken();
            modelPushToken.tokenId = pushToken;
            modelPushToken.userType = TOKEN_TYPE;
            appCommonHttp.sendToken(modelPushToken, "1");
        }// 登录已经有账户了上传账户id
        else {
            AppCommonHttp appCommonHttp = J2WHelper.initRestAdapter().create(AppCommonHttp.class);
            ModelToken modelPushToken = new ModelToken();
            modelPushToken.tokenId = pushToken;
            modelPushToken.userType = TOKEN_TYPE;
            modelPushToken.ubId = String.valueOf(userId);
            appCommonHttp.sendToken(modelPushToken, "1");
        }
    }

    @Override
    @Background(BackgroundType.HTTP)
    public void requestServerTime() {
        AppCommonHttp appCommonHttp = J2WHelper.initRestAdapter().create(AppCommonHttp.class);
        ModelTime response = appCommonHttp.getServerTime();
        // The common view must implement RequestServerTimeIView or this cast throws
        // ClassCastException.
        RequestServerTimeIView iView = (RequestServerTimeIView) getCommonView();
        iView.requestServerTimeCallBack(response);
    }

    @Override
    @Background(BackgroundType.HTTP)
    public void requestServiceCity() {
        CityHttp cityHttp = J2WHelper.initRestAdapter().create(CityHttp.class);
        ModelCity response = cityHttp.getCitiyList();
        // A non-zero status only shows a toast. Processing continues whatever the status.
        showFaileMsg(response);
        // At least one city guarantees a trailing comma, so cutting the last character is safe.
        // For example, names A and B build "A,B," and become "A,B", and ids 3 and 7 become "3,7".
        // The two lists stay in the same order.
        if (response.data.size() >= 1) {
            StringBuilder sb = new StringBuilder();
            List<ModelCity.Datum> mDatum = response.data;
            for (ModelCity.Datum m : mDatum) {
                sb = sb.append(m.cityName).append(",");
            }
            int length = sb.toString().length();
            final String dataStr = sb.toString().substring(0, length - 1);

            StringBuilder sbIds = new StringBuilder();
            for (ModelCity.Datum k : mDatum) {
                sbIds = sbIds.append(k.id).append(",");
            }
            int lengthIds = sbIds.toString().length();
            final String dataStrIds = sbIds.toString().substring(0, lengthIds - 1);
            // Stored on the main thread, where the home reads the cities and the location arrives,
            // so no reader sees the names before the first city is chosen.
            J2WHelper.getMainLooper().execute(new Runnable() {

                @Override
                public void run() {
                    AppConfig.getInstance().setServiceCity(dataStr);
                    AppConfig.getInstance().setServiceCityIds(dataStrIds);
                    AppConfig.getInstance().selectFirstCity();
                }
            });
        }
    }

    @Override
    public void initShare() {
        // Created once and bound to the activity current at the first call. Later calls keep that
        // first instance.
        if (wxShare == null) {
            wxShare = new WXShare();
            wxShare.initWXShare(J2WHelper.getScreenHelper().currentActivity());
        }
    }

    @SuppressWarnings("resource")
    @Override
    public void methodCodingError(final String methodName, Throwable e) {
        // The full stack trace is captured into a string before anything else. On the calling
        // thread only the log entry and loadingClose happen; the upload runs on the HTTP executor.
        super.methodCodingError(methodName, e);
        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        e.printStackTrace(pw);
        pw.close();// 记得关闭
        e.printStackTrace();
        final String exceptionType = e.getClass().getName();
        final String exceptionMsg = writer.toString();
        L.e(exceptionMsg);
        J2WIView j2WIView = (J2WIView) getView();
        j2WIView.loadingClose();
        J2WHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {

            @Override
            public void run() {
                AppCommonHttp appCommonHttp = J2WHelper.initRestAdapter().create(AppCommonHttp.class);
                ModelError modelError = new ModelError();
                modelError.exceptionMethodName = methodName;
                modelError.exceptionType = exceptionType;
                modelError.exceptionMsg = exceptionMsg;
                // A logged-out user (userId 0) is reported as USER_ERROR_CODE, -1.
                modelError.userId = UserConfig.getInstance().userId == 0 ? Constants.USER_ERROR_CODE
                        : UserConfig.getInstance().userId;
                // The same non-cancelable dialog, request code 19998, is shown whether the upload
                // succeeds or throws. The user always sees it.
                try {
                    appCommonHttp.postError2Server(modelError);
                    SimpleDialogFragment.createBuilder().setTitle("系统信息").setMessage("程序出现异常,退出当前页面！")
                            .setRequestCode(19998).setPositiveButtonText("确定").setCancelable(false)
                            .showAllowingStateLoss();
                } catch (Exception e) {
                    SimpleDialogFragment.createBuilder().setTitle("系统信息").setMessage("程序出现异常,退出当前页面！")
                            .setRequestCode(19998).setPositiveButtonText("确定").setCancelable(false)
                            .showAllowingStateLoss();
                }
            }
        });

    }

    protected void showFaileMsg(BaseModel model) {
        // Status 0 counts as success. A null model shows nothing.
        if (model != null && model.status != 0) {
            J2WToast.show(model.msg);
        }
    }


    @Override
    public void registPush() {
        // 信鸽推送
        XGPushManager.registerPush(J2WHelper.getInstance().getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                L.e("+++ register push sucess. token:" + data.toString());
                // Exceptions from the upload are caught here so the token is still saved locally
                // afterwards.
                try {
                    postPushToken((String) data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppConfig.getInstance().savePushToken((String) data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                // Failures are only logged; no token is saved or uploaded.
                L.e("register push fail. token:" + data + ", errCode:" + errCode + ",msg:" + msg);
            }
        });
    }

    /**
     * Example with page 2, pageSize 10 and totalCount 25: 20 < 25, so load-more opens and the
     * footer is removed. At page 3, 30 >= 25, so load-more closes and the bottom footer is added.
     * A totalCount of 0 always closes. Views that are not pull-list fragments are ignored.
     */
    public void paging(BaseModel baseModel) {
        if (getView() instanceof J2WIViewPullListFragment) {
            J2WIViewPullListFragment j2WIView = (J2WIViewPullListFragment) getView();
            int curPage = baseModel.page;
            int curPageSize = baseModel.pageSize;
            int curTotal = baseModel.totalCount;
            if (curPage * curPageSize < curTotal) {
                // 打开加载更多
                j2WIView.openPullLoading();
                // 去除统一的显示在底部bottom的FootItem
                j2WIView.removeFooterItem();
            } else {
                // 关闭加载更多
                j2WIView.closePullLoading();
                // 添加统一的显示在底部bottom的FootItem
                j2WIView.addFooterItem();
            }

        }
    }

    /**
     * 只根据分页信息开关加载更多，不处理底部的FootItem。
     * 
     * @param baseModel
     */
    public void pagingFootViewBottom(BaseModel baseModel) {
        if (getView() instanceof J2WIViewPullListFragment) {
            J2WIViewPullListFragment j2WIView = (J2WIViewPullListFragment) getView();
            int curPage = baseModel.page;
            int curPageSize = baseModel.pageSize;
            int curTotal = baseModel.totalCount;
            // Same page-times-pageSize test as paging, but the footer item is left untouched.
            if (curPage * curPageSize < curTotal) {
                // 打开加载更多
                j2WIView.openPullLoading();
            } else {
                // 关闭加载更多
                j2WIView.closePullLoading();
            }

        }
    }

    @Override
    public void shareWeb(int shareCode, String title, String content, String iamgePath, String url) {
        // Does nothing until initShare has created wxShare. An empty image path falls back to the
        // app icon placed on a white background.
        if (wxShare != null) {
            UMImage image;
            if (TextUtils.isEmpty(iamgePath)) {
                image = new UMImage(J2WHelper.getScreenHelper().currentActivity(), drawBg4Bitmap(BitmapFactory.decodeResource(J2WHelper
                        .getScreenHelper().currentActivity().getResources(), R.drawable.icon)));
            } else {
                image = new UMImage(J2WHelper.getScreenHelper().currentActivity(), iamgePath);
            }

            // Only 40 (friend) and 44 (circle) share. Any other code is silently ignored.
            switch (shareCode) {
                // 微信好友
                case 40:
                    wxShare.share2Firend(image, title, content, url);
                    break;
                // 朋友圈
                case 44:
                    wxShare.share2Circle(image, title, content, url);
                    break;
            }
        }
    }

    /**
     * @param orginBitmap
     * @return
     * @方法功能说明：给位图绘制白色背景
     */
    private Bitmap drawBg4Bitmap(Bitmap orginBitmap) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);

        // The new bitmap matches the source's size and config. It is filled white first and the
        // source is drawn over it, so transparent pixels come out white.
        Bitmap bitmap = Bitmap.createBitmap(orginBitmap.getWidth(), orginBitmap.getHeight(), orginBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, orginBitmap.getWidth(), orginBitmap.getHeight(), paint);
        canvas.drawBitmap(orginBitmap, 0, 0, paint);
        return bitmap;
    }

    @Override
    public void callBailumeiServer() {
        Context mContext = ((J2WIView) getView()).getContext();
        // The airplane check runs before the SIM check. Either one shows a dialog and stops before
        // an Intent is built.
        if (AppUtils.isAirplaneMode(mContext)) {
            SimpleDialogFragment.createBuilder().setTitle("系统提示").setMessage("请关闭飞行模式～").setPositiveButtonText("确定").show();
            return;
        }
        if (AppUtils.isSimMode(mContext)) {
            SimpleDialogFragment.createBuilder().setTitle("系统提示").setMessage("请检查sim卡～").setPositiveButtonText("确定").show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                + J2WHelper.getInstance().getApplicationContext().getResources().getString(R.string.callnumber)));
        // The call starts only when checkResponseIntent accepts the Intent; otherwise a toast
        // suggests dialing from another phone.
        if (MTDateTimeUtil.checkResponseIntent(J2WHelper.getScreenHelper().currentActivity(), intent)) {
            J2WHelper.getScreenHelper().currentActivity().startActivity(intent);
        } else {
            J2WToast.show("您的设备不支持拨打电话。您可以使用身边的电话拨打");
        }
    }


    @Background
    @Override
    public boolean loadYouzanLoginMessage() {
        // Only a logged-in user triggers the request. A null result or non-zero status falls
        // through to the failure path. On success the first entry of data is saved.
        if (UserConfig.getInstance().userId > 0) {
            HomeHttp homeHttp = J2WHelper.initRestAdapter().create(HomeHttp.class);
            YouzanLoginInfo yz = homeHttp.getUserInfor4Youzan(UserConfig.getInstance().userId + "");
            if (yz != null && yz.status == 0) {
                UserConfig.getInstance().saveYouzanUserInfo(yz.data.get(0));
                J2WHelper.eventPost(new HomeEvent.LoadYouZanLoginInfoComp());
                return true;
            }
        }
        // The same completion event is posted on failure as on success, so listeners receive it
        // once per call either way.
        J2WHelper.eventPost(new HomeEvent.LoadYouZanLoginInfoComp());

        return false;

    }

    /**
     * 连接融云的回调
     */
    public interface ConnectCallback {
        void onSuccess();
    }

    /**
     * 以登录用户连接融云（融云用户id为 "u"+用户id，与商户id区分），保存融云用户id并注册其余监听，成功后回调
     */
    public void connectIM(final ConnectCallback callback) {
        // The IM user id is "u" followed by the app userId, so a userId of 42 connects as "u42".
        RongIM.connect("u" + UserConfig.getInstance().userId, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                // The id returned by the server is persisted before the listeners are registered
                // and the callback runs.
                UserConfig.getInstance().imUid = userId;
                UserConfig.getInstance().commit();
                RongCloudEvent.getInstance().setOtherListener();
                callback.onSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On error or a bad token the failure is only logged, and the callback is never
                // invoked.
                L.e("融云连接失败:" + errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                L.e("融云token错误");
            }
        });
    }
}
