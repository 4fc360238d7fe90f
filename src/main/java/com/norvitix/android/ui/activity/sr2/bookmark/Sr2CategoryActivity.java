/*
 * Hosts the bookmark category fragment, passing the launching intent's extras to it as arguments
 * and using the "title" extra as the screen title.
 */
package com.norvitix.android.ui.activity.sr2.bookmark;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class Sr2CategoryActivity extends NorviTixSuperActivity {

    private Sr2CategoryFragment fragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.mealinvitation_activity);
        fragment = new Sr2CategoryFragment();
        if (getIntent().getExtras() != null) {
            fragment.setArguments(getIntent().getExtras());
            setTitle(getIntent().getExtras().getString("title"));
        }
        // When the activity is recreated, the fragment manager restores the earlier fragment, so a
        // fragment is added only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }


    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The title is set again from the extras here, with a guard for a missing intent or
        // missing extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            setTitle(getIntent().getExtras().getString("title"));
        }
    }
}
