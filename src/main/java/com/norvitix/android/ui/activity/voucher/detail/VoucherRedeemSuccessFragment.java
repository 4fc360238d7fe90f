/*
 * Shows the redemption summary, with total price, quantity, reference number and redeem time, all
 * read as strings from the arguments bundle. initView binds the four text views from rootView and
 * loadData fills them, so initView must run first.
 */
package com.norvitix.android.ui.activity.voucher.detail;

import android.os.Bundle;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import unnamed.CommonUtils;

public class VoucherRedeemSuccessFragment extends NorviTixSuperFragment {

    private TextView totalPriceView;
    private TextView quantityView;
    private TextView redeemTimeView;
    private TextView refNumView;

    /**
     * The bundle becomes the fragment's arguments, so loadData can read the values again after the
     * fragment is recreated.
     */
    public static VoucherRedeemSuccessFragment newInstance(Bundle bundle) {
        VoucherRedeemSuccessFragment fragment = new VoucherRedeemSuccessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        totalPriceView = (TextView) rootView.findViewById(R.id.tatal_price);
        quantityView = (TextView) rootView.findViewById(R.id.quanity);
        redeemTimeView = (TextView) rootView.findViewById(R.id.redeem_time);
        refNumView = (TextView)  rootView.findViewById(R.id.ref_num);
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        totalPriceView.setText(bundle.getString("totalPrice"));
        quantityView.setText(bundle.getString("quantity"));
        // The reference number is put into a formatted string resource rather than shown bare.
        refNumView.setText(getString(R.string.voucher_redeem_ref_no, bundle.getString("referenceNo")));
        // redeemTime is passed to CommonUtils.formatDate with the pattern "yyyy-MM-dd HH:mm" and a
        // null third argument, and the result fills the voucher_redeemed_at string.
        redeemTimeView.setText(getString(R.string.voucher_redeemed_at,  CommonUtils.formatDate(getArguments().getString("redeemTime"), "yyyy-MM-dd HH:mm", null)));
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_voucher_redeem_success;
    }
}
