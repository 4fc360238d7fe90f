package com.norvitix.android.ui.activity.sr2.overview.news;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

/**
 * Hosts NewsDetailFragment: a restaurant's news or notice item (the extras carry
 * "params_news_model" and the restaurant under "PARAM_POI_MODEL_KEY").
 */
public class NewsDetailActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, NewsDetailFragment.class.getName())
                .commitAllowingStateLoss();
    }
}
