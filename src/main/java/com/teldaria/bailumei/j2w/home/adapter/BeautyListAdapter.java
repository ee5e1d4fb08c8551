/*
 * Fills one beautician row of a list and handles taps on it. The first constructor serves the
 * plain beautician list, whose fragment decides whether distance is shown. The second serves the
 * favorites list, where isFavorite adds a status tag and routes taps through the favorites
 * fragment's dialogs. init injects the views, and bindData writes one ModelBeauty.Datum into them
 * and keeps it in beauty. onClick reads that same field, so a tap acts on the last non-null item
 * bound to the row.
 */
package com.teldaria.bailumei.j2w.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.BeauticianDetailsVPActivity;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.home.fragment.BeautyListFragment;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.userinfo.fragment.MyFavoriteListFragment;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * summary：美容师列表项
 */
public class BeautyListAdapter extends J2WAdapterItem<ModelBeauty.Datum> {

    /**
     * Set only by the favorites constructor; onClick uses it only when isFavorite is true.
     */
    private MyFavoriteListFragment favoriteListFragment;

    private Context mContext;
    /**
     * Last non-null item passed to bindData; it is null until then and is read by onClick and
     * onItemClick.
     */
    private ModelBeauty.Datum beauty;
    private boolean isFavorite;
    /**
     * Set only by the list constructor; bindData asks it whether to show distance only when
     * isFavorite is false.
     */
    private BeautyListFragment fragment;

    @Override
    public int getItemLayout() {
        return R.layout.new_beauty_item;
    }

    public BeautyListAdapter(Context mContext, BeautyListFragment fragment) {
        this.fragment = fragment;
        this.mContext = mContext;
    }


    public BeautyListAdapter(Context mContext, MyFavoriteListFragment favoriteListFragment, boolean isFavorite) {
        this.favoriteListFragment = favoriteListFragment;
        this.mContext = mContext;
        this.isFavorite = isFavorite;
    }

    @Override
    public void init(View view) {
        // Must run before bindData, since bindData writes to the injected fields.
        ButterKnife.inject(this, view);
    }

