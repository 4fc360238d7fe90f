package com.norvitix.android.ui.activity.bookmarks;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class BookmarkEditCategoryActivity extends NorviTixSuperActivity{

    private BookmarkEditCategoryFragment fragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bookmark_category_edit);

        fragment = new BookmarkEditCategoryFragment();

        fragment.setArguments(getIntent().getExtras());

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Going back saves nothing, so it reports RESULT_CANCELED. A rename or a deletion sets its
        // own result and finishes without coming through here.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void initTitleBar(){
        super.initTitleBar();
        setTitle(String.format(getString(R.string.bookmark_edit_category) + " ", getIntent().getExtras().getString("BookmarkedCategoryTitle")));
    }
}
