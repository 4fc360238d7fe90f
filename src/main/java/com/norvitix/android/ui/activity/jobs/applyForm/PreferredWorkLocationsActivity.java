/*
 * Hosts a PreferredWorkLocationsFragment in the common_activity container and passes the launching
 * intent's extras unchanged as the fragment's arguments. It titles the bar with the
 * preferred-work-location string. The pause and resume overrides only defer to the superclass.
 */
package com.norvitix.android.ui.activity.jobs.applyForm;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreferredWorkLocationsActivity extends NorviTixSuperActivity {
    @Override
    public final void initView(Bundle bundle) {
        setContentView(R.layout.common_activity);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        PreferredWorkLocationsFragment.Companion companion = PreferredWorkLocationsFragment.Companion;
        Intent intent = getIntent();
        // Throws NullPointerException if the activity has no intent, before any fragment is built.
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle extras = intent.getExtras();
        PreferredWorkLocationsFragment preferredWorkLocationsFragment = new PreferredWorkLocationsFragment();
        preferredWorkLocationsFragment.setArguments(extras);
        // Replace, rather than add, means any fragment already in the container is swapped out
        // instead of stacked beneath the new one.
        transaction.replace(R.id.container, (Fragment) preferredWorkLocationsFragment, (String) null);
        transaction.commit();
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.jobs_application_preferred_work_location);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
