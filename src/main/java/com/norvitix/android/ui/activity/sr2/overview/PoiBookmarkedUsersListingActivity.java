/*
 * Hosts the bookmarked-users list fragment inside the shared container layout and gives it the
 * launching intent's extras as its arguments. It also sets the screen title and keeps an updated
 * flag that callers read and write through isUpdated and setUpdated.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class PoiBookmarkedUsersListingActivity extends NorviTixSuperActivity {
    private boolean updated = false;
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the one already added and a second copy would stack on top of it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, PoiBookmarkedUsersListingFragment.newInstance(getIntent().getExtras())).commitAllowingStateLoss();
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.sr2_bookmarked_title);
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
}
