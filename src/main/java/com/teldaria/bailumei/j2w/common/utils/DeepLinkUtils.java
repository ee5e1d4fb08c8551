/*
 * Maps the path of an incoming deep-link Uri to an in-app screen, a home-screen event or a
 * background action. parsUrl records the entry source in the static mWhereFrom and hands the path
 * and Uri to parseString, whose switch matches exact path strings and calls one private intent2
 * helper per route. Helpers read query parameters through getParamValue and check the session
 * through UserConfig's userId. They then open an activity through J2WHelper.intentTo with a
 * Bundle, post a HomeEvent, or run blocking HTTP requests on J2WHelper's HTTP executor before
 * navigating. Most login-gated routes send logged-out users to LoginActivity with the original
 * deep link, and mWhereFrom must be set by parsUrl before a route that reads it.
 */
package com.teldaria.bailumei.j2w.common.utils;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.teldaria.bailumei.j2w.aboutpwd.AboutPwdActivity;
import com.teldaria.bailumei.j2w.accoutnbalance.AccountBalanceActivity;
import com.teldaria.bailumei.j2w.beautician.BeauticianDetailsVPActivity;
import com.teldaria.bailumei.j2w.beautician.SearchBeautyActivity;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.event.ProductEvent;
import com.teldaria.bailumei.j2w.common.event.UserEvent;
import com.teldaria.bailumei.j2w.common.http.HomeHttp;
import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.http.ProductHttp;
import com.teldaria.bailumei.j2w.common.http.WebHttp;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.model.ModelUserToken;
import com.teldaria.bailumei.j2w.common.toast.CustomToast;
import com.teldaria.bailumei.j2w.duiba.MyCreditActivity;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.home.model.ModelUnreadMessage;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.morecity.CityActivity;
import com.teldaria.bailumei.j2w.order.OrderDetailActivity;
import com.teldaria.bailumei.j2w.product.ProductActivity;
import com.teldaria.bailumei.j2w.product.V3ProductDetailsActivityNew;
import com.teldaria.bailumei.j2w.product.model.ModelProductNew;
import com.teldaria.bailumei.j2w.setup.SetUpActivity;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;
import com.teldaria.bailumei.j2w.userinfo.CouponActivity;
import com.teldaria.bailumei.j2w.userinfo.FeedBackActivity;
import com.teldaria.bailumei.j2w.userinfo.InvitationFrendsWayActivity;
import com.teldaria.bailumei.j2w.userinfo.MyFavoriteActivity;
import com.teldaria.bailumei.j2w.userinfo.UserInfoActivity;
import com.teldaria.bailumei.j2w.web.WebViewActivity;
import com.teldaria.bailumei.j2w.web.model.ModelDuiba;

import j2w.team.common.log.L;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 解析 deeplink 的 path，跳转到对应页面
 */


public class DeepLinkUtils {
    //默认
    public static final String INDEX_DEFOULT = "/";
    //首页
    public static final String INDEX = "/index";
    //cities
    public static final String CITIES = "/cities";
    //产品详情
    public static final String ITEMDETAIL = "/itemdetail";
    //工程师
    public static final String ENGINEERDETAIL = "/engineerdetail";
    //工程师列表
    public static final String ENGINEERLIST = "/engineerlist";
    //注册
    public static final String REGIST = "/regist";
    //美容
    public static final String FACIAL = "/facial";
    //健身
    public static final String BODYBUILDING = "/bodybuilding";
    //健康
    public static final String HEALTHY = "/healthy";
    //购买（预定和购买同一个处理流程）
    public static final String BUY = "/buy";
    //预定
    public static final String BOOKING = "/booking";
    //我的页面
    public final static String MY = "/my";
    //完善资料
    public final static String MY_INFO = "/my/info";
    //我的地址
    public final static String ADDRESS = "/address";
    //收藏的产品
    public final static String FAVORS = "/favors";

    //优惠券页面
    public final static String COUPONS = "/coupons";
    //邀请好友
    public final static String INVITE = "/invite";
    //不在详情打开收藏的产品，直接添加到收藏夹
    public final static String FAVOR = "/favor";
    //意见反馈
    public final static String FEEDBACK = "/feedback";

    //登入
    public static final String LOGIN = "/login";
    //注册   /regist
    public static final String LOGIN_SIGNUP = "/login/signup";
    //快速登入
    public static final String LOGIN_FAST = "/login/fast";
    //忘记密码
    public static final String LOGIN_RESET = "/login/reset";
    //退出
    public final static String LOGOUT = "/logout";

    //关于我们 静态页面
    public static final String SETTINGS_ABOUT = "/settings/about";
    //帮助
    public static final String SETTINGS_HELP = "/settings/help";
    //设置
    public static final String SETTINGS = "/settings";

    //账户余额
    public static final String RECHARGE = "/recharge";

