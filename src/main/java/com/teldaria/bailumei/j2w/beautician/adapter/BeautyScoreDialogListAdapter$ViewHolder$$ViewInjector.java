/*
 * Binds the views of one score-list row holder to its fields by resource id, and clears those
 * fields again. inject looks up eleven views in the source through the Finder: the arc gauge, five
 * count labels and five bars. reset nulls the same eleven fields. ButterKnife.inject, called from
 * the holder's constructor in the adapter, finds this class by its name and runs inject, so the
 * fields are set before getView touches them.
 */
package com.teldaria.bailumei.j2w.beautician.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.view.ArcProgress;

/**
 * The type bound ties this injector to the adapter's inner ViewHolder, whose package-visible
 * fields it writes directly.
 */
public class BeautyScoreDialogListAdapter$ViewHolder$$ViewInjector<T extends BeautyScoreDialogListAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        
        // findRequiredView fails if the id is absent from the inflated row, and castView fails if
        // the view has another type. Both errors quote the "field '…'" text so the broken binding
        // can be found.
        target.arcProgress = (ArcProgress) finder.castView((View) finder.findRequiredView(source, R.id.arc_progress, "field 'arcProgress'"), R.id.arc_progress, "field 'arcProgress'");
        target.numPeople5 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.numPeople5, "field 'numPeople5'"), R.id.numPeople5, "field 'numPeople5'");
        target.progressPeople5 = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressPeople5, "field 'progressPeople5'"), R.id.progressPeople5, "field 'progressPeople5'");
        target.numPeople4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.numPeople4, "field 'numPeople4'"), R.id.numPeople4, "field 'numPeople4'");
        target.progressPeople4 = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressPeople4, "field 'progressPeople4'"), R.id.progressPeople4, "field 'progressPeople4'");
        target.numPeople3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.numPeople3, "field 'numPeople3'"), R.id.numPeople3, "field 'numPeople3'");
        target.progressPeople3 = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressPeople3, "field 'progressPeople3'"), R.id.progressPeople3, "field 'progressPeople3'");
        target.numPeople2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.numPeople2, "field 'numPeople2'"), R.id.numPeople2, "field 'numPeople2'");
        target.progressPeople2 = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressPeople2, "field 'progressPeople2'"), R.id.progressPeople2, "field 'progressPeople2'");
        target.numPeople1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.numPeople1, "field 'numPeople1'"), R.id.numPeople1, "field 'numPeople1'");
        target.progressPeople1 = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressPeople1, "field 'progressPeople1'"), R.id.progressPeople1, "field 'progressPeople1'");
    }

    @Override
    public void reset(T target) {
        // Clearing every field drops the holder's references to the row's views; each field nulled
        // here matches one assigned in inject.
        target.arcProgress = null;
        target.numPeople5 = null;
        target.progressPeople5 = null;
        target.numPeople4 = null;
        target.progressPeople4 = null;
        target.numPeople3 = null;
        target.progressPeople3 = null;
        target.numPeople2 = null;
        target.progressPeople2 = null;
        target.numPeople1 = null;
        target.progressPeople1 = null;
    }
}
