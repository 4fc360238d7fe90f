/*
 * Hosts the menu detail screen. A caller builds the extras with createMenuDetailActivityInfo. The
 * activity reads the menu back from its intent for the title and passes the same extras on to a
 * MenuDetailFragment, which reads both keys again. The title is set only if initView has already
 * stored the menu.
 */
package com.norvitix.android.ui.activity.delivery.order.menu;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class MenuDetailActivity extends NorviTixSuperActivity {
    public static final String PARAM_MENU_MODEL_KEY = "PARAM_MENU_MODEL_KEY";
    public static final String PARAM_IS_OPEN_MODEL_KEY = "PARAM_IS_OPEN_MODEL_KEY";

    private VendorDetailModel.Menu menu;

    /**
     * Packs the menu as a Parcelable and the open flag under the two public keys, which both this
     * activity and MenuDetailFragment read.
     */
    public static Bundle createMenuDetailActivityInfo(VendorDetailModel.Menu menu, boolean isOpen) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAM_MENU_MODEL_KEY, menu);
        bundle.putBoolean(PARAM_IS_OPEN_MODEL_KEY, isOpen);
        return bundle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_delivery_menu_detail);

        MenuDetailFragment fragment = new MenuDetailFragment();
        if (getIntent() != null) {
            menu = getIntent().getParcelableExtra(PARAM_MENU_MODEL_KEY);
            // The fragment gets the whole extras bundle, so any extra key a caller adds also
            // reaches it.
            fragment.setArguments(getIntent().getExtras());
        }

        // On a restore the fragment manager brings back its own fragment, so the one built above
        // is not added and a second copy is never stacked in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, MenuDetailFragment.class.getName()).commit();
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (menu != null) {
            this.setTitle(menu.name);
        }
    }
}
