/*
 * Hosts the appointment flow under an action bar with a left back button and a title, and passes
 * the intent extras to its presenter during initData. Back, from either the action-bar button or
 * the hardware key, opens the payment fragment's exit dialog whenever that fragment is attached
 * under its class's simple name. With the event bus on, product-service selection events shrink or
 * restore the window's top view with scale animations.
 */
package com.teldaria.bailumei.j2w.booking;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.presenter.AppointmentPresenter;
import com.teldaria.bailumei.j2w.booking.presenter.IAppointmentPresenter;
import com.teldaria.bailumei.j2w.common.event.ProductEvent;
import com.teldaria.bailumei.j2w.order.fragment.PayMentFragment;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.Presenter;

@Presenter(value = AppointmentPresenter.class)
public class AppointmentActivity extends J2WABActivity<IAppointmentPresenter> implements IAppointmentActivity
{
    /**
     * The view that onEvent scales; it stays null until initData runs, and onEvent does nothing
     * while it is null.
     */
    View mainView;

    @InjectView(android.R.id.title)
    TextView title;

    @Override
    public boolean isOpenEventBus()
    {
        // Opts this activity into the event bus so that onEvent receives ProductEvent posts.
        return true;
    }

    @Override
    public int actionBarLayoutID()
    {
        return R.layout.new_layout_title_left;
    }

    @OnClick(R.id.actionbar_left)
    public void onBackClick()
    {
        PayMentFragment mPayMentFragment = (PayMentFragment) getSupportFragmentManager().findFragmentByTag(PayMentFragment.class.getSimpleName());
        if (mPayMentFragment != null)
        {
            mPayMentFragment.showExitDialog();
        }
        else
        {
            onBackPressed();
        }
    }


    public void onEvent(ProductEvent.OnProductServiceChooesComplete event)
    {
        if (mainView != null)
        {
            switch (event.type)
            {
                // Type 0 grows the view from 90% back to full size and type 1 shrinks it to 90%;
                // any other type leaves it unchanged.
                case 0:
                    setScaleAnimation(mainView, 0.9f, 1f);
                    break;
                case 1:
                    setScaleAnimation(mainView, 1f, 0.9f);
                    break;
            }

        }
    }

    private void setScaleAnimation(View view, float from, float to)
    {
        // Clearing first stops a running animation, so a new event always starts from its own from
        // value.
        view.clearAnimation();
        // Both pivots are 0.5 relative to the view itself, so the view scales about its centre.
        ScaleAnimation an = new ScaleAnimation(from, to, from, to, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // Shrinking (from > to) runs linearly for 400 ms, and growing uses a 700 ms overshoot with
        // tension 3, so the view bounces past full size before settling; fill-after keeps the view
        // at 0.9 until a type 0 event arrives.
        if (from > to)
        {
            an.setInterpolator(new LinearInterpolator());
            an.setDuration(400);
        }
        else
        {
            an.setInterpolator(new OvershootInterpolator(3.0f));
            an.setDuration(700);
        }
        an.setFillAfter(true);
        view.startAnimation(an);
    }

    @Override
    public int layoutId()
    {
        return R.layout.j2w_layout_default;
    }


    @Override
    public void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);

        // The first value is overwritten at the next assignment, so mainView ends up as the decor
        // view's first child, and the black decor background shows around it while it is shrunk.
        mainView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        decor.setBackgroundColor(Color.BLACK);
        View content = decor.getChildAt(0);
        mainView = content;

        // The presenter gets the raw extras Bundle, which is null when the activity was started
        // without extras.
        getPresenter().readData(getIntent().getExtras());
    }


    @Override
    public void setActionbarTitle(Object title, int resourceId)
    {
        super.setActionbarTitle(title, resourceId);
        // String.valueOf turns a null title into the text "null" rather than throwing.
        this.title.setText(String.valueOf(title));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        PayMentFragment mPayMentFragment = (PayMentFragment) getSupportFragmentManager().findFragmentByTag(PayMentFragment.class.getSimpleName());
        // Other keys, or back with no payment fragment attached, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mPayMentFragment != null)
        {
            mPayMentFragment.showExitDialog();
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

}
