/*
 * Backs the beautician detail activity: it fetches the beautician, keeps the share text and
 * favourite state, builds a three-page view pager and toggles the favourite. requestBeauticianInfo
 * should run before shareProduct and collectProduct, since it records the id and share fields
 * those two use, then passes the first data entry to the view. initVP takes a beautician, builds
 * the info, evaluation and item pages and, when the load came from a deep link, asks the view to
 * run it once content is shown. The network calls are marked @Background.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.IBeauticianDetailsVPActivity;
import com.teldaria.bailumei.j2w.beautician.fragment.BeauticianInfoFragment;
import com.teldaria.bailumei.j2w.beautician.fragment.BeauticianItemListFragment;
import com.teldaria.bailumei.j2w.beautician.fragment.BeautyEvaluationListFragment;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;
import com.teldaria.bailumei.j2w.common.http.BeautyHttp;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.toast.CustomToast;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;

public class BeautyDetailActivityPresenter extends BailumeiPresenter<IBeauticianDetailsVPActivity>
        implements IBeautyDetailActivityPresenter
{

    /**
     * Set by requestBeauticianInfo and used by collectProduct; stays 0 until a load has been
     * requested.
     */
    private long beautyId;
    /**
     * Share fields copied from the first data entry; they stay null until a load with data
     * succeeds, and shareProduct passes them on as they are.
     */
    private String title, shareContent, iconUrl, shareUrl;
    /**
     * Remembered from requestBeauticianInfo so that initVP, called later, knows whether to run the
     * deep link.
     */
    private boolean isDeepLink;

    @Background
    @Override
    public void requestBeauticianInfo(long id, boolean fromDeepLink) {
        this.beautyId = id;
        this.isDeepLink = fromDeepLink;
        BeautyHttp http = J2WHelper.initRestAdapter().create(BeautyHttp.class);
        ModelBeautician modelBeautician = http.requestBeauticianInfo(id);
        // An empty or missing data list leaves the share fields and the view as they were.
        if(modelBeautician.data != null && modelBeautician.data.size()>0){
            title = modelBeautician.data.get(0).shareTitle;
            shareContent = modelBeautician.data.get(0).shareSubTitle;
            iconUrl = modelBeautician.data.get(0).shareIcon;
            shareUrl = modelBeautician.data.get(0).shareUrl;
            // The favourite state arrives as the text "1" for collected; any other value shows the
            // star off.
            if(modelBeautician.data.get(0).alreadyCollected.equals("1")){
                getView().switchStar(true);
            }else {
                getView().switchStar(false);
            }
            getView().update(modelBeautician.data.get(0));
        }
    }
    /**
     * Re-fetches the whole beautician record only to refresh the star, leaving the stored id,
     * deep-link flag and share fields unchanged.
     */
    @Background
    @Override
    public void requestCheckFavorite(long id) {
        BeautyHttp http = J2WHelper.initRestAdapter().create(BeautyHttp.class);
        ModelBeautician modelBeautician = http.requestBeauticianInfo(id);
        if(modelBeautician.data != null && modelBeautician.data.size() >0){
            if(modelBeautician.data.get(0).alreadyCollected.equals("1")){
                getView().switchStar(true);
            }else {
                getView().switchStar(false);
            }
        }
    }

    @Background
    @Override
    public void initVP(ModelBeautician.Beautician beautician) {
        ModelPager pager = new ModelPager();
        pager.fragment = BeauticianInfoFragment.getBeauticianInfoFragment(beautician);
        pager.title = getString(R.string.b_info);

        ModelPager pager1 = new ModelPager();
        // The evaluation page gets the beautician id together with the hAppraise and cAppraise
        // values.
        pager1.fragment = BeautyEvaluationListFragment.getInstance(beautician.id, beautician.hAppraise, beautician.cAppraise);
        // The title is the label 评价 with the aAppraise count in brackets, so a count of 12 gives
        // 评价(12).
        StringBuffer buffer = new StringBuffer();
        buffer.append("评价(");
        buffer.append(beautician.aAppraise);
        buffer.append(")");
        pager1.title = buffer.toString();

        ModelPager pager2 = new ModelPager();
        pager2.fragment = BeauticianItemListFragment.getInstance(beautician);
        pager2.title = getString(R.string.b_item);

        // Pages are ordered info, evaluations, items.
        getView().initViewPager(new ModelPager[]{pager, pager1, pager2}, 3);
        getView().showContent();
        // The deep link runs only after the pager is set up and the content is shown.
        if(isDeepLink){
            getView().runDeepLink();
        }
    }

    @Override
    public void shareProduct(int context) {
        shareWeb(context, title, shareContent, iconUrl, shareUrl);
    }

    @Background
    @Override
    public void collectProduct() {
        // The loading indicator is closed as soon as the request returns, before the star or any
        // message is updated.
        getView().loading("正在处理...", false);
        BeautyHttp http = J2WHelper.initRestAdapter().create(BeautyHttp.class);
        BaseModel collection = http.postFavorite(beautyId);
        getView().loadingClose();
        if(collection.status == 0 ){
            // A success status covers both adding and removing the favourite; only the exact
            // message 收藏成功 turns the star on, and any other success message turns it off.
            if(collection.msg.equals("收藏成功")){
                getView().switchStar(true);
            }else {
                getView().switchStar(false);
            }
            CustomToast.getInstance().show(collection.msg);
        }else {
            J2WToast.show(collection.msg);
        }
    }

}
