/*
 * Shows one remark string as up to two tappable text views, split on "##". The text of a tapped
 * view is reported to the TextButtonClickListener given at construction. init binds the two
 * TextViews, and that must happen before bindData runs.
 */
package com.teldaria.bailumei.j2w.booking.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class RemarkListItem extends J2WAdapterItem<String>
{
    @InjectView(R.id.tv_left)
    TextView tv_left;
    @InjectView(R.id.tv_right)
    TextView tv_right;

    @Override
    public int getItemLayout()
    {
        return R.layout.item_listview_rmark;
    }

    @Override
    public void init(View contentView)
    {
        ButterKnife.inject(this, contentView);
    }

    TextButtonClickListener mTextButtonClickListener;

    public RemarkListItem(TextButtonClickListener textButtonClickListener)
    {
        this.mTextButtonClickListener = textButtonClickListener;
    }

    @Override
    public void bindData(String data, int position, int count)
    {

        // Null or empty data returns before any view is touched, so a recycled row keeps what it
        // showed before.
        if (TextUtils.isEmpty(data))
            return;

        // For example, "A##B" becomes ["A","B"]. Rows other than the last read split[1] without a
        // length check, so they need both parts.
        final String[] split = data.split("##");
        // Visibility is reset to VISIBLE first because the one-part case on the last row may have
        // left a recycled view INVISIBLE.
        tv_right.setVisibility(View.VISIBLE);

        // On the last row, two parts fill both views. One part fills only the left view and hides
        // the right with INVISIBLE, which keeps its space in the layout.
        if (position == count - 1)
        {
            if (split.length == 2)
            {
                tv_left.setText(split[0]);
                tv_right.setText(split[1]);
            } else if (split.length == 1)
            {
                tv_left.setText(split[0]);
                tv_right.setVisibility(View.INVISIBLE);
            }
        } else
        {
            tv_left.setText(split[0]);
            tv_right.setText(split[1]);
        }

        //设置点击事件
        tv_left.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mTextButtonClickListener.onTextButtonClick(split[0]);
            }
        });

        // With a single part, this call sets no right listener.
        if (split.length == 2)
        {
            tv_right.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mTextButtonClickListener.onTextButtonClick(split[1]);
                }
            });
        }
    }

    public interface TextButtonClickListener
    {
        public void onTextButtonClick(String msg);
    }
}
