/*
 * Renders one beautician row in either a store list or a favorites list, and routes a tap on the
 * row. bindData casts the raw item, and bindItem fills the injected views and remembers the item
 * so onClick can use it later. The constructor used decides the mode. The store-list constructor
 * keeps the BeautyListFragment for the distance check. The favorites constructor keeps
 * MyFavoriteListFragment and the mode flag, which controls the tag image, the distance line and
 * the tap behavior.
 */
package com.teldaria.bailumei.j2w.store.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import beauticianmodel.BeauticianResponse;

import utils.ImageUrlUtil;

import config.AppConfig;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.BeauticianDetailsVPActivity;
import com.teldaria.bailumei.j2w.store.fragment.BeautyListFragment;
import com.teldaria.bailumei.j2w.userinfo.fragment.MyFavoriteListFragment;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

public class BeautyListAdapter extends J2WAdapterItem {

    @Override
    public void bindData(Object data, int position, int adapterViewSize) {
        // data must be a BeauticianResponse.BeauticianInfo, or the cast fails; a null passes
        // through, and bindItem then does nothing.
        bindItem((BeauticianResponse.BeauticianInfo) data, position, adapterViewSize);
    }

    @Override
    public int getItemLayout() {
        return R.layout.new_beauty_item;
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
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    /**
     * Set only by the favorites constructor; fragment below is set only by the other constructor.
     */
    private MyFavoriteListFragment favoriteFragment;
    private boolean favoriteMode;

    private BeautyListFragment fragment;
    private Context context;

    public BeautyListAdapter(Context context, BeautyListFragment fragment) {
        super();
        this.fragment = fragment;
        this.context = context;
    }

    public BeautyListAdapter(Context context, MyFavoriteListFragment myFavoriteListFragment, boolean favoriteMode) {
        super();
        this.favoriteFragment = myFavoriteListFragment;
        this.context = context;
        this.favoriteMode = favoriteMode;
    }

    /**
     * The last item bound. onClick and openDetail read it, and a null bind leaves the previous one
     * in place.
     */
    private BeauticianResponse.BeauticianInfo item;

    public void bindItem(BeauticianResponse.BeauticianInfo item, int position, int count) {

        if (item != null) {
            // Hides the divider only under the last row. For example, with count 5 the row at
            // position 4 has no bottom line.
            if (position == count - 1) {
                line_bottom.setVisibility(View.GONE);
            } else {
                line_bottom.setVisibility(View.VISIBLE);
            }
            this.item = item;

            // head icon
            String headerIcon = item.imagesList;
            avatar.setScaleType(ImageView.ScaleType.FIT_XY);
            avatar.setOval(true);
            // The same drawable is used while loading and on error, so a missing or bad image URL
            // still shows the default head.
            J2WHelper.getPicassoHelper().load(ImageUrlUtil.getUrl(headerIcon)).placeholder(R.drawable.img_default_beautician_head)
                    .error(R.drawable.img_default_beautician_head).into(avatar);


            if (favoriteMode) {
                iv_tag.setVisibility(View.VISIBLE);
                // Only status 0 and -2 pick a tag image; any other status keeps whatever drawable
                // the view already had.
                if (item.status == 0) {
                    iv_tag.setImageDrawable(context.getResources()
                            .getDrawable(R.drawable.icon_yishoucang));
                } else if (item.status == -2) {
                    iv_tag.setImageDrawable(context.getResources()
                            .getDrawable(R.drawable.icon_yichuchai));
                }
            } else {
                iv_tag.setVisibility(View.GONE);
            }
            // 等级
            this.name.setText(item.name);
            this.level.setText(item.levelTip);
            this.level.setTextColor(context.getResources().getColor(R.color.color_d71b34));
            this.level_layout.setBackgroundResource(R.drawable.new_beauty_level_line_meirong);

            // Ratings 1 to 5 show that many stars on the diamond bar. Ratings 6 to 10 show rating
            // minus 5 stars on the king bar, so 8 gives 3 stars. Any other value changes neither
            // bar, and both keep their previous visibility and star count.
            if (item.rating >= 1 && item.rating <= 5) {
                level_icon_king.setVisibility(View.GONE);
                level_icon_diamond.setVisibility(View.VISIBLE);
                level_icon_diamond.setNumStars(item.rating);
            } else if (item.rating >= 6 && item.rating <= 10) {
                int rating = 1;
                if (item.rating == 6) {
                    rating = 1;
                } else if (item.rating == 7) {
                    rating = 2;
                } else if (item.rating == 8) {
                    rating = 3;
                } else if (item.rating == 9) {
                    rating = 4;
                } else if (item.rating == 10) {
                    rating = 5;
                }
                level_icon_diamond.setVisibility(View.GONE);
                level_icon_king.setVisibility(View.VISIBLE);
                level_icon_king.setNumStars(rating);
            }


            // Distance is shown only outside favorites mode and only while the list fragment
            // reports isOrderPending; the favorites path never reads fragment.
            if (favoriteMode) {
                distance.setVisibility(View.GONE);
            } else {
                if (!fragment.isOrderPending()) {
                    distance.setVisibility(View.GONE);
                } else {
                    // 距离
                    distance.setVisibility(View.VISIBLE);
                    distance.setText(item.distance + "km");
                }
            }


            service_times.setText(item.serviceNum + "次服务");

            // Each score string is parsed as a double and formatted through its string resource.
            // An empty string leaves the old text, and a non-numeric one throws
            // NumberFormatException.
            if (!item.proScoreStr.equals("")) {
                major.setText(context.getString(R.string.major, Double.valueOf(item.proScoreStr)));
            }
            if (!item.ktimeScoreStr.equals("")) {
                punctuality.setText(context.getString(R.string.punctuality, Double.valueOf(item.ktimeScoreStr)));
            }
            if (!item.attiScoreStr.equals("")) {
                communication.setText(context.getString(R.string.communication, Double.valueOf(item.attiScoreStr)));
            }

        }

    }

    /**
     * In favorites mode the tapped item is first handed to the fragment. Then status -2 switches
     * city with only a flag and an index, and a city that differs from the app's current one
     * switches with both city names. Only a same-city item opens the detail page directly. Outside
     * favorites mode, every tap opens the detail page.
     */
    @OnClick(R.id.ll_item)
    public void onClick() {
        //收藏夹模式打开的页面不一样
        if (favoriteMode) {
            favoriteFragment.selectBeautician(item);
            if (item.status == -2) {
                favoriteFragment.switchToCity(true, 1);
            } else if (AppConfig.get().cityId != item.cityId) {
                favoriteFragment.switchToCity(true, item.cityName, AppConfig
                        .get().cityName, 1);
            } else {
                openDetail();
            }
        } else {
            openDetail();
        }
    }

    /**
     * Changes margins only if the view's layout params support margins, and otherwise does
     * nothing; requestLayout makes the new margins take effect.
     */
    public static void setMargins2(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Opens the detail activity with the bound item's id under the key beauticianId, so an item
     * must have been bound before any click.
     */
    private void openDetail() {
        Bundle bundle = new Bundle();
        bundle.putLong("beauticianId", item.id);
        J2WHelper.intentTo(BeauticianDetailsVPActivity.class, bundle);
    }

}
