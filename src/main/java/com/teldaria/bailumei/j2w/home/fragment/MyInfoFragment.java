/*
 * Shows the personal-center screen: the user name and avatar from UserConfig, the account balance,
 * the coupon badge, the points, and a personal-archive row that may be hidden. Each onResume
 * redraws the name and avatar from local data and asks the presenter for unread-message data. The
 * reply comes back through getUnreadMessage, which stores the score, the points-shop type and the
 * archive URL, posts a CouponHomeEvent and updates the badges. Coupon and score text can also
 * change later through a CouponEvent from the event bus. The archive and score rows read mineUrl
 * and pointShoppingType, so their behaviour depends on an earlier getUnreadMessage call.
 */
package com.teldaria.bailumei.j2w.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.accoutnbalance.AccountBalanceActivity;
import com.teldaria.bailumei.j2w.common.event.UserEvent;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.home.model.ModelUnreadMessage;
import com.teldaria.bailumei.j2w.home.presenter.IMyInfoPresenter;
import com.teldaria.bailumei.j2w.home.presenter.MyInfoPresenter;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;
import com.teldaria.bailumei.j2w.userinfo.CouponActivity;
import com.teldaria.bailumei.j2w.userinfo.FeedBackActivity;
import com.teldaria.bailumei.j2w.userinfo.MyFavoriteActivity;
import com.teldaria.bailumei.j2w.userinfo.UserInfoActivity;
import com.teldaria.bailumei.j2w.web.WebViewActivity;

import j2w.team.common.log.L;
import j2w.team.common.widget.materialWidget.LRelativeLayout;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import org.apache.commons.lang.StringUtils;

/**
 * The Presenter annotation names MyInfoPresenter as the object behind getPresenter(), which is
 * typed here as IMyInfoPresenter.
 */
@Presenter(MyInfoPresenter.class)
public class MyInfoFragment extends J2WFragment<IMyInfoPresenter> implements IMyInfoFragment {

    @InjectView(R.id.user_name)
    TextView tv_userName; // 用户名

    @InjectView(R.id.user_avatar)
    SelectableRoundedImageView im_avatar; // 用户头像

    @InjectView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @InjectView(R.id.tv_score)
    TextView tvScore;
    @InjectView(R.id.tv_coupon)
    TextView tvCoupon;
    @InjectView(R.id.tv_money_desc)
    TextView tv_money_desc; // 我的账户金额
    @InjectView(R.id.tv_mine_count)
    TextView tv_mine_count; // 我的档案未读标记
    @InjectView(R.id.mine_layout)
    LRelativeLayout mine_layout; // 我的档案item
    @InjectView(R.id.iv_mine_line)
    ImageView iv_mine_line; // 分割线
    /**
     * Archive page URL taken from the latest unread-message reply; it stays null until
     * getUnreadMessage runs, and the archive row passes it to the web screen as it is.
     */
    private String mineUrl;

    @Override
    public int layoutId() {
        return R.layout.layout_my_info;
    }

    @Override
    public boolean isOpenEventBus() {
        // Returning true opts this fragment into the event bus, which the onEvent(CouponEvent)
        // handler below depends on.
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // No loading state is kept here; content is shown at once, and the fields are filled in
        // onResume.
        showContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The name and avatar are read again on every resume, so changes made on the user-info
        // screen appear when the user comes back. The unread-message request that follows updates
        // the balance, coupons, score and archive state once its reply arrives through
        // getUnreadMessage.
        initUserinfo();
        getPresenter().getUnreadMessage();
    }


