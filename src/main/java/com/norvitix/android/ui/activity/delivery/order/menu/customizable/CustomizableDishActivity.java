/*
 * Hosts CustomizableDishFragment and passes it all of its own intent extras as arguments.
 * createCustomizableDishActivityInfo builds those extras under the key constants: the product, the
 * order product, the title and the starting position. The title is read from the intent in
 * initView and shown in initTitleBar, so it only appears if initView has run first.
 */
package com.norvitix.android.ui.activity.delivery.order.menu.customizable;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.PlaceOrderRequestModel;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import unnamed.StringUtils;

public class CustomizableDishActivity extends NorviTixSuperActivity {

    private static final String TAG = CustomizableDishActivity.class.getSimpleName();

    public static final String PARAM_PRODUCT_MODEL_KEY = "PARAM_PRODUCT_MODEL_KEY";
    public static final String PARAM_ORDER_PRODUCT_MODEL_KEY = "PARAM_ORDER_PRODUCT_MODEL_KEY";
    public static final String PARAM_TITLE_KEY = "PARAM_TITLE_KEY";
    public static final String PARAM_FROM_POSITION_KEY = "PARAM_FROM_POSITION_KEY";
    public static final int CUSTOMIZABLE_DISH_REQUEST_CODE = 7865;

    private String title;

    @Override
    public void initView(Bundle savedInstance) {
        setContentView(R.layout.activity_customizable_dish);
        CustomizableDishFragment customizableDishFragment = new CustomizableDishFragment();
        if (this.getIntent() != null) {
            this.title = this.getIntent().getStringExtra(PARAM_TITLE_KEY);
            customizableDishFragment.setArguments(this.getIntent().getExtras());
        }

        // The tag check stops a second fragment being added when the fragment manager already
        // holds one, for example after recreation. In that case the fragment built above is not
        // used.
        if (getSupportFragmentManager().findFragmentByTag(CustomizableDishFragment.class.getName()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.customizable_dish_activity_container, customizableDishFragment, CustomizableDishFragment.class.getName())
                    .commit();
        }
    }


    public static Bundle createCustomizableDishActivityInfo(String title, VendorDetailModel.Product product, PlaceOrderRequestModel.Product orderProduct, int fromPosition) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CustomizableDishActivity.PARAM_PRODUCT_MODEL_KEY, product);
        bundle.putParcelable(CustomizableDishActivity.PARAM_ORDER_PRODUCT_MODEL_KEY, orderProduct);
        bundle.putString(CustomizableDishActivity.PARAM_TITLE_KEY, title);
        bundle.putInt(CustomizableDishActivity.PARAM_FROM_POSITION_KEY, fromPosition);
        return bundle;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // A null or empty title leaves the default title bar text.
        if (!StringUtils.isEmpty(this.title)) {
            setTitle(this.title);
        }
    }

}
