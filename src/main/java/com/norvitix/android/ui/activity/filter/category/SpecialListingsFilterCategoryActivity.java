package com.norvitix.android.ui.activity.filter.category;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

/**
 * Hosts the special-listing category picker (buffet, hot pot, night market filters). The extras
 * ("listingCategories", "listingCategoriesTitle") become the fragment's arguments; the fragment sets
 * the result and finishes.
 */
public class SpecialListingsFilterCategoryActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        SpecialListingsFilterCategoryFragment fragment = new SpecialListingsFilterCategoryFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        String title = getIntent().getStringExtra("listingCategoriesTitle");
        if (title != null) {
            setTitle(title);
        }
    }
}
