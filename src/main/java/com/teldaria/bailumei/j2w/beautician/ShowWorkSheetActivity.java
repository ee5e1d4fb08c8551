/*
 * Shows a work sheet by passing the launching intent's extras to
 * BeautyWorkSheetFragment.getInstance and committing the result under the tag
 * "BeautyWorkSheetFragment".
 */
package com.teldaria.bailumei.j2w.beautician;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.fragment.BeautyWorkSheetFragment;

import j2w.team.mvp.J2WActivity;

public class ShowWorkSheetActivity extends J2WActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        commitFragment(BeautyWorkSheetFragment.getInstance(this.getIntent().getExtras()),"BeautyWorkSheetFragment");
    }
}