    /**
     * Routes without labels: "/items" opens the product list chosen by c, "/item" the product
     * detail by id, "/item/materiel" a product web page by pid, "/BLM_myself" the my-info tab,
     * "/BLM_balance" the balance page and "/BLM_recharge" the recharge flow.
     */
    public static final String ITEMS = "/items";
    public static final String ITEM = "/item";
    public static final String BLM_MYSELF = "/BLM_myself";
    public static final String BLM_BALANCE = "/BLM_balance";
    public static final String BLM_RECHARGE = "/BLM_recharge";
    public static final String ITEM_MATERIEL = "/item/materiel";

    //理疗师列表
    public static final String ARTIFICERS_INDEX = "/artificers/index";
    //理疗师列表
    public static final String ARTIFICERS = "/artificers";
    //理疗师详情
    public static final String ARTIFICER = "/artificer";
    //理疗师搜索界面
    public static final String ARTIFICERS_SEARCH = "/artificers/search";

    //我的积分
    public static final String POINTS = "/points";
    /**
     * "/pointrules" opens the points-rule web page after fetching its address from the server.
     */
    public static final String POINTRULES = "/pointrules";
    //申请兑换
    public static final String RECHARGE_EXCHANGE = "/recharge/exchange";
    //优惠券兑换码页面
    public static final String COUPONS_EXCHANGE = "/coupons/exchange";
    //购买理疗吧
    public static final String RECHARGE_BYE = "/recharge/buy";


    //订单
    public static final String ORDERS = "/orders";
    //订单详情
    public static final String ORDER = "/order";
    //内部页面
    public static final String WEB = "/web";

    /**
     * Static and shared by every helper. Only parsUrl writes it, so a direct call to parseString
     * reuses the value left by the previous parsUrl call, or 0 before any call. intent2Orders,
     * intent2EngineerList, intent2BLM_Myself, intent2ArtificersIndex and intent2Artificers read it
     * to decide whether to pop the back stack down to HomeActvity.
     */
    private static int mWhereFrom;//0:首页面进入的deeplink；1：WebViewActivity；2:外部uri进入的deeplink


    /**
     * Entry point for a full Uri. whereFrom is stored before the null check, so even a null Uri
     * updates mWhereFrom. The result is false for null, otherwise whatever parseString returns for
     * the Uri's decoded path.
     */
    public static boolean parsUrl(final Uri url, int whereFrom) {
        mWhereFrom = whereFrom;
        if (url == null) {

            return false;
        }
        String path = url.getPath();
        return parseString(path, url);
    }

    /**
     * Matches the exact, case-sensitive path string, so "/my/info" opens the profile page but
     * "/my/info/" returns false. True means the path is a known route, even if the helper then
     * only shows a toast for a missing parameter; false means no route matched. path must be
     * non-null, since switching on a null String throws NullPointerException, and url must be
     * non-null for the log line and the helpers.
     */
    public static boolean parseString(String path, final Uri url) {
        L.e("path--------->" + path);
        L.e("url----------->" + url.toString());

        // Several paths share a helper: "/" and "/index" return home, "/regist" and
        // "/login/signup" open registration, "/my" and "/BLM_myself" the my-info tab, "/recharge"
        // and "/BLM_balance" the balance page, "/BLM_recharge" and "/recharge/buy" the recharge
        // flow, and "/engineerdetail" and "/artificer" the beautician detail. Each constant still
        // needs a distinct value, because Java rejects duplicate case labels.
        switch (path) {
            // 首页
            case INDEX_DEFOULT:
            case INDEX:
                intent2MainFragment();
                return true;
            case CITIES:
                intent2Citys();
                return true;
            case ITEMDETAIL:
                intent2ItemDetail(url);
                return true;
            case REGIST:
                intent2Regist();
                return true;
            case ENGINEERDETAIL:
                intent2EngineerDetail(url);
                return true;
            // 美容项目列表
            case FACIAL:
                // The flag passed to intentToProductList picks the category: 1 for facial, 2 for
                // bodybuilding, 3 for healthy. "/items" reaches the same method through its c
                // parameter.
                intentToProductList(1);
                return true;
            // 健身项目列表
            case BODYBUILDING:
                intentToProductList(2);
                return true;
            // 健康项目列表
            case HEALTHY:
                intentToProductList(3);
                return true;
            //预定购买
            case BOOKING:
            case BUY:
                return true;
            case ENGINEERLIST:
                intent2EngineerList();
                return true;
            case BLM_MYSELF:
                intent2BLM_Myself();
                return true;
            case BLM_BALANCE:
                intent2BLM_balance();
                return true;
            case BLM_RECHARGE:
                intent2BLM_recharge(url);
                return true;

            //设置
            case SETTINGS:
                intent2Settings(url);
                return true;
            //关于我们
            case SETTINGS_ABOUT:
                intent2SettingsAbout();
                return true;
            //帮助
            case SETTINGS_HELP:
                intent2SettingsHelp(url);
                return true;
            //登入
            case LOGIN:
                // A null value makes intent2Login send only key_toWhere 1, so the deep link is not
                // carried into login.
                intent2Login(null, null);
                return true;
            //注册
            case LOGIN_SIGNUP:
                intent2Regist();
                return true;
            //快速登入
            case LOGIN_FAST:
                intent2LoginFast();
                return true;
            case LOGIN_RESET:
                intent2LoginReset();
                return true;
            //理疗师详情
            case ARTIFICER:
                intent2EngineerDetail(url);
                return true;
            case ARTIFICERS:
                intent2Artificers(url);
                return true;
            //理疗师首页
            case ARTIFICERS_INDEX:
                intent2ArtificersIndex();
                return true;
            //商品查询列表
            case ITEMS:
                intent2Items(url);
                return true;
            case ITEM_MATERIEL:
                intent2ItemMateriel(url);
                return true;
            case ITEM:
                intent2Item(url);
                return true;
            case ORDERS:
                intent2Orders();
                return true;
            case ORDER:
                intent2Order(url);
                return true;
            case MY:
                intent2BLM_Myself();
                return true;
            case MY_INFO:
                intent2MyInfo(url);
                return true;
            case ADDRESS:
                intent2Address(url);
                return true;
            case FAVORS:
                intent2Favors(url);
                return true;
            case COUPONS:
                intent2Coupons(url);
                return true;
            case INVITE:
                intent2Invite(url);
                return true;
            case FEEDBACK:
                intent2FeedBack();
                return true;
            case RECHARGE:
                intent2BLM_balance();
                return true;
            //我的积分
            case POINTS:
                intent2Points(url);
                return true;
            //积分规则
            case POINTRULES:
                intent2PointRules(url);
                return true;
            //申请兑换
            case RECHARGE_EXCHANGE:
                intent2RechargeExchange(url);
                return true;
            //兑换券
            case COUPONS_EXCHANGE:
                intent2CouponsExchange(url);
                return true;
            case WEB:
                intent2Web(url);
                return true;
            case LOGOUT:
                intent2LogOut();
                return true;
            case ARTIFICERS_SEARCH:
                intent2ArtificersSearch();
                return true;
            case FAVOR:
                intent2Favor(url);
                return true;
            case RECHARGE_BYE:
                intent2BLM_recharge(url);
                return true;

        }

        return false;
    }


