/*
 * Shows one beautician's profile in the header of a product list and lets the user switch the list
 * between three service categories. getInstance stores the beautician id in the arguments, and
 * initData passes those arguments to the presenter's readData. setHeaderData receives the profile
 * and the face, body and massage lists and keeps them in fields that onClick reads later, so taps
 * on the tabs or count layouts depend on it having run. The same arguments go to each row adapter,
 * so a product tap can carry them to loadDetailProject.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.adapter.BeautyDetailListAdapter;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.beautician.presenter.BeautyDetailListPresenter;
import com.teldaria.bailumei.j2w.beautician.presenter.IBeautyDetailListPresenter;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.List;

import org.apache.commons.lang.StringUtils;

@Presenter(BeautyDetailListPresenter.class)
public class BeautyDetailListFragment extends J2WListFragment<IBeautyDetailListPresenter> implements
        IBeautyDetailListFragment {

    @InjectView(R.id.avatar)	ImageView image;
    @InjectView(R.id.name)		TextView name;
    @InjectView(R.id.level)	TextView level;
    @InjectView(R.id.level_image)	ImageView mLevelImage;
    @InjectView(R.id.ratingBar1)	RatingBar ratingBar_diamond;
    @InjectView(R.id.ratingBar2)	RatingBar ratingBar_king;


    @InjectView(R.id.major)			TextView major;
    @InjectView(R.id.punctuality)	TextView punctuality;
    @InjectView(R.id.communication)	TextView communication;
    @InjectView(R.id.beauty_introduce)	TextView introduce;

    @InjectView(R.id.beauty_province)	TextView province;
    @InjectView(R.id.beauty_favor)		TextView favor;

    @InjectView(R.id.service_times)		TextView service_times;
    @InjectView(R.id.good_num)			TextView good_num;
    @InjectView(R.id.bad_num)			TextView bad_num;

    @InjectView(R.id.service_times_layout)	LinearLayout service_times_layout;
    @InjectView(R.id.good_num_layout)		LinearLayout good_num_layout;
    @InjectView(R.id.bad_num_layout)		LinearLayout bad_num_layout;

    /**
     * These are the three product lists from the last setHeaderData call. onClick hands one of
     * them to setData when its tab is tapped.
     */
    private List<ModelProduct.Datum> mFaceItem;
    private List<ModelProduct.Datum> mBodyItem;
    private List<ModelProduct.Datum> mMassageItem;

    @InjectView(R.id.face)	RadioButton face;
    @InjectView(R.id.body)	RadioButton body;
    @InjectView(R.id.massage)	RadioButton massage;

    @InjectView(R.id.level_layout)	LinearLayout level_layout;
    /**
     * Holds the profile from setHeaderData. onClick reads it again for the id and score counts it
     * passes to the evaluation list.
     */
    private ModelBeauty.Datum mBeauty;

    /**
     * Starts empty and is replaced by the beautician's name in setHeaderData. onActionBar shows
     * whatever it holds at the time of the call.
     */
    private String title = "";

    /**
     * The id is stored under the key beauticianId, and the whole Bundle later reaches both the
     * presenter and every row adapter.
     */
    public static BeautyDetailListFragment getInstance(long beauticianId) {
        BeautyDetailListFragment instance = new BeautyDetailListFragment();
        Bundle args = new Bundle();
        args.putLong("beauticianId", beauticianId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public int layoutId() {
        return R.layout.new_fragment_beauty_list;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.beauty_detail_list_header;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Hands the Bundle built in getInstance, including its beauticianId, to the presenter.
        getPresenter().readData(getArguments());
    }
    @Override
	public void onActionBar() {
		super.onActionBar();
		setActivityTitle(title);
	}
    @Override
    public void setHeaderData(ModelBeauty.Datum beautyInfo,
                              List<ModelProduct.Datum> mFaceItem, List<ModelProduct.Datum> mBodyItem,
                              List<ModelProduct.Datum> mMassageItem) {
        showContent();
        this.mBeauty = beautyInfo;
        this.mFaceItem = mFaceItem;
        this.mBodyItem = mBodyItem;
        this.mMassageItem = mMassageItem;

        // The name is stored before onActionBar is called, so the title shows now and is also kept
        // for later onActionBar calls.
        title = mBeauty.name;
		onActionBar() ;
		
        String url = beautyInfo.imagesList;
        // With an empty imagesList the avatar is left unchanged. Otherwise the default head image
        // is shown while the image loads and if loading fails.
        if (StringUtils.isNotEmpty(url)) {
            J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(url))
                    .placeholder(R.drawable.img_default_beautician_head)
                    .error(R.drawable.img_default_beautician_head).into(image);
        }

        name.setText(beautyInfo.name);
        // jobTitle 0 and 1 select different level icons, text colors and level backgrounds, and
        // any other value leaves all three level views unchanged. Within each branch, level 0
        // hides the icon and levels 1 and 2 show one of two icons. Any other level keeps the
        // icon's previous state but still sets the level text.
        if(beautyInfo.jobTitle==0)
        {
            if(beautyInfo.level==0)
            {
                mLevelImage.setVisibility(View.GONE);
            }
            else if(beautyInfo.level==1) {
                mLevelImage.setVisibility(View.VISIBLE);
                mLevelImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_zishenmeirongshi));
            }
            else if(beautyInfo.level==2) {
                mLevelImage.setVisibility(View.VISIBLE);
                mLevelImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_mingxingmeirongshi));
            }
            level.setText(beautyInfo.levelTip);
            level.setTextColor(getResources().getColor(R.color.color_d71b34));
            level_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.new_beauty_level_line_meirong));
        }
        else if(beautyInfo.jobTitle==1)
        {
            if(beautyInfo.level==0)
            {
                mLevelImage.setVisibility(View.GONE);
            }
            else if(beautyInfo.level==1) {
                mLevelImage.setVisibility(View.VISIBLE);
                mLevelImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_zishenliaoshi));
            }
            else if(beautyInfo.level==2) {
                mLevelImage.setVisibility(View.VISIBLE);
                mLevelImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_mingxingliaoshi));
            }
            level.setText(beautyInfo.levelTip);
            level.setTextColor(getResources().getColor(R.color.color_cfa100));
            level_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.new_beauty_level_line_yangsheng));
        }
        // A rating from 1 to 5 shows that many diamond stars. A rating from 6 to 10 shows king
        // stars counted from 6, so rating 8 gives king 3. A rating outside 1 to 10 changes neither
        // bar.
        if(beautyInfo.rating>=1&&beautyInfo.rating<=5)
        {
            ratingBar_king.setVisibility(View.GONE);
            ratingBar_diamond.setVisibility(View.VISIBLE);
            ratingBar_diamond.setNumStars(beautyInfo.rating);
        }
        else if(beautyInfo.rating>=6&&beautyInfo.rating<=10)
        {
            // The chain maps rating to rating minus 5. The initial value of 1 stays only when no
            // branch matches, which cannot happen inside this range.
            int king = 1;
            if(beautyInfo.rating==6)
            {
                king = 1;
            }
            else if(beautyInfo.rating==7)
            {
                king = 2;
            }
            else if(beautyInfo.rating==8)
            {
                king = 3;
            }
            else if(beautyInfo.rating==9)
            {
                king = 4;
            }
            else if(beautyInfo.rating==10)
            {
                king = 5;
            }
            ratingBar_diamond.setVisibility(View.GONE);
            ratingBar_king.setVisibility(View.VISIBLE);
            ratingBar_king.setNumStars(king);
        }

        // Each count is shown with a fixed unit suffix appended; for example, favorScore 12
        // becomes 12 followed by that suffix.
        good_num.setText(beautyInfo.favorScore+"次");
        service_times.setText(beautyInfo.serviceNum+"次");
        bad_num.setText(beautyInfo.badScore+"次");

        province.setText(beautyInfo.province);
        favor.setText(beautyInfo.favor);
        introduce.setText(beautyInfo.experience);

        // The score strings are parsed with Double.valueOf before they are formatted into the
        // string resources. A null score throws NullPointerException and a non-numeric one throws
        // NumberFormatException, which stops the rest of the header and the list setup.
        major.setText(getResources().getString(R.string.major,Double.valueOf(beautyInfo.proScoreStr)));
        punctuality.setText(getResources().getString(R.string.punctuality,Double.valueOf(beautyInfo.ktimeScoreStr)));
        communication.setText(getResources().getString(R.string.communication,Double.valueOf(beautyInfo.attiScoreStr)));

        // The first non-empty list in the order face, body, massage becomes the initial list
        // contents. Each tab is hidden when its list is null or empty, and if all three are empty
        // setData is not called here.
        if (mFaceItem != null && mFaceItem.size() >= 1) {
            showAndHideFace(true);
            setData(mFaceItem);
        } else {
            showAndHideFace(false);
        }

        if (mBodyItem != null && mBodyItem.size() >= 1) {
            showAndHideBody(true);
            if(mFaceItem == null || mFaceItem.size() < 1)
            {
                setData(mBodyItem);
            }
        } else {
            showAndHideBody(false);
        }

        if (mMassageItem != null && mMassageItem.size() >= 1) {
            showAndHideMassage(true);
            if((mFaceItem == null || mFaceItem.size() < 1) && (mBodyItem == null || mBodyItem.size() < 1))
            {
                setData(mMassageItem);
            }
        } else {
            showAndHideMassage(false);
        }
    }


    @Override
    public void showAndHideFace(boolean isAdd) {
        face.setVisibility(isAdd ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAndHideBody(boolean isAdd) {
        body.setVisibility(isAdd ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAndHideMassage( boolean isAdd) {
        massage.setVisibility(isAdd ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call builds a new row adapter tied to this fragment and its arguments.
     */
    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new BeautyDetailListAdapter(this, getArguments());
    }

    /**
     * The three count layouts all open the same evaluation list for the current beautician,
     * passing favorScore and badScore as strings and adding it to the back stack under the tag
     * BeautyEvaluationListFragment. The three tabs replace the list contents with the stored
     * product list of that category.
     */
    @Override
    @OnClick({R.id.service_times_layout,R.id.good_num_layout,R.id.bad_num_layout,
            R.id.face,R.id.body,R.id.massage })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.service_times_layout:
            case R.id.good_num_layout:
            case R.id.bad_num_layout:
                commitBackStackFragment(android.R.id.content,BeautyEvaluationListFragment.getInstance(mBeauty.id, String.valueOf(mBeauty.favorScore), String.valueOf(mBeauty.badScore)), "BeautyEvaluationListFragment");
                break;
            case R.id.face:
                setData(mFaceItem);
                break;
            case R.id.body:
                setData(mBodyItem);
                break;
            case R.id.massage:
                setData(mMassageItem);
                break;
            default:
                break;
        }
    }

}
