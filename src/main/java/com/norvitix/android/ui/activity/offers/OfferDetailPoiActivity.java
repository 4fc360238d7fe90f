/*
 * Reuses VoucherDetailPoiActivity's behaviour under its own activity class.
 */
package com.norvitix.android.ui.activity.offers;

import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailPoiActivity;

public class OfferDetailPoiActivity extends VoucherDetailPoiActivity {
}
