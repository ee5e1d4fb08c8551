/*
 * Drives the home screen: it fetches the home payload on a blocking REST call (or reads a file
 * cache), stores settings in AppConfig and pushes banners, categories, operation slots, tips and
 * paired recommendations into the IMainFragment view. Lists kept in fields by updateUI are later
 * indexed by the click handlers, so a click only works after a load has filled them. A network
 * load can also trigger the promotional pop-up, whose image is cached on disk and whose display is
 * gated by AppConfig flags for first launch, whether it was already shown and the last date it was
 * shown. Clicks are routed by skipType to web, product, beautician or list screens, or to an
 * event.
 */
package com.teldaria.bailumei.j2w.home.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.teldaria.bailumei.j2w.aboutpwd.AboutPwdActivity;
import com.teldaria.bailumei.j2w.beautician.BeauticianDetailsVPActivity;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.http.HomeHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.utils.StreamUtils;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.home.fragment.IMainFragment;
import com.teldaria.bailumei.j2w.home.model.ModelHome;
import com.teldaria.bailumei.j2w.home.model.ModelUnreadMessage;
import com.teldaria.bailumei.j2w.home.model.YouzanLoginInfo;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.product.ProductActivity;
import com.teldaria.bailumei.j2w.product.V3ProductDetailsActivityNew;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.V3ModelProductItem;
import com.teldaria.bailumei.j2w.web.WebViewActivity;
import com.youzan.sdk.YouzanSDK;
import com.youzan.sdk.YouzanUser;
import com.youzan.sdk.http.engine.OnRegister;
import com.youzan.sdk.http.engine.QueryError;