    /**
     * Pops every activity above HomeActvity, leaving the home screen on top.
     */
    private static void intent2MainFragment() {
        J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
    }

    /**
     * Logged-in users reach CouponActivity with deepling_flag 4. Others go to login with the
     * original Uri passed as keyDeeplink.
     */
    private static void intent2CouponsExchange(Uri url) {
        if (isLogin()) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("deepling_flag", 4);
            J2WHelper.intentTo(CouponActivity.class, mBundle);
        } else {
            intent2Login("from_deeplink", url);
        }
    }

    /**
     * Same login gate as coupon exchange, but opens AccountBalanceActivity with deepling_flag 2.
     */
    private static void intent2RechargeExchange(Uri url) {
        if (isLogin()) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("deepling_flag", 2);
            J2WHelper.intentTo(AccountBalanceActivity.class, mBundle);
        } else {
            intent2Login("from_deeplink", url);
        }
    }

    /**
     * Favors a product if needed, then shows the favorites list. getParamValue returns "" rather
     * than null, so the switch on t never sees null. A missing t goes to the default branch, which
     * behaves like "0".
     */
    private static void intent2Favor(final Uri url) {
        String t = getParamValue(url, "t");
        final String id = getParamValue(url, "id");
        final String commodityId = getParamValue(url, "commodityId");
        // id is always required, and commodityId is required unless t is "1", because only the
        // favoring branches parse it. Example: t=1&id=7 passes without commodityId, while t=0&id=7
        // fails and shows the toast.
        if (TextUtils.isEmpty(id) || (!"1".equals(t) && TextUtils.isEmpty(commodityId))) {
            J2WToast.show("ID不能为null！");
        } else {
            if (isLogin()) {
                Bundle mBundle = new Bundle();
                switch (t) {
                    case "0":
                        mBundle.putInt("deepling_flag", 0);
                        //如果没有收藏则先收藏，再显示我的收藏列表
                        J2WHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
                            @Override
                            public void run() {
                                boolean FavoritedFlag = isProductAlreadyFavored(Long.parseLong(id), Long.parseLong(commodityId));
                                //如果没有收藏
                                if (!FavoritedFlag) {
                                    // The favor request uses the product id alone; commodityId is
                                    // used only for the lookup above.
                                    favorProduct(Long.parseLong(id));
                                }
                                // intent2Favors reads t from the same Uri again and maps it to
                                // deepling_flag for MyFavoriteActivity.
                                intent2Favors(url);
                            }
                        });

                        break;
                    case "1":
                        mBundle.putInt("deepling_flag", 1);
                        break;
                    default:
                        mBundle.putInt("deepling_flag", 0);
                        //如果没有收藏则先收藏，再显示我的收藏列表
                        J2WHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
                            @Override
                            public void run() {

                                //如果没有收藏
                                if (!isProductAlreadyFavored(Long.parseLong(id), Long.parseLong(commodityId))){
                                    favorProduct(Long.parseLong(id));
                                }
                                intent2Favors(url);
                            }
                        });

                        break;
                }

            } else {
                intent2Login("from_deeplink", url);
            }
        }

    }

    /**
     * 判断该产品是否已经被收藏
     *
     * @param id
     * @param commodityId
     */
    private static boolean isProductAlreadyFavored(long id, long commodityId) {
        // Defaults to false, so a null response, a non-zero status or an empty data list all count
        // as not favored. Any of these makes the caller favor the product.
        boolean FavoritedFlag = false;
        ProductHttp mHttp = J2WHelper.initRestAdapter().create(ProductHttp.class);
        //查询产品详情
        ModelProductNew modelProjectDetail = mHttp.requestProjectDetailNew(id, commodityId);
        if (modelProjectDetail != null) {
            // Only the first data entry is inspected. alreadyCollected must be exactly "1" to
            // count as favored, so "0", null or any other text yields false.
            if (modelProjectDetail.status == 0 && modelProjectDetail.data.size() >= 1) {
                String alreadyCollected = modelProjectDetail.data.get(0).alreadyCollected;
                FavoritedFlag = "1".equals(alreadyCollected);

            } else {
                // A failed status shows the server's message and still returns false.
                J2WToast.show(modelProjectDetail.msg);
            }
        }
        return FavoritedFlag;
    }

    /**
     * 收藏该产品
     *
     * @param id
     */
    private static void favorProduct(long id) {
        ProductHttp mHttp = J2WHelper.initRestAdapter().create(ProductHttp.class);
        // Synchronous request. baseModel is read directly, so postFavorite must return a non-null
        // model here.
        BaseModel baseModel = mHttp.postFavorite(id);
        if (baseModel.status == 0) {
            // ProductFavoriteEvent with value 1 is posted only when status 0 comes with this exact
            // message text. A status of 0 with any other message still shows that message but
            // posts no event.
            if (baseModel.msg.equals("收藏成功")) {
                J2WHelper.eventPost(new ProductEvent.ProductFavoriteEvent(1));
            }
            CustomToast.getInstance().show(baseModel.msg);

        } else {
            J2WToast.show(baseModel.msg);
        }
    }


    private static void intent2ArtificersSearch() {
        J2WHelper.intentTo(SearchBeautyActivity.class);

    }

    /**
     * Requires id and passes it as beauticianId to BeauticianDetailsVPActivity, with
     * fromBeautyList and isDeepLink both true.
     */
    private static void intent2Booking(Uri url) {
        String id = getParamValue(url, "id");
        if (TextUtils.isEmpty(id)) {
            J2WToast.show("美容师ID错误！");
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putLong("beauticianId", Long.parseLong(id));
            mBundle.putBoolean("fromBeautyList", true);
            mBundle.putBoolean("isDeepLink", true);
            J2WHelper.intentTo(BeauticianDetailsVPActivity.class, mBundle);
        }
    }

    /**
     * Opens ProductActivity in mode 5 (PRODUCT_BUNDEL) with the id as product_bundel_id.
     * Non-numeric ids throw in Long.parseLong.
     */
    private static void intent2Buy(Uri url) {
        String id = getParamValue(url, "id");
        if (TextUtils.isEmpty(id)) {
            J2WToast.show("项目ID错误！");
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putInt("PRODUCT_BUNDEL", 5);
            mBundle.putLong("product_bundel_id", Long.parseLong(id));
            J2WHelper.intentTo(ProductActivity.class, mBundle);
        }
    }

    private static void intent2LogOut() {
        if (isLogin()) {
            // The logout runs on the HTTP executor because loginoutUser is a blocking request that
            // sends the current lgCode as tokenId.
            J2WHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    MyInfoHttp http = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
                    ModelUserToken model = new ModelUserToken();
                    model.tokenId = UserConfig.getInstance().lgCode;
                    try {
                        http.loginoutUser(model);
                    } catch (Exception e) {
                        // The server call's result is ignored; the local logout follows even if it fails.
                        L.e("logout: " + e.getMessage());
                    }
                    // Local session state is cleared after the server call returns or fails, and
                    // before any event is posted.
                    UserConfig.getInstance().logout();
                    //发送退出登录事件
                    J2WHelper.eventPost(new HomeEvent.LogoutEvent());
                    // A CouponEvent with couponCount 0 follows the logout event. The stack is then
                    // popped back to HomeActvity.
                    UserEvent.CouponEvent couponEvent = new UserEvent.CouponEvent();
                    couponEvent.couponCount = 0;
                    J2WHelper.eventPost(couponEvent);
                    J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
                }
            });
        } else {
            // With no session there is nothing to log out, so the user is sent to plain login.
            intent2Login(null, null);
        }
    }

    /**
     * 访问某个web页面
     */
    public static void intent2Web(Uri url) {
        // The target comes from the url parameter, which getQueryParameter has already
        // percent-decoded once.
        final String webUrl = getParamValue(url, "url");
        if (TextUtils.isEmpty(webUrl)) {
            J2WToast.show("访问地址不能为null！");
        } else {
            final String requestUrl = Uri.decode(webUrl);
            final String isLogin = getParamValue(url, "login");
            // login is "" when absent, so the switch never sees null. Only "1" diverts to
            // LoginActivity with the deep link kept, and it does so without checking the current
            // session. "0", an empty value or anything else opens WebViewActivity with
            // BUNDLE_STATE 52.
            switch (isLogin) {
                case "0":
                    Bundle mBundle = new Bundle();
                    mBundle.putString("BUNDLE_URL_KEY", requestUrl);
                    mBundle.putInt("BUNDLE_STATE", 52);
                    J2WHelper.intentTo(WebViewActivity.class, mBundle);

                    break;
                case "1":
                    intent2Login("from_deeplink", url);
                    break;
                default:
                    Bundle mBundle1 = new Bundle();
                    mBundle1.putString("BUNDLE_URL_KEY", requestUrl);
                    mBundle1.putInt("BUNDLE_STATE", 52);
                    J2WHelper.intentTo(WebViewActivity.class, mBundle1);
                    break;
            }

        }
    }


    private static void intent2PointRules(Uri url) {
        if (isLogin()) {
            // The rule address is not in the deep link. It is fetched from the server by userId on
            // the HTTP executor before the page can open.
            J2WHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    WebHttp mHttp = J2WHelper.initRestAdapter().create(WebHttp.class);
                    ModelDuiba modelDuiba = mHttp.getDuibaData(UserConfig.getInstance().userId);
                    if (modelDuiba == null) {
                        J2WToast.show("网络异常");
                    } else {
                        if (modelDuiba.status == 0) {
                            // On status 0 only the first data entry is used. Its pointRuleUrl is
                            // cached in UserConfig.ruleUrl and opened in WebViewActivity with
                            // BUNDLE_STATE 48.
                            ModelDuiba.DataEntity tmpDate = modelDuiba.data.get(0);
                            UserConfig.getInstance().ruleUrl = tmpDate.pointRuleUrl;
                            Bundle mBundle = new Bundle();
                            mBundle.putString("BUNDLE_URL_KEY", tmpDate.pointRuleUrl);
                            mBundle.putInt("BUNDLE_STATE", 48);
                            J2WHelper.intentTo(WebViewActivity.class, mBundle);
                        } else {
                            J2WToast.show(modelDuiba.msg);

                        }
                    }
                }
            });

        } else {
            intent2Login("from_deeplink", url);
        }
    }

    private static void intent2Points(Uri url) {
        // Captures the whole raw query of the deep link, still percent-encoded. For
        // .../points?t=1&url=x it is "t=1&url=x". loadingDuibaData decodes it and passes it on as
        // inUrl.
        final String targetUrl = url.getEncodedQuery();
        if (isLogin()) {
            // The service proxy is created on the calling thread and used inside the runnable,
            // which makes the blocking unread-message request.
            final HomeHttp mHttp = J2WHelper.initRestAdapter().create(HomeHttp.class);
            J2WHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    ModelUnreadMessage model = mHttp.getUnreadMessage();
                    // A null response does nothing at all. A non-zero status shows its message and
                    // stops.
                    if (model != null) {
                        if (model.status != 0) {
                            J2WToast.show(model.msg);
                            return;
                        }
                        // pointShoppingType from the first data entry chooses which points page
                        // loadingDuibaData opens.
                        int pointShoppingType = model.data.get(0).pointShoppingType;
                        loadingDuibaData(pointShoppingType, targetUrl);

                    }

                }
            });
        } else {
            intent2Login("from_deeplink", url);
        }

    }


    /**
     * Opens the points shop for pointType 1 and a score web page for every other value. The type-1
     * branch makes a blocking request, which is why intent2Points calls this from the HTTP
     * executor.
     */
    public static void loadingDuibaData(int pointType, final String targetUrl) {
        switch (pointType) {
            case 1:
                WebHttp mHttp = J2WHelper.initRestAdapter().create(WebHttp.class);
                ModelDuiba modelDuiba = mHttp.getDuibaData(UserConfig.getInstance().userId);
                if (modelDuiba == null) {
                    J2WToast.show("网络异常");
                } else {
                    // Status -4003 sends the user to LoginActivity with whereFrom FROM_USERINFO
                    // instead of opening the shop. Other non-zero statuses only show the server
                    // message.
                    if (modelDuiba.status == -4003) {
                        Bundle bundle = new Bundle();
                        bundle.putString("whereFrom", "FROM_USERINFO");
                        J2WHelper.intentTo(LoginActivity.class, bundle);
                    } else if (modelDuiba.status == 0) {
                        ModelDuiba.DataEntity tmpDate = modelDuiba.data.get(0);
                        Bundle mBundle = new Bundle();
                        // MyCreditActivity receives fixed nav and title colors plus the shop url
                        // and rule url from the first data entry. It gets inUrl only when the
                        // caller passed a non-empty target.
                        mBundle.putString("navColor", "#ffffff");
                        mBundle.putString("titleColor", "#61c1bd");
                        mBundle.putString("url", tmpDate.url);
                        mBundle.putString("ruleUrl", tmpDate.pointRuleUrl);
                        if (!TextUtils.isEmpty(targetUrl)) {
                            String decode = Uri.decode(targetUrl);
                            mBundle.putString("inUrl", decode);
                        }

                        // The rule address is cached in UserConfig here as well, matching
                        // intent2PointRules.
                        UserConfig.getInstance().ruleUrl = tmpDate.pointRuleUrl;
                        J2WHelper.intentTo(MyCreditActivity.class, mBundle);
                    } else {
                        J2WToast.show(modelDuiba.msg);
                    }
                }

                break;
            default:
                // Every type other than 1, including 0 and unknown values, opens this fixed path
                // under the current base URL with BUNDLE_STATE 16.
                final String webUrl = UrlUtils.getCurrentUrl() + "/blm/user/score";
                Bundle mBundle = new Bundle();
                mBundle.putString("BUNDLE_URL_KEY", webUrl);
                mBundle.putInt("BUNDLE_STATE", 16);
                J2WHelper.intentTo(WebViewActivity.class, mBundle);

                break;
        }
    }

    private static void intent2FeedBack() {
        J2WHelper.intentTo(FeedBackActivity.class);
    }


    /**
     * Login-gated like the other user pages. No extras are passed to InvitationFrendsWayActivity.
     */
    private static void intent2Invite(Uri url) {
        if (isLogin()) {
            J2WHelper.intentTo(InvitationFrendsWayActivity.class);
        } else {
            intent2Login("from_deeplink", url);
        }
    }


    private static void intent2Coupons(Uri url) {
        if (isLogin()) {
            J2WHelper.intentTo(CouponActivity.class);
        } else {
            intent2Login("from_deeplink", url);
        }
    }


    /**
     * Called from parseString for "/favors" and from intent2Favor's background runnable, and it
     * checks the session again in both cases. t "1" gives deepling_flag 1; "0", empty or any other
     * value gives 0.
     */
    private static void intent2Favors(Uri url) {
        String t = getParamValue(url, "t");
        if (isLogin()) {
            Bundle mBundle = new Bundle();
            switch (t) {
                case "0":
                    mBundle.putInt("deepling_flag", 0);
                    break;
                case "1":
                    mBundle.putInt("deepling_flag", 1);
                    break;
                default:
                    mBundle.putInt("deepling_flag", 0);
                    break;
            }
            J2WHelper.intentTo(MyFavoriteActivity.class, mBundle);
        } else {
            intent2Login("from_deeplink", url);
        }
    }

    private static void intent2Address(Uri url) {
        if (isLogin()) {
            J2WHelper.intentTo(AddressActivity.class);
        } else {
            intent2Login("from_deeplink", url);
        }
    }

    /**
     * INTENT_BUNDLE_STATE 4 is passed to UserInfoActivity for the "/my/info" route.
     */
    private static void intent2MyInfo(Uri url) {
        if (isLogin()) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("INTENT_BUNDLE_STATE", 4);
            J2WHelper.intentTo(UserInfoActivity.class, mBundle);

        } else {
            intent2Login("from_deeplink", url);
        }
    }

    /**
     * The order id is checked before the session, so a missing id shows a toast even to logged-out
     * users. The id stays a String in the bundle.
     */
    private static void intent2Order(Uri url) {
        final String id = getParamValue(url, "id");
        if (TextUtils.isEmpty(id)) {
            J2WToast.show("订单ID错误！");
        } else {
            if (isLogin()) {
                final Bundle mBundle = new Bundle();
                mBundle.putString("orderId", id);
                J2WHelper.intentTo(OrderDetailActivity.class, mBundle);

            } else {
                intent2Login("from_deeplink", url);
            }
        }

    }

    /**
     * LoadOrderFragment is posted both before and after the pop. Popping happens only for
     * mWhereFrom 0 and 2, so from WebViewActivity (1) the stack is left as is.
     */
    private static void intent2Orders() {
        J2WHelper.eventPost(new HomeEvent.LoadOrderFragment());
        switch (mWhereFrom) {
            case 0:
                J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
                break;
            case 2:
                J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
                break;
        }
        J2WHelper.eventPost(new HomeEvent.LoadOrderFragment());
    }

    /**
     * The id is parsed with Integer.parseInt and then widened to long, so it must fit in an int.
     * "12" becomes 12L, while a value above 2147483647 or non-digits throws NumberFormatException.
     */
    private static void intent2Item(Uri url) {
        String detailId = getParamValue(url, "id");
        if (TextUtils.isEmpty(detailId)) {
            J2WToast.show("项目ID错误！");
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putLong("product_bundel_id", Integer.parseInt(detailId));
            J2WHelper.intentTo(V3ProductDetailsActivityNew.class, mBundle);
        }
    }


    private static void intent2ItemMateriel(Uri url) {
        String pid = getParamValue(url, "pid");
        if (TextUtils.isEmpty(pid)) {
            J2WToast.show("产品ID错误！");
        } else {
            // pid is inserted through %s without encoding. With pid=42 the address is the base URL
            // followed by blm/open/all/products/productDetail?productId=42, opened with
            // BUNDLE_STATE 8.
            final String webUrl = String.format(UrlUtils.getCurrentUrl() + "blm/open/all/products/productDetail?productId=%s", pid);
            Bundle mBundle = new Bundle();
            mBundle.putString("BUNDLE_URL_KEY", webUrl);
            mBundle.putInt("BUNDLE_STATE", 8);
            J2WHelper.intentTo(WebViewActivity.class, mBundle);
        }

    }


    private static void intent2Items(Uri url) {
        // c selects the product category and defaults to "1", so c=3 opens the same list as
        // "/healthy". Integer.valueOf throws for a non-numeric c.
        String c = getParamValue(url, "c");
        if (TextUtils.isEmpty(c)) {
            c = "1";
        }
        intentToProductList(Integer.valueOf(c));

    }


    /**
     * Only entry from the home page (0) pops the stack. The beauty-list event is posted whatever
     * the source.
     */
    private static void intent2ArtificersIndex() {
        if (mWhereFrom == 0) {
            J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
        }
        J2WHelper.eventPost(new HomeEvent.LoadBeautyListFragment());
    }

    private static void intent2Artificers(Uri url) {
        if (mWhereFrom == 0) {
            J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
        }
        // When present, t becomes the event's categoryId and must be numeric. An empty t leaves
        // the event's default category.
        String t = getParamValue(url, "t");
        HomeEvent.LoadBeautyListFragment loadOrderFragment = new HomeEvent.LoadBeautyListFragment();
        if(!TextUtils.isEmpty(t)) {
            loadOrderFragment.categoryId = Integer.parseInt(t);
        }
        J2WHelper.eventPost(loadOrderFragment);

    }


    /**
     * 进入重设密码页
     *
     */
    private static void intent2LoginReset() {
        // AboutPwdActivity serves two flows: dispatch_code 3 here for password reset, and 2 in
        // intent2Regist for registration.
        Bundle mBundle = new Bundle();
        mBundle.putInt("dispatch_code", 3);
        J2WHelper.intentTo(AboutPwdActivity.class, mBundle);
    }

    /**
     * 进入快速登陆页
     *
     */
    private static void intent2LoginFast() {
        // key_toWhere 2 selects fast login, while intent2Login's plain branch sends 1.
        Bundle mBundle = new Bundle();
        mBundle.putInt("key_toWhere", 2);
        J2WHelper.intentTo(LoginActivity.class, mBundle);
    }


    /**
     * 进入帮助网页
     */
    private static void intent2SettingsHelp(Uri url) {
        // Help needs a session. Its page address comes from AppConfig, not from the deep link, and
        // opens with BUNDLE_STATE 36.
        if (isLogin()) {
            Bundle mBundle = new Bundle();
            mBundle.putString("BUNDLE_URL_KEY", AppConfig.getInstance().getUseHelpUrl());
            mBundle.putInt("BUNDLE_STATE", 36);
            J2WHelper.intentTo(WebViewActivity.class, mBundle);
        } else {
            intent2Login("from_deeplink", url);
        }
    }

    /**
     * 进入关于网页
     *
     */
    private static void intent2SettingsAbout() {
        // Unlike help, the about page needs no login. Its address is fixed under the current base
        // URL and opens with BUNDLE_STATE 24.
        Bundle mBundle = new Bundle();
        String url = UrlUtils.getCurrentUrl() + "/coupon/open/pg/story";
        mBundle.putString("BUNDLE_URL_KEY", url);
        mBundle.putInt("BUNDLE_STATE", 24);
        J2WHelper.intentTo(WebViewActivity.class, mBundle);
    }

    private static void intent2Settings(Uri url) {
        if (isLogin()) {
            J2WHelper.intentTo(SetUpActivity.class);
        } else {
            intent2Login("from_deeplink", url);
        }
    }


    /**
     * 进入City
     *
     */
    private static void intent2Citys() {
        J2WHelper.intentTo(CityActivity.class);
    }

    /**
     * 进入注册页
     *
     */
    private static void intent2Regist() {
        Bundle mBundle = new Bundle();
        mBundle.putInt("dispatch_code", 2);
        J2WHelper.intentTo(AboutPwdActivity.class, mBundle);
    }


    /**
     * 进入产品详情页
     *
     */
    private static void intent2ItemDetail(Uri url) {
        long projectid;
        // id takes priority over detailId, so ?id=5&detailId=9 opens product 5. With neither
        // present the method returns silently, without a toast.
        if (!TextUtils.isEmpty(getParamValue(url, "id"))) {
            projectid = Long.valueOf(getParamValue(url, "id"));
        } else if (!TextUtils.isEmpty(getParamValue(url, "detailId"))) {
            projectid = Long.valueOf(getParamValue(url, "detailId"));
        } else {
            return;
        }
        // The analytics event is recorded only after a product id was found.
        UmengUtils.uMengStatistics(J2WHelper.getInstance(), "productInfo", "产品详情");
        Bundle mBundle = new Bundle();
        mBundle.putLong("product_bundel_id", projectid);
        J2WHelper.intentTo(V3ProductDetailsActivityNew.class, mBundle);
    }

    /**
     * 进入工程师详情页
     *
     */
    private static void intent2EngineerDetail(Uri url) {
        long beauticianId;
        // engineerId takes priority over id. Unlike intent2ItemDetail, a missing id shows a toast.
        // Serves both "/engineerdetail" and "/artificer".
        if (!TextUtils.isEmpty(getParamValue(url, "engineerId"))) {
            beauticianId = Long.valueOf(getParamValue(url, "engineerId"));
        } else if (!TextUtils.isEmpty(getParamValue(url, "id"))) {
            beauticianId = Long.valueOf(getParamValue(url, "id"));
        } else {
            J2WToast.show("美容师ID不存在");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("beauticianId", beauticianId);
        J2WHelper.intentTo(BeauticianDetailsVPActivity.class, bundle);
    }


    private static void intent2EngineerList() {
        // Pops to HomeActvity for sources 0 and 2. From WebViewActivity the stack is kept and only
        // the event is posted.
        switch (mWhereFrom) {
            case 0:
                J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
                break;
            case 2:
                J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
                break;
        }
        J2WHelper.eventPost(new HomeEvent.LoadBeautyListFragment());
    }


    private static void intent2BLM_Myself() {
        // Each of the three known sources posts LoadMyInfoFragment, with a pop first for 0 and 2.
        // Any other mWhereFrom value does nothing.
        switch (mWhereFrom) {
            case 0:
                J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
                J2WHelper.eventPost(new HomeEvent.LoadMyInfoFragment());
                break;
            case 1:
                J2WHelper.eventPost(new HomeEvent.LoadMyInfoFragment());
                break;
            case 2:
                J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
                J2WHelper.eventPost(new HomeEvent.LoadMyInfoFragment());
                break;
        }
    }


    /**
     * Logged-out users go to LoginActivity with whereFrom fromWebViewToAccountBalanceActivity
     * rather than the deep link, so the original Uri is not carried.
     */
    private static void intent2BLM_balance() {
        if (isLogin()) {
            J2WHelper.intentTo(AccountBalanceActivity.class);
        } else {

            Bundle mBundle = new Bundle();
            mBundle.putString("whereFrom", "fromWebViewToAccountBalanceActivity");
            J2WHelper.intentTo(LoginActivity.class, mBundle);
        }
    }


    private static void intent2BLM_recharge(Uri url) {
        int productId;
        // productId takes priority over id and is parsed as an int. The same bundle goes to
        // AccountBalanceActivity or, for logged-out users, to LoginActivity with whereFrom added,
        // so login also receives the product id.
        if (!TextUtils.isEmpty(getParamValue(url, "productId"))) {
            productId = Integer.valueOf(getParamValue(url, "productId"));
        } else if (!TextUtils.isEmpty(getParamValue(url, "id"))) {
            productId = Integer.valueOf(getParamValue(url, "id"));
        } else {
            J2WToast.show("产品Id不存在!");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("productId", productId);
        if (isLogin()) {
            J2WHelper.intentTo(AccountBalanceActivity.class, bundle);
        } else {
            bundle.putString("whereFrom", "fromWebViewToAccountBalanceActivity");
            J2WHelper.intentTo(LoginActivity.class, bundle);
        }
    }

    private static boolean isLogin() {
        // A userId of 0 or less counts as logged out.
        return UserConfig.getInstance().userId > 0;
    }

    /**
     * With an empty or null value only key_toWhere 1 is sent and url is ignored, so url may be
     * null there. With a value, url must be non-null, because its toString becomes keyDeeplink.
     */
    private static void intent2Login(String value, Uri url) {
        Bundle mBundle = new Bundle();
        if (TextUtils.isEmpty(value)) {
            mBundle = new Bundle();
            mBundle.putInt("key_toWhere", 1);
            J2WHelper.intentTo(LoginActivity.class, mBundle);
        } else {
            mBundle.putString("whereFrom", value);
            mBundle.putString("keyDeeplink", url.toString());
            J2WHelper.intentTo(LoginActivity.class, mBundle);
        }


    }

    /**
     * PRODUCT_BUNDEL selects the ProductActivity mode: 1 to 3 from the category routes, 5 from
     * intent2Buy.
     */
    private static void intentToProductList(int flag) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("PRODUCT_BUNDEL", flag);
        J2WHelper.intentTo(ProductActivity.class, mBundle);
    }


    /**
     * Turns a missing or empty query parameter into "", so callers can switch on the result or
     * test it with TextUtils.isEmpty without null checks. Values come back percent-decoded by
     * getQueryParameter.
     */
    private static String getParamValue(Uri uri, String key) {
        String queryParameter = uri.getQueryParameter(key);
        return TextUtils.isEmpty(queryParameter) ? "" : uri.getQueryParameter(key);
    }


}
