/*
 * Hosts RedeemRetentionOfferFragment and hands it the launching intent's extras. The fragment is
 * kept in a field so that onBackPressed can route the back key to it when the intent enables
 * mark-redeemed.
 */
package com.norvitix.android.ui.activity.offers;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class RedeemRetentionOfferActivity extends NorviTixSuperActivity {
    private RedeemRetentionOfferFragment offerFragment;

    @Override // com.norvitix.android.ui.activity.base.NorviTixSuperActivity
    public void initView(Bundle bundle) {
        setContentView(R.layout.common_activity);
        this.offerFragment = RedeemRetentionOfferFragment.newInstance(getIntent().getExtras());
        // Replaces any current fragment and tags it with the class name. commitAllowingStateLoss
        // lets the commit go ahead after state is saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, this.offerFragment, RedeemRetentionOfferFragment.class.getName()).commitAllowingStateLoss();
    }

    @Override // com.norvitix.android.ui.activity.base.NorviTixSuperActivity
    public void initTitleBar() {
        super.initTitleBar();
        setTitle("");
        // Sets an empty title and a close icon for navigation.
        toolbar.setNavigationIcon(R.drawable.common_close);
    }

    @Override
    public void onBackPressed() {
        // With mark_redeem_enable set, back opens the mark-redeemed dialog instead of leaving. A
        // null fragment swallows the press.
        if (getIntent().getBooleanExtra("mark_redeem_enable", false)) {
            RedeemRetentionOfferFragment redeemRetentionOfferFragment = this.offerFragment;
            if (redeemRetentionOfferFragment != null) {
                redeemRetentionOfferFragment.showMarkRedeemedDialog();
                return;
            }
            return;
        }
        super.onBackPressed();
    }
}
