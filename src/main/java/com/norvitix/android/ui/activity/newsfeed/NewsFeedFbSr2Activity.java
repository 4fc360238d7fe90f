/*
 * Shows a single post's news feed fragment, built from the intent's "postId" extra, and labels the
 * screen with the news feed title.
 */
package com.norvitix.android.ui.activity.newsfeed;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class NewsFeedFbSr2Activity extends NorviTixSuperActivity {


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        // The starting intent must carry extras, or getExtras() returns null and this line throws.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, NewsFeedFbSr2Fragment.newInstance(getIntent().getExtras().getString("postId"))).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(getString(R.string.newsfeed_entry_button));
    }
}
