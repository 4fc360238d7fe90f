package com.norvitix.android.ui.activity.offers.voucher;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

/**
 * Shows a voucher's terms and conditions: hosts TncFragment with the launch extras as its
 * arguments, and uses the "title" extra as the screen title.
 */
public class TncActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, TncFragment.newInstance(getIntent().getExtras()))
                .commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(getIntent().getStringExtra("title"));
    }
}
