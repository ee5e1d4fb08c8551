/*
 * Hosts the map screen by committing a MapFragment whose arguments are this activity's intent
 * extras; the fragment later writes the current location into that same bundle.
 */
package com.teldaria.bailumei.j2w.location;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.location.fragment.MapFragment;

import j2w.team.mvp.J2WActivity;

public class LocationActivity extends J2WActivity implements ILocationActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        commitFragment(MapFragment.newInstance(getIntent().getExtras()));
    }

    @Override
    public boolean activityState() {
        return false;
    }
}