import j2w.team.common.log.L;
import j2w.team.modules.download.J2WDownloadListener;
import j2w.team.modules.download.J2WDownloadManager;
import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MainPresenter extends BailumeiPresenter<IMainFragment> implements IMainPresenter {

    /**
     * Set by updateUI in the same order as the URLs handed to the banner pager, so a pager
     * position indexes straight into this list.
     */
    List<ModelHome.BannerPhoto> bannerPhotos;
    /**
     * Pop-up settings stored by showPopPage; showPop passes them in the event, and checkAtUpShowVo
     * reads skipType from them when the pop-up is clicked.
     */
    ModelHome.AtUpShowVoEntity atUpShowVoEntity;

    /**
     * Server time formatted as yyyy-MM-dd in updateUI before showPopPage runs; isSameDay compares
     * it with AppConfig.lastShowDate.
     */
    private String currentDay;
    /**
     * Cached pop-up image under the context cache dir, named by Utils.Md5Encrypt of the image URL;
     * the same name is used for the download target.
     */
    File file;

    /**
     * Only a response with status 0 is written to "mainFragmentCache", the key loadCacheData
     * reads. A non-zero status just sets appState and skips the UI. A null response does neither.
     * Only this path passes showPopView true.
     */
    @Override
    @Background
    public void loadHomeData() {
        StreamUtils<ModelHome> streamUtils = new StreamUtils<ModelHome>();
        HomeHttp homeHttp = J2WHelper.initRestAdapter().create(HomeHttp.class);
        ModelHome modelHome = homeHttp.loadHomeData();
        if (modelHome != null && modelHome.status == 0) {
            streamUtils.saveObject2File(getView().getContext(), modelHome, "mainFragmentCache");
        }
        showFaileMsg(modelHome);
        // appState true is what showPopPage treats as "not first launch", so an error response
        // still moves the app past its first-launch state.
        if (modelHome != null && modelHome.status != 0) {
            AppConfig.getInstance().saveAppState(true);
        } else if(modelHome!=null){
            updateUI(modelHome, true);
        }
    }



    /**
     * Replays the last good network payload with the pop-up disabled. updateUI still calls
     * getUnreadMessage, so this path can also make a network request when a user is logged in.
     */
    @Override
    @Background
    public void loadCacheData() {
        StreamUtils<ModelHome> streamUtils = new StreamUtils<ModelHome>();
        ModelHome modelHome = streamUtils.getObjectFromFile(getView().getContext(), "mainFragmentCache");
        if (modelHome != null) {
            updateUI(modelHome, false);
        }
    }

    /**
     * Every value comes from data.get(0). Settings are saved first, then the view is filled, then
     * the pop-up and unread-message steps run. currentDay must be set before showPopPage, because
     * showPop and isSameDay read it.
     */
    private void updateUI(ModelHome modelHome, boolean showPopView) {
        AppConfig.getInstance().saveCanBookingDays(modelHome.data.get(0).canBookingDays);

        // The cast happens before the division so the ratio keeps its fraction: a 750 by 300
        // banner gives 2.5 rather than the integer 2.
        float percent = (float) modelHome.data.get(0).bannerWidth / modelHome.data.get(0).bannerHigh;
        AppConfig.getInstance().saveHomeBannerSize(percent);
        AppConfig.getInstance().saveBusinessUrl(modelHome.data.get(0).blmMallUrl);
        long time = modelHome.time;
        currentDay = getDateStr(time);
        List<String> rmarks = modelHome.data.get(0).rmarks;
        AppConfig.getInstance().saveRmark(rmarks);
        ModelHome.Info info = modelHome.data.get(0).baseInfo;
        AppConfig.getInstance().registerTip = info.registerTip;
        AppConfig.getInstance().afterPayTip = info.afterPayTip;
        AppConfig.getInstance().refundTip = info.refundTip;
        // The three tip strings are assigned directly as fields, so this commit follows them
        // together with the save calls above.
        AppConfig.getInstance().commit();
        //获取图片名和跳转类型和跳转内容
        bannerPhotos = modelHome.data.get(0).bannerPhoto;
        // Only file paths go to the pager; skip data stays in bannerPhotos at the same index for
        // intentWebViewBannerPhoto.
        List<String> urls = new ArrayList<>();
        for (ModelHome.BannerPhoto bannerPhoto : bannerPhotos) {
            urls.add(bannerPhoto.filePath);
        }
        getView().addAutoViewPagerData(urls);

        mCategorysEntity = modelHome.data.get(0).categorys;
        getView().addProductGuide(mCategorysEntity);

        operationPositio = modelHome.data.get(0).operationPosition;
        AppConfig.getInstance().saveYouzanMallUrl(modelHome.data.get(0).youzanMallUrl);
        getView().addOperationPosition(operationPositio);
        //banner下的文字消息
        tips = modelHome.data.get(0).tips;
        // Titles keep the order of tips, so the position passed to initentWebViewTips maps back to
        // the same Tip.
        List<String> arrTips = new ArrayList<>();
        int count = tips.size();
        for (int i = 0; i < count; i++) {
            arrTips.add(tips.get(i).title);
        }
        getView().addTips(arrTips);
        // 主页推荐产品
        recommendItems = modelHome.data.get(0).recommendItems;
        // The footer is added before the paired rows are set.
        getView().addFooterItem();
        getView().setData(createSoftRecommendItems(recommendItems), false);
        //首页弹层
        if (showPopView) {
            showPopPage(modelHome.data.get(0).atUpShowVo);

        }
        getUnreadMessage();
    }


    /**
     * Runs only for a logged-in user (userId non-zero). It stores the help URL when the setting
     * block is present, copies the bonus score and notifies the view. A null or empty response
     * returns before MainDataLoadingComplete is posted; a logged-out user gets the event straight
     * away.
     */
    private void getUnreadMessage() {
        if (UserConfig.getInstance().userId != 0) {
            HomeHttp homeHttp = J2WHelper.initRestAdapter().create(HomeHttp.class);
            if (homeHttp == null)
                return;
            ModelUnreadMessage modelNoticeNessage = homeHttp.getUnreadMessage();
            showFaileMsg(modelNoticeNessage);
            if (modelNoticeNessage == null||modelNoticeNessage.data.size()<1) {
                return;
            }
            ModelUnreadMessage.UnreadMessage unreadMessage = modelNoticeNessage.data.get(0);
            if (unreadMessage.setting != null) {
                AppConfig.getInstance().saveUseHelpUrl(unreadMessage.setting.useHelpUrl);
            }
            UserConfig.getInstance().bonusScore = unreadMessage.score;
            getView().unreadMessageLoadingComplete(modelNoticeNessage);
        }
        J2WHelper.eventPost(new HomeEvent.MainDataLoadingComplete());
    }


    /**
     * Packs the flat list into two-column rows: even indexes open a new row as the left cell, odd
     * indexes fill the right cell and add the row. With 5 items the rows are (0,1), (2,3) and (4,
     * no right cell); the lone last row is added only because the size is odd and i is the final
     * index. An empty list gives no rows.
     */
    private ArrayList<V3ModelProductItem> createSoftRecommendItems(List<ModelProduct.Datum> recommendItems) {
        ArrayList<V3ModelProductItem> softItems = new ArrayList<>();
        V3ModelProductItem item = null;
        for (int i = 0; i < recommendItems.size(); i++) {
            ModelProduct.Datum datum = recommendItems.get(i);
            if (i % 2 == 0) {
                item = new V3ModelProductItem();
                item.datum_left = datum;
                if (recommendItems.size() % 2 == 1 && i == recommendItems.size() - 1) {
                    softItems.add(item);
                }
            } else {
                if (item != null) {
                    item.datum_right = datum;
                }
                softItems.add(item);
            }
        }
        return softItems;
    }

    /**
     * Format.format accepts the boxed long as epoch milliseconds. The day is computed in the
     * device's default time zone, so two devices can disagree near midnight.
     */
    private String getDateStr(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(time);
    }


    /**
     * An empty image URL means no pop-up and marks appState. Otherwise the image file's presence
     * decides the flow. A missing file (new campaign URL or cleared cache) resets the shown flags
     * and downloads first. An existing file is checked at once. In both branches a first launch
     * (appState false) shows nothing and only sets appState.
     */
    private void showPopPage(final ModelHome.AtUpShowVoEntity atUpShowVoEntity) {
        this.atUpShowVoEntity = atUpShowVoEntity;
        String imageUrl = atUpShowVoEntity.showPhotosAddress;
        if (TextUtils.isEmpty(imageUrl)) {
            L.e("********近期经济紧张，木有活动，无须弹层");
            AppConfig.getInstance().saveAppState(true);
        } else {
            L.e("********弹层图片网址：" + imageUrl + "\n" +
                    "********isShow:" + atUpShowVoEntity.isShow + "\n" +
                    "********frequency:" + atUpShowVoEntity.frequency + "\n" +
                    "********是否展示过:" + AppConfig.getInstance().hasShow + "\n" +
                    "********当前日期：" + currentDay + "\n" +
                    "********上次展示的日期:" + AppConfig.getInstance().lastShowDate);

            final String fileName = Utils.Md5Encrypt(imageUrl);
            file = new File(getView().getContext().getCacheDir() + "/" + fileName);
            if (!file.exists()) {
                // Clearing hasShow and lastShowDate makes a new image count as never shown, so
                // both frequency modes will let it appear.
                AppConfig.getInstance().setHasShow(false);
                AppConfig.getInstance().setLastShowDate("");
                L.e("*******和上次不是同一次活动,或者cache目录被清理了");
                J2WDownloadManager downloader = J2WHelper.getDownloader();

                // The download target dir comes from J2WHelper, while the field path above uses
                // the view context's cache dir; both use the same fileName.
                downloader.download(imageUrl, J2WHelper.getInstance().getCacheDir().toString(), fileName, new J2WDownloadListener() {
                    @Override
                    public void onDownloadProgress(int taskId, long total, long progress, int percent) {

                    }

                    // The same first-launch decision as the cached branch, deferred until the
                    // image has finished downloading.
                    @Override
                    public void onDownloadComplete(int taskId) {
                        if (AppConfig.getInstance().appState) {//非第一次登陆
                            L.e("*********非第一次登陆");
                            checkShow(atUpShowVoEntity);
                        } else {//第一次登陆
                            L.e("*********第一次登陆");
                            AppConfig.getInstance().saveAppState(true);
                        }
                    }

                    // A failure is only logged: nothing is shown, and because the file is still
                    // missing the next network load downloads again.
                    @Override
                    public void onDownloadFailed(int taskId, int error, String errorMessage) {

                        L.e("下载弹层图片文件失败：" + errorMessage);
                    }
                });

            } else {
                L.e("********和上次是同一种活动");


                if (AppConfig.getInstance().appState) {//非第一次登陆
                    L.e("*********非第一次登陆，检查服务器给的字段");

                    checkShow(atUpShowVoEntity);
                } else {//第一次登陆
                    L.e("*********第一次登陆，不弹");
                    AppConfig.getInstance().saveAppState(true);

                }

            }
        }
    }


    /**
     * Only isShow "0" goes on to the frequency check; "-1" and any other value show nothing.
     */
    public void checkShow(ModelHome.AtUpShowVoEntity atUpShowVoEntity) {
        String isShow = atUpShowVoEntity.isShow;
        switch (isShow) {
            case "-1":
//                不展示
                break;
            case "0":
                checkFrequence(atUpShowVoEntity.frequency);
                break;
        }
    }

    /**
     * 每次、当日首次
     */
    public void checkFrequence(String frequency) {
        // "0" calls showPop directly, which still requires hasShow to be false; "1" goes through
        // the daily check; "-1" and unknown values do nothing.
        switch (frequency) {
            case "-1":
//                不展示

                break;
            case "0"://每次
                showPop();
                break;
            case "1"://当日首次
                isSameDay();
                break;

        }
    }


    /**
     * Records today as the last show date, posts ShowPopwindowEvent with the cached file and
     * stored settings, then sets hasShow, so a repeat call without a reset shows nothing.
     */
    private void showPop() {
        if (!AppConfig.getInstance().hasShow) {
            AppConfig.getInstance().setLastShowDate(currentDay);
            J2WHelper.eventPost(new HomeEvent.ShowPopwindowEvent(file, atUpShowVoEntity));
            AppConfig.getInstance().setHasShow(true);
            L.e("----------执行展示动作，保存日期" + currentDay + "为上次打开弹层的日期");
        } else {
            L.e("----------已经展示过，不弹层");
        }

    }

    //当天是否和上次一样的日期
    private void isSameDay() {
        // A stored date that differs from currentDay clears hasShow so showPop will fire. On the
        // same day hasShow is forced true, which also blocks any later showPop call.
        if (!AppConfig.getInstance().lastShowDate.equals(currentDay)) {
            AppConfig.getInstance().setHasShow(false);
            showPop();
        } else {
            AppConfig.getInstance().setHasShow(true);
        }
    }



    /**
     * The city is selected and flagged changed before commit, then the action bar is redrawn from
     * the updated config.
     */
    @Override
    public void updateCity() {
        AppConfig.getInstance().selectLocationCity();
        AppConfig.getInstance().isChangeCity = true;
        AppConfig.getInstance().commit();
        getView().onActionBar();
    }


    /**
     * Copies the share and target fields into the bundle keys WebViewActivity reads. stateBanner
     * is set per caller: 4 for banners and the pop-up, 28 for tips, 32 for operation slots and 68
     * for mall links.
     */
    private void intent2WebView(String shareUrl, String shareRemark, String shareImg, String shareTitle, String bannerTitle, String skipContent, int stateBanner) {
        Bundle bundles = new Bundle();
        bundles.putString("BUNDLE_URL_SHARE_KEY", shareUrl);
        bundles.putString("BUNDLE_SHARECONTENT_KEY", shareRemark);
        bundles.putString("BUNDLE_SHAREICONURL_KEY", shareImg);
        bundles.putString("BUNDLE_TITLE_SHARE_KEY", shareTitle);
        bundles.putString("BUNDLE_TITLE_KEY", bannerTitle);
        bundles.putString("BUNDLE_URL_KEY", skipContent);
        bundles.putInt("BUNDLE_STATE", stateBanner);
        J2WHelper.intentTo(WebViewActivity.class, bundles);
    }



    /**
     * Anything that is not all digits shows a toast instead of opening the screen; the id goes in
     * as a long.
     */
    private void intent2BeauticianDetail(String skipContent) {
        if (!isNumeric(skipContent)) {
            J2WToast.show("数据有误！");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("beauticianId", Long.valueOf(skipContent));
        J2WHelper.intentTo(BeauticianDetailsVPActivity.class, bundle);

    }

    /**
     * The position indexes the tips list directly. The tip url is used both as the page to load
     * and as the share link, with state 28.
     */
    @Override
    public void initentWebViewTips(int position) {
        if (tips == null || tips.size() < 1) {
            return;
        }
        ModelHome.Tip tip = tips.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_URL_SHARE_KEY", tip.url);
        bundle.putString("BUNDLE_SHARECONTENT_KEY", tip.shareSubTitle);
        bundle.putString("BUNDLE_SHAREICONURL_KEY", tip.shareIconUrl);
        bundle.putString("BUNDLE_TITLE_SHARE_KEY", tip.title);
        bundle.putString("BUNDLE_URL_KEY", tip.url);
        bundle.putString("BUNDLE_TITLE_KEY", tip.navTitle);
        bundle.putInt("BUNDLE_STATE", 28);
        J2WHelper.intentTo(WebViewActivity.class, bundle);
    }


    /**
     * skipType is an int here: 0 web (state 4), 1 product detail, 2 beautician, 5 product list, 6
     * beauty-list event; other values do nothing.
     */
    @Override
    public void intentWebViewBannerPhoto(int position) {
        if (bannerPhotos == null || bannerPhotos.size() < 1) {
            return;
        }
        ModelHome.BannerPhoto bannerPhoto = bannerPhotos.get(position);
        switch (bannerPhoto.skipType) {
            case 0:
                intent2WebView(bannerPhoto.shareUrl, bannerPhoto.shareRemark, bannerPhoto.shareImg, bannerPhoto.shareTitle, bannerPhoto.bannerTitle, bannerPhoto.skipContent, 4);
                break;
            case 1:
                intent2V3ProductDetail(bannerPhoto.skipContent);
                break;
            case 2:
                //美容师
                intent2BeauticianDetail(bannerPhoto.skipContent);
                break;
            case 5:
                intentToItem(bannerPhoto.skipContent);
                break;
            case 6:
                J2WHelper.eventPost(new HomeEvent.LoadBeautyListFragment());
        }

    }

    /**
     * Routes a pop-up click using the settings stored by showPopPage. skipType is a string here
     * and adds "3" for login and "4" for AboutPwdActivity with dispatch_code 2; other values do
     * nothing.
     */
    @Override
    public void checkAtUpShowVo() {
        switch (atUpShowVoEntity.skipType) {
            case "0":
                intent2WebView(atUpShowVoEntity.shareUrl, atUpShowVoEntity.shareSubtitle, atUpShowVoEntity.shareIcon, atUpShowVoEntity.shareTitle, atUpShowVoEntity.bannerTitle, atUpShowVoEntity.skipContent, 4);
                break;
            case "1":
                intent2V3ProductDetail(atUpShowVoEntity.skipContent);
                break;
            case "2":
                intent2BeauticianDetail(atUpShowVoEntity.skipContent);
                break;
            case "3":
                J2WHelper.intentTo(LoginActivity.class);
                break;
            case "4":
                Bundle bundle1 = new Bundle();
                bundle1.putInt("dispatch_code", 2);
                J2WHelper.intentTo(AboutPwdActivity.class, bundle1);
                break;
            case "5":
                intentToItem(atUpShowVoEntity.skipContent);
                break;
            case "6":
                J2WHelper.eventPost(new HomeEvent.LoadBeautyListFragment());
                break;
        }
    }


    /**
     * These lists, like bannerPhotos, are filled by updateUI and read by the click handlers.
     */
    List<ModelHome.CategorysEntity> mCategorysEntity;
    List<ModelHome.OperationPosition> operationPositio;
    List<ModelHome.Tip> tips;
    List<ModelProduct.Datum> recommendItems;


    /**
     * The slot is found by matching its position field, not by list index; no match shows a toast.
     * For skipType 0, a URL containing one of the two mall prefixes is counted as a mall entry. A
     * logged-in user with stored mall info is registered asynchronously, and the page opens (state
     * 68) only on success. Otherwise the page opens directly with 68, and other URLs open with 32.
     */
    @Override
    public void initentWebViewOperation(int position) {
        if (operationPositio == null || operationPositio.size() < 1) {
            return;
        }
        ModelHome.OperationPosition operationPosition = null;
        for (ModelHome.OperationPosition item : operationPositio) {
            if (item.position == position) {
                operationPosition = item;
                break;
            }
        }
        if (operationPosition == null) {
            J2WToast.show("解析错误");
            return;
        }
        switch (operationPosition.skipType) {
            case 0:
                L.i("Url--->>" + operationPosition.skipContent);
                if (operationPosition.skipContent.contains("https://wap.koudaitong") || operationPosition.skipContent.contains("http://wap.koudaitong")) {
                    UmengUtils.uMengStatistics(J2WHelper.getScreenHelper().currentActivity(), "entrance", "商城");
                    //去口袋通购买
                    if (UserConfig.getInstance().userId > 0 && UserConfig.getInstance().getYouzanUserInfo() != null) {
                        YouzanUser user = new YouzanUser();  //实例化YouzanUser对象
                        YouzanLoginInfo.DataEntity infoEntity = UserConfig.getInstance().getYouzanUserInfo();
                        user.setUserId(infoEntity.userId);
                        user.setAvatar(infoEntity.avatar);
                        try {
                            // A non-numeric gender is logged and left unset, so registration still
                            // proceeds.
                            user.setGender(Integer.parseInt(infoEntity.gender));
                        } catch (NumberFormatException e) {
                            L.e("gender: " + infoEntity.gender);
                        }
                        user.setNickName(infoEntity.nickName);
                        user.setTelephone(infoEntity.telephone);
                        user.setUserName(infoEntity.userName);
                        // The anonymous callback can only capture a final local, and
                        // operationPosition is reassigned above.
                        final ModelHome.OperationPosition finalOperationPosition = operationPosition;
                        YouzanSDK.asyncRegisterUser(user, new OnRegister() {
                            @Override
                            public void onSuccess() {
                                //登录成功，显示商城页面
                                intent2WebView(finalOperationPosition.shareUrl, finalOperationPosition.shareRemark, finalOperationPosition.shareImg, finalOperationPosition.shareTitle, finalOperationPosition.title, finalOperationPosition.skipContent, 68);

                            }

                            @Override
                            public void onFailed(QueryError queryError) {
                                L.e(queryError.getMsg() + "错误码：" + queryError.getCode());
                            }
                        });
                    } else {
                        intent2WebView(operationPosition.shareUrl, operationPosition.shareRemark, operationPosition.shareImg, operationPosition.shareTitle, operationPosition.title, operationPosition.skipContent, 68);
                    }
                } else {
                    intent2WebView(operationPosition.shareUrl, operationPosition.shareRemark, operationPosition.shareImg, operationPosition.shareTitle, operationPosition.title, operationPosition.skipContent, 32);
                }
                break;
            case 1:
                intent2V3ProductDetail(operationPosition.skipContent);

                break;
            case 2:
                intent2BeauticianDetail(operationPosition.skipContent);
                break;
            case 5:
                intentToItem(operationPosition.skipContent);
                break;
            case 6:
                J2WHelper.eventPost(new HomeEvent.LoadBeautyListFragment());
                break;
        }
    }

    /**
     * Same digits-only guard as the beautician route; the id goes under "product_bundel_id" as a
     * long.
     */
    private void intent2V3ProductDetail(String detailId) {
        if (!isNumeric(detailId)) {
            J2WToast.show("数据有误！");
            return;
        }
        Bundle bundle6 = new Bundle();
        bundle6.putLong("product_bundel_id", Long.valueOf(detailId));
        J2WHelper.intentTo(V3ProductDetailsActivityNew.class, bundle6);
    }


    /**
     * The value goes to ProductActivity as an int under "PRODUCT_BUNDEL".
     */
    @Override
    public void intentToItem(String value) {
        if (!isNumeric(value)) {
            J2WToast.show("数据有误！");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("PRODUCT_BUNDEL", Integer.valueOf(value));
        J2WHelper.intentTo(ProductActivity.class, bundle);
    }


    /**
     * matches() requires the whole string to be one or more ASCII digits: "42" passes, while "",
     * "-3" and "12a" fail.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]+");
        return pattern.matcher(str).matches();
    }

}
