/*
 * Fills the terms-and-conditions row of a voucher page from a coupon. It shows the age warning
 * when the offer detail flags alcohol terms, and renders non-empty terms as HTML in a WebView. The
 * bottom spacer's height is set from the voucher status and the TM-offer flag.
 */
package com.norvitix.android.ui.activity.offers.voucher.item;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;
import unnamed.CommonUtils;
import unnamed.StringUtils;

public class VoucherDetailTncItem extends NorviTixRecyclerViewItem<VoucherDetailTncItem.VoucherDetailTncViewHolder> {

    private CouponModel couponModel;
    private int voucherStatus;
    private boolean isTMoffer;

    public VoucherDetailTncItem(CouponModel couponModel, int voucherStatus, boolean isTMOffer) {
        this.couponModel = couponModel;
        this.voucherStatus = voucherStatus;
        this.isTMoffer = isTMOffer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.voucher_detail_tnc_layout;
    }

    @Override
    protected VoucherDetailTncViewHolder onCreateViewHolder(View itemView) {
        return new VoucherDetailTncViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(VoucherDetailTncViewHolder holder) {
        // With a null coupon, the warning and terms views keep whatever visibility they already
        // have, but the spacer is still sized below.
        if (this.couponModel != null) {
            if (this.couponModel.tmOfferDetail != null && this.couponModel.tmOfferDetail.getShowAlcoholTnc()) {
                holder.ageWarning.setVisibility(View.VISIBLE);
            } else {
                holder.ageWarning.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(this.couponModel.tc)) {
                holder.tncLayout.setVisibility(View.VISIBLE);
                holder.tnc.getSettings().setDefaultTextEncodingName("UTF-8");
                // Trimmed HTML is loaded with UTF-8 declared both in the MIME type and as the
                // default encoding.
                holder.tnc.loadData(this.couponModel.tc.trim(), "text/html; charset=UTF-8", null);
            } else {
                holder.tncLayout.setVisibility(View.GONE);
            }
        }

        // Uses the inherited viewHolder, and the cast requires the spacer to sit in a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.bottomSpace.getLayoutParams();
        // A height of 86dp applies only to a TM offer that is neither expired nor sold out; every
        // other case gets 16dp, so an expired TM offer gets 16dp.
        if (voucherStatus != OfferCurrentStatusEnum.COUPON_STATUS_EXPIRED.value()
                && voucherStatus != OfferCurrentStatusEnum.COUPON_SLOD_OUT.value()
                && isTMoffer) {
            layoutParams.height = CommonUtils.dpToPx(viewHolder.bottomSpace.getContext(), 86);
        } else {
            layoutParams.height = CommonUtils.dpToPx(viewHolder.bottomSpace.getContext(), 16);
        }
        viewHolder.bottomSpace.setLayoutParams(layoutParams);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing item.
     */
    public class VoucherDetailTncViewHolder extends NorviTixRecyclerViewHolder {
        private WebView tnc;
        private View bottomSpace;
        private View tncLayout;
        private View ageWarning;

        public VoucherDetailTncViewHolder(View itemView) {
            super(itemView);
            tnc = itemView.findViewById(R.id.tnc_web_view);
            // Clears the WebView cache, including disk files, each time a holder is created.
            tnc.clearCache(true);
            bottomSpace = itemView.findViewById(R.id.view_bottom_space);
            tncLayout = itemView.findViewById(R.id.tnc_layout);
            ageWarning = itemView.findViewById(R.id.age_warning);
        }
    }
}