    /**
     * 初始化首页的 个人信息
     */
    void initUserinfo() {
        String userName = UserConfig.getInstance().userName;
        // A null or empty stored name falls back to the username_tip string resource.
        if (StringUtils.isEmpty(userName)) {
            userName = getString(R.string.username_tip);
        }
        tv_userName.setText(userName);
        /** 用户头像 */
        im_avatar.setScaleType(ImageView.ScaleType.FIT_XY);
        // setOval(true) draws the avatar as an oval. The Picasso load below passes an empty string
        // to UrlUtils.getCurrentImgUrl when headPic is empty, and it shows icon_default_header
        // both while loading and on error.
        im_avatar.setOval(true);
        // 加载用户头像
        J2WHelper
                .getPicassoHelper()
                .load(UrlUtils.getCurrentImgUrl(StringUtils.isEmpty(UserConfig
                        .getInstance().headPic) ? ""
                        : UserConfig.getInstance().headPic))
                .placeholder(R.drawable.icon_default_header)
                .error(R.drawable.icon_default_header).into(im_avatar);
    }

    @Override
    public void getUnreadMessage(ModelUnreadMessage modelNoticeMessage) {
        // Expects data to hold at least one element and myArchive to be non-null; only the first
        // element is ever used.
        ModelUnreadMessage.UnreadMessage unreadMessage = modelNoticeMessage.data.get(0);
        // The score is copied into the shared UserConfig singleton, not just shown here.
        UserConfig.getInstance().bonusScore = unreadMessage.score;
        // Kept for the score row, which passes it to loadingDuibaData when tapped.
        pointShoppingType = unreadMessage.pointShoppingType;
        tv_money_desc.setText(unreadMessage.balance);
        mineUrl = unreadMessage.myArchive.myArchiveUrl;
        ModelUnreadMessage.UnreadMessage.MyArchiveEntity myArchive = unreadMessage.myArchive;
        // The same coupon count and archive flags go out in a CouponHomeEvent before this fragment
        // updates its own views, so other subscribers get the same values.
        UserEvent.CouponHomeEvent couponHomeEvent = new UserEvent.CouponHomeEvent();
        couponHomeEvent.couponCount = unreadMessage.coupon;
        couponHomeEvent.myArchiveReadType = myArchive.myArchiveReadType;
        couponHomeEvent.myArchiveType = myArchive.myArchiveType;
        J2WHelper.eventPost(couponHomeEvent);
        showCouponCount(unreadMessage.coupon, unreadMessage.score);
        showMyInfoState(myArchive.myArchiveReadType, myArchive.myArchiveType);
    }


    /**
     * @param myArchiveReadType 为 1 时显示未读标记
     * @param myArchiveType     是否显示我的档案的item
     */
    private void showMyInfoState(int myArchiveReadType, int myArchiveType) {
        // A myArchiveType of 1 shows the archive row and its divider together; any other value
        // hides both with GONE, so they take no space in the layout.
        if (myArchiveType == 1) {
            mine_layout.setVisibility(View.VISIBLE);
            iv_mine_line.setVisibility(View.VISIBLE);
        } else {
            mine_layout.setVisibility(View.GONE);
            iv_mine_line.setVisibility(View.GONE);
        }
        //显示我的档案未读标记
        if (myArchiveReadType == 1) {
            // The unread marker depends only on myArchiveReadType, separate from the
            // row-visibility check above.
            tv_mine_count.setVisibility(View.VISIBLE);
        } else {
            tv_mine_count.setVisibility(View.GONE);
        }
    }

    /**
     * When yhqState is on, tvCoupon acts as a numeric badge and tvCouponCount is hidden: a count
     * of 0 hides the badge, 5 shows "5", and 150 shows "99+". When it is off, both views are shown
     * and tvCoupon holds an invite-friends prompt instead of a number. In both cases the score is
     * cut to an int for display, so 12.9 shows as "12".
     */
    private void showCouponCount(int count, double bonusScore) {
        if (AppConfig.getInstance().yhqState) {
            tvCouponCount.setVisibility(View.GONE);
            tvCoupon.setVisibility(View.VISIBLE);
            if (count != 0) {
                String s;
                if (count > 99) {
                    s = "99+";
                } else {
                    s = String.valueOf(count);
                }
                tvCoupon.setText(s);
            } else {
                tvCoupon.setVisibility(View.GONE);
            }
        } else {
            tvCouponCount.setVisibility(View.VISIBLE);
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText("邀请好友抢优惠券");
        }

        tvScore.setText(String.valueOf((int) bonusScore));
    }

