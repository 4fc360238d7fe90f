/*
 * Hosts the delivery menu screen. initView sets the layout, reads the place model and adds a
 * single DeliveryMenuFragment, and initTitleBar names the screen after that place.
 * createDeliveryOrderActivityInfo builds a bundle that carries the place model under a fixed key.
 */
package com.norvitix.android.ui.activity.delivery.order;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import unnamed.StringUtils;

public class DeliveryOrderActivity extends NorviTixSuperActivity {

    private static final String TAG = DeliveryOrderActivity.class.getSimpleName();

    private PoiModel poiModel;

    public static Bundle createDeliveryOrderActivityInfo(PoiModel poiModel) {
        Bundle params = new Bundle();
        params.putParcelable("PARAM_POI_MODEL_KEY", poiModel);
        return params;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_delivery_order);

        poiModel = getPoiModel();

        // When the activity is recreated, the fragment manager restores the tagged fragment
        // itself, so adding another would stack a duplicate.
        if (getSupportFragmentManager().findFragmentByTag(DeliveryMenuFragment.class.getName()) != null) {
            return;
        }

        DeliveryMenuFragment fragment = new DeliveryMenuFragment();

        if (getIntent() != null) {
            // The intent extras become the fragment's arguments unchanged.
            fragment.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.ladingCvs, fragment, DeliveryMenuFragment.class.getName())
                .commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        if (poiModel == null) {
            return;
        }

        // The name is preferred, then nameOtherLang; an empty title is set if both are missing.
        if (!StringUtils.isNullOrEmpty(poiModel.name)) {
            setTitle(poiModel.name);
        } else if (!StringUtils.isNullOrEmpty(poiModel.nameOtherLang)) {
            setTitle(poiModel.nameOtherLang);
        } else {
            setTitle("");
        }
    }
}
