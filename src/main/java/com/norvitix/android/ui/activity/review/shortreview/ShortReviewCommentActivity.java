/*
 * Hosts the short-review comment fragment, passing this activity's intent extras on to it. The
 * title comes from the "title" extra, or from a default string when that extra is empty.
 */
package com.norvitix.android.ui.activity.review.shortreview;

import android.os.Bundle;
import android.text.TextUtils;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class ShortReviewCommentActivity extends NorviTixSuperActivity {
    public static final String TITLE_EXTRA = "title";

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, ShortReviewCommentFragment.newInstance(getIntent().getExtras()))
                .commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // A missing or empty title falls back to the default page title.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(TITLE_EXTRA))) {
            setTitle(getIntent().getStringExtra(TITLE_EXTRA));
        } else {
            setTitle(R.string.short_review_input_page_title);
        }
    }
}
