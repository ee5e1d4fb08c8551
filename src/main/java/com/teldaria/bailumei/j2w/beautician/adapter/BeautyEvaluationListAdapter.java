/*
 * Renders one user evaluation in a list: init injects the row's views and bindData fills them from
 * an evaluation record. The user appears as a masked phone number, or as a fixed WeChat-user label
 * when there is none. The avatar is loaded as an oval with a default header image, an empty
 * comment gets default text chosen by isOk, and line breaks are removed from the comment before
 * display.
 */
package com.teldaria.bailumei.j2w.beautician.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelEvaluation;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.ta.utdid2.android.utils.StringUtils;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

public class BeautyEvaluationListAdapter extends J2WAdapterItem<ModelEvaluation.Datum> {


    @InjectView(R.id.avatar)
    SelectableRoundedImageView avatar; // 用户头像
    @InjectView(R.id.name)
    TextView name;          // 用户名字
    @InjectView(R.id.content)
    TextView content;       // 评价内容
    @InjectView(R.id.time)
    TextView tv_time;           //  消费时间


    Context context;


    public BeautyEvaluationListAdapter(Context c) {
        context = c;
    }

    @Override
    public int getItemLayout() {
        return R.layout.new_evaluation_item;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }


    @Override
    public void bindData(ModelEvaluation.Datum info, int position, int count) {
        if (info != null) {
            String phone = info.userPhone;

            if (!TextUtils.isEmpty(phone)) {
                // Keeps the first three characters and everything from the eighth on, e.g.
                // 12345678901 becomes 123xxxx8901; this needs at least seven characters.
                phone = phone.substring(0, 3).concat("xxxx").concat(phone.substring(7));
            } else {
                phone = "微信用户";
            }


            name.setText(phone);
            avatar.setScaleType(ImageView.ScaleType.FIT_XY);
            avatar.setOval(true);
            J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(info.userHeadPic)).placeholder(R.drawable.icon_default_header).error(R.drawable.icon_default_header).into(avatar);

            // The default text is written back into info.comment, so the data item itself changes
            // and later binds see it as non-empty.
            if (StringUtils.isEmpty(info.comment)) {
                // Only isOk == 1 gives the positive default; any other value gives the
                // no-evaluation text.
                if (info.isOk == 1) {
                    info.comment = "好评!";
                } else {
                    info.comment = "暂无评价。";
                }
            }
            // Line breaks are removed, not replaced with spaces, so "Nice\nwork" shows as
            // "Nicework".
            String comment =info.comment.replaceAll("(\r\n|\r|\n|\n\r)", "");
            content.setText(comment.toString().trim());
            tv_time.setText(info.dateStr);
        }
    }
}
