/*
 * Shows a full-screen dialog with one beautician's round avatar and name above a scrollable list
 * of score entries. The three-argument constructor stores the head URL, name and score list in the
 * fragment arguments. build reads them back, inflates the dialog and header layouts, and attaches
 * the header above an adapter built from the list. onStart stretches the window and sets its
 * background, and the close icon in the header dismisses the dialog.
 */
package com.teldaria.bailumei.j2w.beautician.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.adapter.BeautyScoreDialogListAdapter;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;

import j2w.team.modules.dialog.J2WDialogFragment;
import j2w.team.mvp.presenter.J2WHelper;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ShowScoreDialog extends J2WDialogFragment implements View.OnClickListener {

    private String                                                          headUrl;
    private String                                                          beautyName;
    private List<ModelBeautician.Beautician.BeauticianAppraiseDetailDtoMap> beauticianAppraiseDetailDtoMap;

    /**
     * build reads everything from getArguments(), so the arguments must already be set when this
     * constructor is used; on re-creation Android restores the arguments it saved.
     */
    public ShowScoreDialog() {
    }

    public ShowScoreDialog(String headUrl, String beautyName,
                           List<ModelBeautician.Beautician.BeauticianAppraiseDetailDtoMap> beauticianAppraiseDetailDtoMap) {
        // Kept in the arguments, so a dialog restored with the activity shows the same scores.
        Bundle arguments = new Bundle();
        arguments.putString("headUrl", headUrl);
        arguments.putString("beautyName", beautyName);
        // The list is cast to Serializable, so callers must pass a list type that implements it,
        // such as ArrayList, or the cast throws ClassCastException.
        arguments.putSerializable("scores", (Serializable) beauticianAppraiseDetailDtoMap);
        setArguments(arguments);
    }

    @Override
    public int getJ2WStyle() {
        return R.style.beautyScoreDialog;
    }

    @Override
    protected Builder build(Builder builder) {
        // The fields are refilled from the arguments on every build rather than taken from the
        // constructor, because a re-created fragment never ran the three-argument constructor.
        headUrl = getArguments().getString("headUrl");
        beautyName = getArguments().getString("beautyName");
        beauticianAppraiseDetailDtoMap = (List<ModelBeautician.Beautician.BeauticianAppraiseDetailDtoMap>) getArguments().getSerializable("scores");
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.new_dialog_beauty_score, null);
        // The header is inflated without a parent and added to the ListView, so it scrolls
        // together with the score rows.
        View headerView = inflater.inflate(R.layout.new_header_beauty_score, null);
        ListView listView = (ListView) dialogView.findViewById(R.id.listView_score);

        // header view
        SelectableRoundedImageView beautyAvatar = (SelectableRoundedImageView) headerView
                .findViewById(R.id.beautyAvatar);
        TextView beautyNameView = (TextView) headerView.findViewById(R.id.beautyName);

        ImageView closeView = (ImageView) headerView.findViewById(R.id.closeScorePage);
        closeView.setOnClickListener(this);

        beautyNameView.setText(beautyName);
        beautyAvatar.setScaleType(ImageView.ScaleType.FIT_XY);
        beautyAvatar.setOval(true);

        // With an empty or null URL no request is made and the avatar keeps what the layout gives
        // it; on a load failure the default head image is shown.
        if (StringUtils.isNotEmpty(headUrl)) {
            J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(headUrl)).placeholder(R.drawable.img_default_beautician_head).error(R.drawable.img_default_beautician_head).into(beautyAvatar);
        }
        // The header is added before setAdapter, since older Android releases reject addHeaderView
        // once an adapter is set.
        listView.addHeaderView(headerView);
        BeautyScoreDialogListAdapter adapter = new BeautyScoreDialogListAdapter(beauticianAppraiseDetailDtoMap);
        listView.setAdapter(adapter);

        builder.setView(dialogView);
        return builder;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeScorePage:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is only available once the dialog exists, so size and background are applied
        // here rather than in build.
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.beauty_score_bg);
            getDialog().getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

}
