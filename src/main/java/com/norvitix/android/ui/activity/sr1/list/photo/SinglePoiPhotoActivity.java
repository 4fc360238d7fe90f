package com.norvitix.android.ui.activity.sr1.list.photo;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

/**
 * One restaurant's photos of an album, opened from Sr1RestaurantPhotoFragment: the extras
 * ("poiId", "poiName", "entryPoint" = MyOrPhotoListOfSinglePoi, "countryId", "sso_user_id") become
 * the arguments of Sr1PhotoFragment, and "poiName" is the title.
 */
public class SinglePoiPhotoActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_single_poi_photo);
        Sr1PhotoFragment fragment = new Sr1PhotoFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        String poiName = getIntent().getStringExtra("poiName");
        setTitle(poiName != null ? poiName : "");
    }
}