    @InjectView(R.id.avatar)
    SelectableRoundedImageView avatar;

    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.level)
    TextView level;
    @InjectView(R.id.level_icon_diamond)
    RatingBar level_icon_diamond;
    @InjectView(R.id.level_icon_king)
    RatingBar level_icon_king;
    @InjectView(R.id.distance)
    TextView distance;
    @InjectView(R.id.service_times)
    TextView service_times;
    @InjectView(R.id.major)
    TextView major;
    @InjectView(R.id.punctuality)
    TextView punctuality;
    @InjectView(R.id.communication)
    TextView communication;
    @InjectView(R.id.level_layout)
    LinearLayout level_layout;
    @InjectView(R.id.line)
    View line;
    @InjectView(R.id.line_bottom)
    View line_bottom;
    @InjectView(R.id.iv_tag)
    ImageView iv_tag;


    @Override
    public void bindData(ModelBeauty.Datum o, int index, int count) {
        // A null item leaves the row's views and beauty as they were.
        if (o == null) {
            return;
        }
        // The last row hides its bottom divider: with count 5, only index 4 gets GONE.
        if (index == count - 1) {
            line_bottom.setVisibility(View.GONE);
        } else {
            line_bottom.setVisibility(View.VISIBLE);
        }


        beauty = o ;

        final String headUrl =  o.imagesList;
        avatar.setScaleType(ImageView.ScaleType.FIT_XY);
        avatar.setOval(true);
        // The default beautician head shows while loading and if the load fails.
        J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(headUrl)).placeholder(R.drawable.img_default_beautician_head).error(R.drawable.img_default_beautician_head).into(avatar);
        if (isFavorite) {
            iv_tag.setVisibility(View.VISIBLE);
            // Only status 0 and -2 set a tag icon; any other status clears the image of iv_tag.
            if (o.status == 0) {
                iv_tag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_yishoucang));
            } else if (o.status == -2) {
                iv_tag.setImageDrawable(mContext.getResources().getDrawable((R.drawable.icon_yichuchai)));
            } else {
                iv_tag.setImageDrawable(null);
            }
        } else {
            iv_tag.setVisibility(View.GONE);
        }
        name.setText(o.name);
        level.setText(o.levelTip);
        level.setTextColor(mContext.getResources().getColor(R.color.color_d71b34));
        level_layout.setBackgroundResource(R.drawable.new_beauty_level_line_meirong);
        // Ratings 1 to 5 show that many diamond stars, and 6 to 10 show crown stars; outside 1 to
        // 10 both bars are hidden.
        if (o.rating >= 1 && o.rating <= 5) {
            level_icon_king.setVisibility(View.GONE);
            level_icon_diamond.setVisibility(View.VISIBLE);
            level_icon_diamond.setNumStars(o.rating);

        } else if (o.rating >= 6 && o.rating <= 10) {
            // num is rating minus 5, so rating 8 gives 3 crown stars; every branch below
            // overwrites the initial 1.
            int num = 1;
            if (o.rating == 6) {
                num = 1;
            } else if (o.rating == 7) {
                num = 2;
            } else if (o.rating == 8) {
                num = 3;
            } else if (o.rating == 9) {
                num = 4;
            } else if (o.rating == 10) {
                num = 5;
            }
            level_icon_diamond.setVisibility(View.GONE);
            level_icon_king.setVisibility(View.VISIBLE);
            level_icon_king.setNumStars(num);

        } else {
            level_icon_diamond.setVisibility(View.GONE);
            level_icon_king.setVisibility(View.GONE);
        }
        if (isFavorite) {
            distance.setVisibility(View.GONE);
        } else {
            if (!fragment.isShowDistance()) {
                distance.setVisibility(View.GONE);
            } else {
                distance.setVisibility(View.VISIBLE);
                // Shows the distance value followed by km, e.g. 3.5 becomes "3.5km".
                distance.setText(o.distance + "km");
            }


        }


        // e.g. a serviceNum of 12 shows "12次服务".
        service_times.setText(o.serviceNum + "次服务");
        // An empty score clears the text; a non-empty one must parse as a double or
        // Double.valueOf throws, and a null one throws too.
        if (!o.proScoreStr.equals("")) {
            // The parsed score is passed as the format argument of the major string resource.
            major.setText(mContext.getString(R.string.major, Double.valueOf(o.proScoreStr)));
        } else {
            major.setText("");
        }
        if (!o.ktimeScoreStr.equals("")) {
            punctuality.setText(mContext.getString(R.string.punctuality, Double.valueOf(o.ktimeScoreStr)));
        } else {
            punctuality.setText("");
        }

        if (!o.attiScoreStr.equals("")) {
            communication.setText(mContext.getString(R.string.communication, Double.valueOf(o.attiScoreStr)));
        } else {
            communication.setText("");
        }
    }

    @OnClick(R.id.ll_item)
    public void onClick() {
        if (isFavorite) {

            // The tapped item is handed to the fragment first, whichever branch follows.
            favoriteListFragment.getBeauty(beauty);
            // Status -2 shows the online-status dialog instead of opening details. For any other
            // status, a selected city that differs from the item's city shows the city dialog.
            // Only a matching city opens details directly.
            if(beauty.status ==-2){
                favoriteListFragment.showIsOnLineDialog(true,1);
            }else {

                if (AppConfig.getInstance().selectCityId != beauty.cityId) {
                    favoriteListFragment.showIsCityDialog(true, beauty.cityName, AppConfig.getInstance().selectCity,1);

                } else {

                    onItemClick();

                }
            }
        } else {
            onItemClick();
        }

    }

    public static void setMargins(View v, int l, int t, int r, int b) {
        // Margins are set only when the view's layout params support them; otherwise the call does
        // nothing.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Opens BeauticianDetailsVPActivity for the bound item's id, flagged as coming from the
     * beautician list.
     */
    private void onItemClick() {
        Bundle bundle = new Bundle();
        bundle.putLong("beauticianId", beauty.id);
        bundle.putBoolean("fromBeautyList", true);

        J2WHelper.intentTo(BeauticianDetailsVPActivity.class, bundle);
    }
}
