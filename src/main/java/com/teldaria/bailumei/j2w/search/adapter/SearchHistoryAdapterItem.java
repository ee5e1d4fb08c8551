/*
 * Renders one search history row by showing the stored search text of a UserBean in the row's text
 * view. The text view is bound on init, before any row is bound.
 */
package com.teldaria.bailumei.j2w.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.greendao.bean.UserBean;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class SearchHistoryAdapterItem extends J2WAdapterItem
{
    @InjectView(R.id.tv_search)
    TextView tv_search;


    @Override
    public void bindData(Object object, int position, int size)
    {
        // Any object that is not a UserBean fails this cast, so the list must hold UserBean
        // entries only.
        bindHistory((UserBean) object , position , size);
    }

    @Override
    public int getItemLayout()
    {
        return R.layout.item_searchhistory;
    }

    @Override
    public void init(View root)
    {
        ButterKnife.inject(this, root);
    }

    public void bindHistory(UserBean object, int position, int size)
    {
        // A null entry leaves the text view unchanged, so a reused row keeps whatever it showed
        // before.
        if (object != null)
            tv_search.setText(object.getSearch_history());
    }
}
