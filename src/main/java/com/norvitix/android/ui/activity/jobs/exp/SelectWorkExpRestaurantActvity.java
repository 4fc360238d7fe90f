package com.norvitix.android.ui.activity.jobs.exp;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

/**
 * Hosts the restaurant search of a work-experience entry (WorkExpFragment starts it for a result).
 * Written from its caller: the intent extras ("RestaurantModel", the current pick) become the
 * fragment's arguments, and the fragment sets the result and finishes this activity.
 */
public class SelectWorkExpRestaurantActvity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        if (savedInstanceState == null) {
            SelectWorkExpRestaurantBottomSheetFragment fragment = new SelectWorkExpRestaurantBottomSheetFragment();
            fragment.setArguments(getIntent().getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment, SelectWorkExpRestaurantBottomSheetFragment.class.getName());
            transaction.commit();
        }
    }
}
