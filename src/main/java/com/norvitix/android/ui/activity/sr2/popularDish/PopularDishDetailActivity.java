/*
 * Shows a PopularDishDetailFragment in R.id.container with this activity's intent extras as its
 * arguments, and titles the screen from the POI returned by getPoiModel, preferring name over
 * nameOtherLang.
 */
package com.norvitix.android.ui.activity.sr2.popularDish;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import unnamed.StringUtils;

public class PopularDishDetailActivity extends NorviTixSuperActivity {
    public PoiModel poiModel;
    public int popularDishId;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_popular_dish_detail);
        poiModel = getPoiModel();
        // Defaults to -1 when the intent has no popularDishId extra; the fragment gets the same
        // extras bundle, so it can read this key too.
        popularDishId = getIntent().getIntExtra("popularDishId", -1);
        PopularDishDetailFragment popularDishDetailFragment = new PopularDishDetailFragment();
        popularDishDetailFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container,
                popularDishDetailFragment, PopularDishDetailFragment.class.getName()).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // A null poiModel, or one whose name and nameOtherLang are both empty, leaves the title as
        // super.initTitleBar set it.
        if(poiModel != null) {
            if(!StringUtils.isEmpty(poiModel.name)) {
                setTitle(poiModel.name);
            } else if (!StringUtils.isEmpty(poiModel.nameOtherLang)) {
                setTitle(poiModel.nameOtherLang);
            }
        }
    }
}
