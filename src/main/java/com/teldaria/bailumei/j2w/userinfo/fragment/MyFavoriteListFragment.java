/*
 * Lists the user's favorites in one of two modes, chosen by the integer passed to getInstance: 0
 * for projects and 1 for beauticians. The mode picks the row adapter, the empty-list text and the
 * type passed to the presenter's loadData, and the first load, refresh and load-more all go
 * through isLoadStateData. Rows report the tapped item through getProduct or getBeauty and ask for
 * city or offline dialogs. Each dialog carries its own request code, and onPositiveButtonClicked
 * uses that code to open a detail screen or to call a presenter collect method with the stored
 * item.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.BeauticianDetailsVPActivity;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.home.adapter.BeautyListAdapter;
import com.teldaria.bailumei.j2w.product.ProductActivity;
import com.teldaria.bailumei.j2w.product.adapter.ProductListAdapterItem;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.presenter.IMyFavoriteListPresenter;
import com.teldaria.bailumei.j2w.userinfo.presenter.MyFavoriteListPresenter;

import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WPullListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

/**
 * 我的收藏
 */
@Presenter(MyFavoriteListPresenter.class)
public class MyFavoriteListFragment extends J2WPullListFragment<IMyFavoriteListPresenter> implements IMyFavoriteListFragment {

    @InjectView(R.id.tv_error)
    @Optional
    TextView tv_error;
    /**
     * Current list mode, 0 for projects and 1 for beauticians; any other value selects no adapter,
     * no empty text and no load.
     */
    int mIndex;
    /**
     * Last product and last beautician reported by the rows. The dialog handlers read these, so a
     * row must report its item before a dialog it opened is confirmed.
     */
    private ModelProduct.Datum product;
    private ModelBeauty.Datum beauty;

    /**
     * The page number is stored under the "tag" argument and read back in initData; for example,
     * getInstance(1) yields the beautician favorites list.
     */
    public static MyFavoriteListFragment getInstance(int page) {
        MyFavoriteListFragment fragment = new MyFavoriteListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing is loaded, and mIndex keeps its default of 0.
        if (bundle != null) {
            mIndex = bundle.getInt("tag");
            isLoadStateData(mIndex, false);
        }
    }

    @Override
    public void onRefresh() {
        isLoadStateData(mIndex, false);
    }

    @Override
    public void onLoad() {
        isLoadStateData(mIndex, true);
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        // Stays null when mIndex is neither 0 nor 1.
        J2WAdapterItem j2WAdapterItem = null;
        switch (mIndex) {
            case 0: // 收藏的项目
                j2WAdapterItem = new ProductListAdapterItem(getContext(), true, this);
                break;
            case 1: // 收藏的技师
                j2WAdapterItem = new BeautyListAdapter(getContext(), this, true);
                break;
        }
        return j2WAdapterItem;
    }

    @Override
    public void setEmptyText() {
        switch (mIndex) {
            case 0:
                tv_error.setText("您还未收藏项目哦～");
                break;
            case 1:
                tv_error.setText("您还未收藏技师哦～");
                break;
        }
    }

    @Override
    public void showIsCityDialog(boolean isCurrentcity, String cityName, String city, int type) {
        // A dialog appears only when the flag is true. Type 0 uses request code 0x30 and type 1
        // uses 0x3c, which onPositiveButtonClicked maps to the product or beautician detail
        // screen.
        if (isCurrentcity) {
            switch (type) {
                case 0: //项目所在的不是当前城市
                    SimpleDialogFragment.createBuilder()
                            .setMessage("哈尼, 该项目为" + cityName + "地区项目, 无法在" + city + "地区服务哦~")
                            .setTargetFragment(this, 0x30).setPositiveButtonText("继续浏览")
                            .setNegativeButtonText("取消")
                            .showAllowingStateLoss();
                    break;
                case 1:  //技师不是当前城市
                    SimpleDialogFragment.createBuilder()
                            .setMessage("哈尼, 该技师只能服务" + cityName + "地区, 无法在" + city + "地区服务哦~")
                            .setTargetFragment(this, 0x3c).setPositiveButtonText("继续浏览")
                            .setNegativeButtonText("取消")
                            .showAllowingStateLoss();
                    break;
            }

        }

    }

    @Override
    public void showIsOnLineDialog(boolean isOnLine, int type) {
        // A dialog is shown only when isOnLine is true. Type 0 uses 0x34 and type 1 uses 0x38, and
        // their positive buttons send the stored item's id to the presenter's collect call.
        if (isOnLine) {
            switch (type) {
                case 0://项目不在线
                    SimpleDialogFragment.createBuilder()
                            .setMessage("该项目已下架,无法进行预约,是否取消该项目的收藏?")
                            .setTargetFragment(this, 0x34).setPositiveButtonText("确认")
                            .setNegativeButtonText("取消")
                            .showAllowingStateLoss();
                    break;
                case 1:  //技师不在线
                    SimpleDialogFragment.createBuilder()
                            .setMessage("该技师旅行去了,无法进行预约,是否取消该美容师的收藏?")
                            .setTargetFragment(this, 0x38).setPositiveButtonText("确认")
                            .setNegativeButtonText("取消")
                            .showAllowingStateLoss();
                    break;
            }

        }

    }

    @Override
    public void getProduct(ModelProduct.Datum product) {
        this.product = product;
    }

    @Override
    public void getBeauty(ModelBeauty.Datum beauty) {
        this.beauty = beauty;
    }

    @Override
    public void isLoadStateData(int mIndex, boolean isLoadMore) {
        // The index is stored so that later refresh and load-more calls reuse the mode. isLoadMore
        // false requests the first page and true the next one, and the presenter gets the mode as
        // its type argument.
        this.mIndex = mIndex;
        switch (mIndex) {
            case 0: //项目列表
                showLoading();
                getPresenter().loadData(isLoadMore, 0);
                break;
            case 1: //美容师
                showLoading();
                getPresenter().loadData(isLoadMore, 1);
                break;
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);
        switch (requestCode) {
            case 0x30://已经不在本地区去项目详情

                intentToProductDetail();
                break;
            case 0x34://取消项目收藏
                getPresenter().collectProduct(product.detailId);
                break;
            case 0x38: //取消美容收藏
                getPresenter().collectBeauty(beauty.id);
                break;
            case 0x3c://美容师不是新成区, 去详情
                intentToBeautyDetail();
                break;
        }

    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        super.onNegativeButtonClicked(requestCode);
        switch (requestCode) {
            default:
                break;
        }

    }

    /**
     * 跳转项目详情
     */
    private void intentToProductDetail() {
        Bundle bundle = new Bundle();
        bundle.putInt("PRODUCT_BUNDEL", 4);
        bundle.putLong("product_bundel_id", product.detailId);
        J2WHelper.intentTo(ProductActivity.class, bundle);
    }

    /**
     * 跳转美容师详情
     */
    private void intentToBeautyDetail() {
        // Only the beautician id is passed, under the beauticianId key, taken from the item last
        // reported by getBeauty.
        Bundle bundle = new Bundle();
        bundle.putLong("beauticianId", beauty.id);
        J2WHelper.intentTo(BeauticianDetailsVPActivity.class, bundle);
    }

    @Override
    public boolean fragmentState() {
        return true;
    }
}
