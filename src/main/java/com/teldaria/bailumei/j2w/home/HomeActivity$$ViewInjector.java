/*
 * Binds HomeActivity's action-bar views to its fields, attaches their click listeners, and clears
 * the fields again. inject looks each view up by id in source through the Finder, casts it to the
 * field's type and stores it on the activity. Five of the views also get a listener built from
 * this injector and the activity. reset nulls exactly the eight fields that inject assigns but
 * leaves the listeners attached to the views.
 */
package com.teldaria.bailumei.j2w.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class HomeActivity$$ViewInjector<T extends com.teldaria.bailumei.j2w.home.HomeActivity> implements ButterKnife.Injector<T>{


    @Override
    public void inject(ButterKnife.Finder finder, T activity, Object source) {


        // The title comes from the framework id android.R.id.title, not the app's R class. The
        // quoted string only labels the field in the error raised when a required view is absent.
        activity.title = ((TextView)finder.castView((View)finder.findRequiredView(source,android.R.id.title, "field 'title'"), android.R.id.title,"field 'title'"));

        // Each clickable view is held in a local first, so one lookup serves both the field cast
        // and setOnClickListener.
        View imContainerView =  (View) finder.findRequiredView(source, R.id.rl_im_container, "field 'rl_im_container'");
        activity.rl_im_container = ((RelativeLayout)finder.castView(imContainerView,R.id.rl_im_container,"field 'rl_im_container'"));
        imContainerView.setOnClickListener(new ItemClickListener(this,activity));
        // view_message is stored as a plain View, so it needs no castView step.
        activity.view_message = ((View)finder.findRequiredView(source,R.id.view_message, "field 'view_message'"));
        activity.rl_actionbar = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source,R.id.rl_actionbar, "field 'rl_actionbar'"),R.id.rl_actionbar,"field 'rl_actionbar'"));


        View leftCityView = (View)finder.findRequiredView(source,  R.id.actionbar_left_city, "field 'actionbarLeftCity' and method 'onActionBarItemClick'");
        activity.actionbarLeftCity = ((TextView)finder.castView(leftCityView,R.id.actionbar_left_city, "field 'actionbarLeftCity'"));
        leftCityView.setOnClickListener(new ActionbarLeftCityClickListener(this,activity));


        View rightView = (View)finder.findRequiredView(source,R.id.actionbar_right, "field 'actionbarRight'");
        activity.actionbarRight = ((ImageView)finder.castView(rightView,R.id.actionbar_right, "field 'actionbarRight'"));
        rightView.setOnClickListener(new ActionbarRightClickListener(this,activity));


        View stringRightView = (View)finder.findRequiredView(source,  R.id.actionbar_string_right, "field 'actionbar_string_right'");
        activity.actionbar_string_right = ((TextView)finder.castView(stringRightView,R.id.actionbar_string_right, "field 'actionbar_string_right'"));
        stringRightView.setOnClickListener(new ActionbarStringRightClickListener(this,activity));


        View searchView = (View)finder.findRequiredView(source,  R.id.ll_home_search, "field 'll_home_search' and method 'onActionBarItemClick'");
        activity.ll_home_search = ((LinearLayout)finder.castView(searchView,R.id.ll_home_search, "field 'll_home_search'"));
        searchView.setOnClickListener(new ExtraPageSelectListener(this,activity));


    }



    @Override
    public void reset(T activity) {
        activity.title = null;
        activity.rl_im_container = null;
        activity.view_message = null;
        activity.rl_actionbar = null;
        activity.actionbarLeftCity = null;
        activity.actionbarRight = null;
        activity.actionbar_string_right = null;
        activity.ll_home_search = null;

    }

}
