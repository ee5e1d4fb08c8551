/*
 * Hosts the evaluation screen. It sets a fixed title and commits an EvaluationFragment built from
 * the intent extras. The left action-bar button acts as back.
 */
package com.teldaria.bailumei.j2w.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.order.fragment.EvaluationFragment;

import j2w.team.mvp.J2WABActivity;

/**
 * 订单评价页面，extras 原样交给 EvaluationFragment
 */
public class EvaluationActivity extends J2WABActivity implements IEvaluationActivity {

    @InjectView(android.R.id.title)
    TextView title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_left;
    }

    @Override
    public void setActionbarTitle(Object obj, int color) {
        super.setActionbarTitle(obj, color);
        // title is the view bound by the injector, so calling this before injection would throw a
        // NullPointerException.
        title.setText(String.valueOf(obj));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The color argument 0 goes only to the superclass; this override writes just the text.
        setActionbarTitle("评价", 0);
        // The extras go to the fragment unchanged, and they may be null when the intent has none.
        commitFragment(EvaluationFragment.getIntance(getIntent().getExtras()));
    }

    @OnClick(R.id.actionbar_left)
    public void onClick() {
        onBackPressed();
    }
}
