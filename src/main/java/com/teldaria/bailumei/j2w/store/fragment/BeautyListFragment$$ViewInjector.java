/*
 * Binds the fragment's view fields from a layout source, attaches click listeners, and later
 * clears those fields. inject looks up each id through the ButterKnife Finder, casts the view to
 * the field's type and assigns it. For clickable ids it also sets a new listener object built from
 * this injector and the target. reset nulls every field that inject assigned, so it must follow
 * inject on the same target; the listeners stay on the views.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

/**
 * T is bound to BeautyListFragment so the injector can write the fragment's package-private fields
 * directly.
 */
public class BeautyListFragment$$ViewInjector<T extends BeautyListFragment> implements ButterKnife.Injector<T> {
    /**
     * Each id is found once, stored, and then given its listener. A failed lookup throws and stops
     * the rest of the binding, so later fields stay unset.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // view is reused for each id that both fills a field and gets a listener, so each listener
        // goes on the view that was just assigned.
        View view;
        // findRequiredView throws when the id is absent from source and puts the description
        // string in its message. That string names both the field and the handler method bound to
        // the id.
        view = (View) finder.findRequiredView(source, R.id.tv_alltime, "field 'mAllTime' and method 'onClick'");
        // castView casts to the declared type of mAllTime (TextView). If the layout view has
        // another type, it reports the failed cast with the field description.
        target.mAllTime = finder.castView(view, R.id.tv_alltime, "field 'mAllTime'");
        view.setOnClickListener(new ItemClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.tv_durationfirst, "field 'mDurationfirst' and method 'onClick'");
        target.mDurationfirst = finder.castView(view, R.id.tv_durationfirst, "field 'mDurationfirst'");
        view.setOnClickListener(new BackClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.tv_levelfirst, "field 'mLevelFirst' and method 'onClick'");
        target.mLevelFirst = finder.castView(view, R.id.tv_levelfirst, "field 'mLevelFirst'");
        view.setOnClickListener(new InputClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.tv_alltime_header, "field 'mAllTimeHeader' and method 'onClick'");
        target.mAllTimeHeader = finder.castView(view, R.id.tv_alltime_header, "field 'mAllTimeHeader'");
        view.setOnClickListener(new FilterTabClickListener2(this, target));

        view = (View) finder.findRequiredView(source, R.id.tv_durationfirst_header, "field 'mDurationfirstHeader' and method 'onClick'");
        target.mDurationfirstHeader = finder.castView(view, R.id.tv_durationfirst_header, "field 'mDurationfirstHeader'");
        view.setOnClickListener(new HomeView(this, target));

        view = (View) finder.findRequiredView(source, R.id.tv_levelfirst_header, "field 'mLevelFirstHeader' and method 'onClick'");
        target.mLevelFirstHeader = finder.castView(view, R.id.tv_levelfirst_header, "field 'mLevelFirstHeader'");
        view.setOnClickListener(new CategoryTabClickListener2(this, target));

        // tv_error is the only optional binding: findOptionalView yields null when the id is
        // missing, so this field may stay null, unlike every other field here.
        target.tv_error = finder.castView(finder.findOptionalView(source, R.id.tv_error, null), R.id.tv_error, "field 'tv_error'");
        target.dialog_showalltime = finder.castView(finder.findRequiredView(source, R.id.dialog_showalltime, "field 'dialog_showalltime'"), R.id.dialog_showalltime, "field 'dialog_showalltime'");
        // Both pickers bind to the MyDatePicker type, the time picker included; a layout view of
        // any other class fails the cast.
        target.myDatePicker = finder.castView(finder.findRequiredView(source, R.id.lv_chooesdate, "field 'myDatePicker'"), R.id.lv_chooesdate, "field 'myDatePicker'");
        target.myTimePicker = finder.castView(finder.findRequiredView(source, R.id.lv_chooestime, "field 'myTimePicker'"), R.id.lv_chooestime, "field 'myTimePicker'");
        target.tv_error_1 = finder.castView(finder.findRequiredView(source, R.id.tv_error_1, "field 'tv_error_1'"), R.id.tv_error_1, "field 'tv_error_1'");
        target.tv_error_2 = finder.castView(finder.findRequiredView(source, R.id.tv_error_2, "field 'tv_error_2'"), R.id.tv_error_2, "field 'tv_error_2'");
        target.tv_error_3 = finder.castView(finder.findRequiredView(source, R.id.tv_error_3, "field 'tv_error_3'"), R.id.tv_error_3, "field 'tv_error_3'");
        target.tv_error_4 = finder.castView(finder.findRequiredView(source, R.id.tv_error_4, "field 'tv_error_4'"), R.id.tv_error_4, "field 'tv_error_4'");
        target.tv_1 = finder.castView(finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'");
        target.tv_2 = finder.castView(finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'");

        // tv_3 is the only footer text view that receives a listener, and its description names
        // onFootLayoutClick rather than onClick.
        view = (View) finder.findRequiredView(source, R.id.tv_3, "field 'tv_3' and method 'onFootLayoutClick'");
        target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");
        view.setOnClickListener(new LocationTabClickListener2(this, target));

        target.tv_4 = finder.castView(finder.findRequiredView(source, R.id.tv_4, "field 'tv_4'"), R.id.tv_4, "field 'tv_4'");
        target.ll_foot = finder.castView(finder.findRequiredView(source, R.id.ll_foot, "field 'll_foot'"), R.id.ll_foot, "field 'll_foot'");
        target.va_content = finder.castView(finder.findRequiredView(source, R.id.va_content, "field 'va_content'"), R.id.va_content, "field 'va_content'");

        // Each of the five indicator layouts gets its own listener, and each description names
        // onIndicatorClick.
        view = (View) finder.findRequiredView(source, R.id.indicator_1, "field 'rl_indicator_item1' and method 'onIndicatorClick'");
        target.rl_indicator_item1 = finder.castView(view, R.id.indicator_1, "field 'rl_indicator_item1'");
        view.setOnClickListener(new LocationClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.indicator_2, "field 'rl_indicator_item2' and method 'onIndicatorClick'");
        target.rl_indicator_item2 = finder.castView(view, R.id.indicator_2, "field 'rl_indicator_item2'");
        view.setOnClickListener(new CategoryClickListener2(this, target));

        view = (View) finder.findRequiredView(source, R.id.indicator_3, "field 'rl_indicator_item3' and method 'onIndicatorClick'");
        target.rl_indicator_item3 = finder.castView(view, R.id.indicator_3, "field 'rl_indicator_item3'");
        view.setOnClickListener(new ActionbarLeftCityClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.indicator_4, "field 'rl_indicator_item4' and method 'onIndicatorClick'");
        target.rl_indicator_item4 = finder.castView(view, R.id.indicator_4, "field 'rl_indicator_item4'");
        view.setOnClickListener(new ActionbarRightClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.indicator_5, "field 'rl_indicator_item5' and method 'onIndicatorClick'");
        target.rl_indicator_item5 = finder.castView(view, R.id.indicator_5, "field 'rl_indicator_item5'");
        view.setOnClickListener(new ActionbarStringRightClickListener(this, target));

        target.ll_searchfilter = finder.castView(finder.findRequiredView(source, R.id.ll_searchfilter, "field 'll_searchfilter'"), R.id.ll_searchfilter, "field 'll_searchfilter'");

        // The two dialog buttons get listeners but no fields, so reset has nothing to clear for
        // them.
        view = (View) finder.findRequiredView(source, R.id.tv_ok_dialog, "method 'onDialogClick'");
        view.setOnClickListener(new ExtraPageSelectListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.tv_cancel_dialog, "method 'onDialogClick'");
        view.setOnClickListener(new CompleterClickListener(this, target));
    }

    /**
     * Nulls the same 26 fields that inject filled, the optional tv_error included.
     */
    @Override
    public void reset(T target) {
        target.mAllTime = null;
        target.mDurationfirst = null;
        target.mLevelFirst = null;
        target.mAllTimeHeader = null;
        target.mDurationfirstHeader = null;
        target.mLevelFirstHeader = null;
        target.tv_error = null;
        target.dialog_showalltime = null;
        target.myDatePicker = null;
        target.myTimePicker = null;
        target.tv_error_1 = null;
        target.tv_error_2 = null;
        target.tv_error_3 = null;
        target.tv_error_4 = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
        target.tv_4 = null;
        target.ll_foot = null;
        target.va_content = null;
        target.rl_indicator_item1 = null;
        target.rl_indicator_item2 = null;
        target.rl_indicator_item3 = null;
        target.rl_indicator_item4 = null;
        target.rl_indicator_item5 = null;
        target.ll_searchfilter = null;
    }
}
