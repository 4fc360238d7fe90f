/*
 * Hosts Sr2HotpotFragment for one poi and passes the fragment's bookmark state back to the caller.
 * On first creation it adds a new fragment that carries the intent's extras. After recreation it
 * reuses the restored fragment, found by its class-name tag, instead of adding a second copy.
 * Resume and back both send tracking hits tagged with the poi id. Back then sets result code 1
 * when the poi is bookmarked and RESULT_CANCELED otherwise.
 */
package com.norvitix.android.ui.activity.sr2.hotpot;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import unnamed.AnalyticsTracker;
public class SR2HotpotActivity extends NorviTixSuperActivity {
    private PoiModel poi = null;
    private Sr2HotpotFragment hotpotFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sr2_buffet);
        poi = getPoiModel();
        if (savedInstanceState != null) {
            // The tag searched here is the class name used when the fragment is added below, so a
            // restored instance is matched and not stacked twice in the container.
            hotpotFragment = (Sr2HotpotFragment) getSupportFragmentManager().findFragmentByTag(Sr2HotpotFragment.class.getName());
            if (hotpotFragment != null) {
                return;
            }
        }
        hotpotFragment = new Sr2HotpotFragment();
        // Forwarding the intent extras gives the fragment the same arguments, such as the
        // "special_Listing_sr1" flag it reads after loading.
        hotpotFragment.setArguments(getIntent().getExtras());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, hotpotFragment, hotpotFragment.getClass().getName()).commit();
    }
    @Override
    public void onResume() {
        super.onResume();
        if(poi != null) {
            AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.SR2HotpotShopId.getGaTagName() + poi.poiId);
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.title_hotpot);
    }

    @Override
    public void onBackPressed() {
        if (poi != null) {
            AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIHOTPOTBACK.getGaTagName(), "POIID:" + poi.poiId + "; CityID:" + mRegionID);
        }

        // 1 = bookmarked, 0 = not bookmarked
        if (hotpotFragment.isBookmarked()) {
            // The flag comes from the fragment, which takes it from the poi and then from its own
            // child screen's result.
            setResult(1);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }

        super.onBackPressed();
    }
}
