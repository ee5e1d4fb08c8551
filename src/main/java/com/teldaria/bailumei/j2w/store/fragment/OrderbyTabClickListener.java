/*
 * Touch listener for the project page list: each move event posts a DragTopTouchEvent holding
 * AttachUtil's check of the fragment's listView, letting the drag layout decide whether the header
 * can move.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.teldaria.bailumei.j2w.common.event.BeautyEvent;

import j2w.team.common.widget.dragtoplayout.AttachUtil;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 门店页拖动：内容滚到顶时才允许拖动头部
 */
class OrderbyTabClickListener implements View.OnTouchListener {

    private final StoreProjectPageFragment fragment;

    OrderbyTabClickListener(StoreProjectPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            J2WHelper.eventPost(new BeautyEvent.DragTopTouchEvent(AttachUtil.isAdapterViewAttach(fragment.listView)));
        }
        // Returning false keeps the touch unconsumed, so the list still scrolls normally.
        return false;
    }
}
