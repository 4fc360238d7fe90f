/*
 * Shows one vendor's delivery info by hosting a single DeliveryInfoFragment. Callers build the
 * launch extras with createDeliveryInfoActivity. initView copies the vendor title out of those
 * extras and forwards every extra to the fragment, and initTitleBar shows that title.
 */
package com.norvitix.android.ui.activity.delivery.order.info;

import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import unnamed.StringUtils;

public class DeliveryInfoActivity extends NorviTixSuperActivity {
    private static final String TAG = DeliveryInfoActivity.class.getSimpleName();
    private String title;

    /**
     * Returns only the extras, which the caller attaches to its own Intent; the "poiTitle" key
     * must match the one initView reads back.
     */
    public static Bundle createDeliveryInfoActivity(String vendorTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("poiTitle", vendorTitle);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // title is filled in initView; while it is null or empty the title set by the base class
        // stays.
        if (!StringUtils.isEmpty(title)) {
            this.setTitle(title);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_delivery_info);
        Intent intent = getIntent();
        title = intent.getStringExtra("poiTitle");
        DeliveryInfoFragment fragment = new DeliveryInfoFragment();
        if (getIntent().getExtras() != null) {
            fragment.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                .commit();
    }
}
