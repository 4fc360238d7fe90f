package com.norvitix.android.ui.activity.offers.voucher;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

/**
 * The branch picker VoucherEditCartFragment opens for a result (request 4): hosts
 * VoucherPoiSelectionFragment with the launch extras as its arguments; the fragment sets the
 * picked PoiModel as the result and finishes this activity. Written from its caller, as TncActivity.
 */
public class VoucherPoiSelectionActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        VoucherPoiSelectionFragment fragment = new VoucherPoiSelectionFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }
}
