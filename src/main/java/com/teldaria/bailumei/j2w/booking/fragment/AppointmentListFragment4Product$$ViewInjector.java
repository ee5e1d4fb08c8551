/*
 * Binds the booking fragment's annotated fields to views in its inflated layout and connects their
 * click handlers, as the injection step of the ButterKnife view-binding library. inject looks up
 * each view by resource id, casts it to the field's type and stores it on the target. It also
 * attaches a debounced click listener to the four tappable rows and the submit button. reset sets
 * every field it bound back to null so the target stops holding the view references.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

import j2w.team.common.widget.J2WNoScrollListView;
import j2w.team.common.widget.materialWidget.LRelativeLayout;

/**
 * Generic over the fragment type, so a subclass of the fragment can reuse this same binding.
 */
public class AppointmentListFragment4Product$$ViewInjector<T extends com.teldaria.bailumei.j2w.booking.fragment.AppointmentListFragment4Product>
        implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws with the quoted description when an id is missing from the layout,
     * and castView throws the same way when the view's class does not match the field, so a layout
     * change fails here instead of later as a null field.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.time_text, "field 'time_text'");
        target.time_text = (android.widget.TextView) finder.castView(view, R.id.time_text, "field 'time_text'");
        view = (View) finder.findRequiredView(source, R.id.address_text, "field 'mTvAddress'");
        target.mTvAddress = (android.widget.TextView) finder.castView(view, R.id.address_text, "field 'mTvAddress'");
        // One lookup serves both the field and the listener, which is why the description names
        // both bindings; an error message then points at whichever one the id belongs to.
        view = (View) finder.findRequiredView(source, R.id.time_layout, "field 'time_layout' and method 'onClick'");
        target.time_layout = (android.widget.RelativeLayout) finder.castView(view, R.id.time_layout, "field 'time_layout'");
        // The debouncing listener ignores a second tap that arrives before the first one has been
        // handled, so a quick double tap opens the picker screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.address_layout, "field 'address_layout' and method 'onClick'");
        target.address_layout = (android.widget.RelativeLayout) finder.castView(view, R.id.address_layout, "field 'address_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.address_user_name, "field 'mEtContact'");
        target.mEtContact = (android.widget.EditText) finder.castView(view, R.id.address_user_name, "field 'mEtContact'");
        view = (View) finder.findRequiredView(source, R.id.address_phone, "field 'mEtphone'");
        target.mEtphone = (android.widget.EditText) finder.castView(view, R.id.address_phone, "field 'mEtphone'");
        view = (View) finder.findRequiredView(source, R.id.save_order_btn, "field 'mAppointmentBtn' and method 'onClick'");
        target.mAppointmentBtn = (android.widget.TextView) finder.castView(view, R.id.save_order_btn, "field 'mAppointmentBtn'");
        // The submit button calls the no-argument onClick overload, which validates the form and
        // posts the booking, while the rows go to onClick(View), which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_text, "field 'mTvNote'");
        target.mTvNote = (android.widget.TextView) finder.castView(view, R.id.tv_text, "field 'mTvNote'");
        view = (View) finder.findRequiredView(source, R.id.booking_note_cancel, "field 'mNoteCancel' and method 'onClick'");
        target.mNoteCancel = (android.widget.TextView) finder.castView(view, R.id.booking_note_cancel, "field 'mNoteCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.booking_note_layout, "field 'mNoteLayout'");
        target.mNoteLayout = (android.widget.LinearLayout) finder.castView(view, R.id.booking_note_layout, "field 'mNoteLayout'");
        view = (View) finder.findRequiredView(source, R.id.listview, "field 'listView'");
        // The list view is the library's non-scrolling type, so the cast must match that class
        // rather than a plain ListView.
        target.listView = (J2WNoScrollListView) finder.castView(view, R.id.listview, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.rl_remark, "field 'rl_remark' and method 'onClick'");
        target.rl_remark = (LRelativeLayout) finder.castView(view, R.id.rl_remark, "field 'rl_remark'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
        target.tv_remark = (android.widget.TextView) finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
        view = (View) finder.findRequiredView(source, R.id.tv_remark_right, "field 'tv_remark_right'");
        target.tv_remark_right = (android.widget.TextView) finder.castView(view, R.id.tv_remark_right, "field 'tv_remark_right'");
    }

    @Override
    public void reset(T target) {
        // Clears exactly the fields that inject set, in the same order; any field added to inject
        // needs a matching line here.
        target.time_text = null;
        target.mTvAddress = null;
        target.time_layout = null;
        target.address_layout = null;
        target.mEtContact = null;
        target.mEtphone = null;
        target.mAppointmentBtn = null;
        target.mTvNote = null;
        target.mNoteCancel = null;
        target.mNoteLayout = null;
        target.listView = null;
        target.rl_remark = null;
        target.tv_remark = null;
        target.tv_remark_right = null;
    }
}
