/*
 * On every touch, posts a DragTopTouchEvent carrying whether the touched list sits at its top, so
 * the header drag can be allowed or blocked.
 */
package com.teldaria.bailumei.j2w.products.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.teldaria.bailumei.j2w.common.event.BeautyEvent;

import j2w.team.common.widget.dragtoplayout.AttachUtil;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 项目详情两页的列表触摸：列表滚到顶时才允许拖动头部（ProductDetailsActivity 收 DragTopTouchEvent）
 */
class ScrollTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The view must be an AbsListView, or this cast throws a ClassCastException.
        J2WHelper.eventPost(new BeautyEvent.DragTopTouchEvent(AttachUtil.isAdapterViewAttach((AbsListView) v)));
        // Returning false leaves the event unconsumed, so the list still scrolls normally.
        return false;
    }
}
