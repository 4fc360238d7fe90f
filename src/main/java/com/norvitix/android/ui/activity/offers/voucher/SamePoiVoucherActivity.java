/*
 * Shows the shared voucher list fragment in a single-container screen. The list is set to offer
 * type "3", with countryId set to -1, and is limited to bookmarked entries when the launching
 * intent asks for that. Once the view is built, it also sends analytics a screen view and a
 * voucher-list event tagged with the current region.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.offers.OffersVoucherFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import unnamed.AnalyticsTracker;
public class SamePoiVoucherActivity extends NorviTixSuperActivity {

    private OffersVoucherFragment voucherFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);

        voucherFragment = new OffersVoucherFragment();
        Bundle bundle = getIntent().getExtras();
        // The intent may carry no extras, so an empty bundle is made to hold the fixed keys.
        // Otherwise the intent's own extras bundle is reused, and these keys are written into it.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("offerType", "3");
        bundle.putBoolean("bookmarkedOnly", this.getIntent().getBooleanExtra("bookmarkedOnly", false));
        voucherFragment.setArguments(bundle);
        // getArguments returns the bundle that was just set, so countryId lands in the same
        // arguments the fragment reads.
        voucherFragment.getArguments().putInt("countryId",-1);

        getSupportFragmentManager().beginTransaction().add(R.id.container, voucherFragment).commit();

        AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.ModeVoucher.getGaTagName());
        // mRegionID is not declared here; it comes from the base activity.
        AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERLISTPOI.getGaTagName(), "CityID:" + mRegionID);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.voucher_more_from_restaurant);
    }
}
