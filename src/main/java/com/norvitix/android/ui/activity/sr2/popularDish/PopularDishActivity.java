/*
 * Shows a PopularDishFragment in R.id.container, passing this activity's intent extras on as its
 * arguments, and titles the screen from the POI returned by getPoiModel.
 */
package com.norvitix.android.ui.activity.sr2.popularDish;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import unnamed.StringUtils;

public class PopularDishActivity extends NorviTixSuperActivity {
    public PoiModel poiModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_popluar_dish);
        // Kept in a field because initTitleBar reads it; while it is still null, the title stays
        // as super.initTitleBar left it.
        poiModel = getPoiModel();
        PopularDishFragment popularDishFragment = new PopularDishFragment();
        popularDishFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container,
                popularDishFragment, PopularDishFragment.class.getName()).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if(poiModel != null) {
            // name takes priority, and nameOtherLang is used only when name is empty; if both are
            // empty, setTitle is never called.
            if(!StringUtils.isEmpty(poiModel.name)) {
                setTitle(poiModel.name);
            } else if (!StringUtils.isEmpty(poiModel.nameOtherLang)) {
                setTitle(poiModel.nameOtherLang);
            }
        }
    }
}