    /**
     * Event-bus handler that redraws only the coupon and score views from a CouponEvent. It leaves
     * UserConfig and the archive state untouched.
     */
    public void onEvent(UserEvent.CouponEvent couponEvent) {
        int count = couponEvent.couponCount;
        double bonusScore = couponEvent.bonusScore;
        showCouponCount(count, bonusScore);
    }

    /**
     * Stays 0 until the first getUnreadMessage reply sets it.
     */
    int pointShoppingType;

    /**
     * A single handler for all eight rows listed in OnClick, connected through the view injector;
     * it branches on the clicked view's id.
     */
    @Override
    @OnClick({R.id.mymoney_layout, R.id.mine_layout,
            R.id.address_layout, R.id.favorite_layout, R.id.coupon_layout,
            R.id.score_layout, R.id.feedback_layout, R.id.iv_user_edit})
    public void onClick(View v) {
        /** 点击账户金额 */
        switch (v.getId()) {
            case R.id.mymoney_layout:
                J2WHelper.intentTo(AccountBalanceActivity.class);
                break;
            // Opens the web screen with mineUrl, which is still null if no unread-message reply
            // has arrived yet. The title and the state value 60 are passed as extras in the same
            // bundle.
            case R.id.mine_layout:
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_URL_KEY", mineUrl);
                bundle.putString("BUNDLE_TITLE_KEY", "我的档案");
                bundle.putInt("BUNDLE_STATE", 60);
                J2WHelper.intentTo(WebViewActivity.class, bundle);
                break;
            case R.id.address_layout:
                // Two statistics events are sent for this row: a general profile event against
                // this fragment's activity, and a specific one against the screen helper's current
                // activity.
                UmengUtils.uMengStatistics(getActivity(), "profile", "常用地址");
                L.i("点击常用地址");
                UmengUtils.uMengStatistics(J2WHelper.getScreenHelper().currentActivity(), "profile_address", "常用地址");
                J2WHelper.intentTo(AddressActivity.class);
                break;
            case R.id.favorite_layout: // 我的收藏
                UmengUtils.uMengStatistics(getActivity(), "profile", "收藏");
                J2WHelper.intentTo(MyFavoriteActivity.class);
                break;
            case R.id.coupon_layout: // 我的优惠券
                UmengUtils.uMengStatistics(getActivity(), "profile", "优惠卷");
                L.i("点击优惠券");
                UmengUtils.uMengStatistics(J2WHelper.getScreenHelper().currentActivity(), "profile_coupon", "优惠券");
                J2WHelper.intentTo(CouponActivity.class);
                break;
            case R.id.score_layout: // 我的积分
                UmengUtils.uMengStatistics(getActivity(), "profile", "积分");
                // This row does not open a screen directly; it asks the presenter to load
                // points-shop data for the stored pointShoppingType.
                getPresenter().loadingDuibaData(pointShoppingType);
                break;
            case R.id.feedback_layout: // 意见反馈
                UmengUtils.uMengStatistics(getActivity(), "profile", "意见反馈");
                J2WHelper.intentTo(FeedBackActivity.class);
                break;
            case R.id.iv_user_edit: // 点击头像
                L.i("点击头像");
                L.i("头像:" + UserConfig.getInstance().headPic);
                Bundle bundle1 = new Bundle();
                // Opens UserInfoActivity with state 4 under the INTENT_BUNDLE_STATE key.
                bundle1.putInt("INTENT_BUNDLE_STATE", 4);
                J2WHelper.intentTo(UserInfoActivity.class, bundle1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("个人中心", 24);
    }

}
