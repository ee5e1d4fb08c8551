/*
 * Header row that shows a title in a given color, both set at construction; bindData ignores its
 * arguments.
 */
package com.teldaria.bailumei.j2w.store.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class PackageHeaderAdapterItem extends J2WAdapterItem {


    @Override
    public void bindData(Object data, int position, int adapterViewSize) {
        // Skipped when the title is empty or null, which is always the case after the no-argument
        // constructor, so tv_title keeps its layout text.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            // textColor is a color resource id, resolved here through the stored context.
            tv_title.setTextColor(context.getResources().getColor(textColor));
        }
    }

    @InjectView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getItemLayout() {
        return R.layout.item_text_16sp_10padding;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    private String title;
    private int textColor;
    private Context context;

    public PackageHeaderAdapterItem(Context context, String title, int color) {
        this.title = title;
        this.context = context;
        this.textColor = color;
    }

    public PackageHeaderAdapterItem() {
    }

}
