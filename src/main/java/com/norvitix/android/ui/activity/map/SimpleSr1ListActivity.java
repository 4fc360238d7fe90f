/*
 * Hosts a SimpleSr1ListFragment in sr1_list_container and sets its title from the bookmarkedOnly
 * intent extra: the bookmarked title when the extra is true, and the all-results title when it is
 * false or absent.
 */
package com.norvitix.android.ui.activity.map;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class SimpleSr1ListActivity extends NorviTixSuperActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_simple_sr1_list_activity);
        SimpleSr1ListFragment sr1ListFragment = new SimpleSr1ListFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.sr1_list_container, sr1ListFragment).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (getIntent().getBooleanExtra("bookmarkedOnly", false)) {
            setTitle(R.string.button_bookmarked);
        } else {
            setTitle(R.string.button_all_result);
        }
    }
}
