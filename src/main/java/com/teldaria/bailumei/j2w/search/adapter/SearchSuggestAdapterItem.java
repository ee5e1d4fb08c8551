/*
 * Renders one suggestion row by putting a plain string into the row's text view. The view is bound
 * in init before rows are bound.
 */
package com.teldaria.bailumei.j2w.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class SearchSuggestAdapterItem extends J2WAdapterItem
{

    @InjectView(R.id.tv_search)
    TextView tv_search;

    @Override
    public void bindData(Object object , int position, int size)
    {
        // The list data must be strings; any other element type fails this cast.
        bindSuggest((String) object,position,size);
    }

    @Override
    public int getItemLayout()
    {
        return R.layout.item_searchsuggest;
    }

    @Override
    public void init(View root)
    {
        ButterKnife.inject(this,root);
    }

    public void bindSuggest(String object,int position, int size)
    {
        tv_search.setText(object);
    }
}
