/*
 * Shows a voucher redemption preview and launches the actual redemption. loadData reads a
 * VoucherModel from the fragment arguments, falling back to a CouponModel for the title, and fills
 * the title, price and limit views; it also sets up a quantity picker when more than one unit can
 * be redeemed. Picker changes go through the listeners in setupListeners to updatePrice and
 * updatePickerWidth. The redeem button calls openRedeem, which packs arguments, quantity and a
 * normalized total price into an Intent for RedeemRetentionOfferActivity; a result code of 1 from
 * it closes the host with RESULT_OK. loadData uses the views and drawables cached by initView, so
 * initView has to run first.
 */
package com.norvitix.android.ui.activity.voucher.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.offers.RedeemRetentionOfferActivity;
import com.norvitix.android.ui.activity.widget.NumberPicker;

import java.text.NumberFormat;
import java.util.Locale;

import unnamed.ScreenUtils;
import unnamed.CommonUtils;
import unnamed.StringUtils;

public class VoucherRedeemPreviewFragment extends NorviTixSuperFragment {
    /**
     * Request code passed to startActivityForResult in openRedeem and matched in onActivityResult.
     */
    public static final int REQUEST_REDEEM = 9;
    private TextView titleView;
    private TextView totalPriceView;
    private TextView maxRedeemView;
    private NumberPicker numberPicker;
    /**
     * Set in loadData from the "VOUCHER_MODEL" argument and may stay null, so each use checks it
     * first.
     */
    private VoucherModel voucher;
    /**
     * Enabled and disabled plus and minus icons, swapped by the picker listeners when the quantity
     * reaches an end of its allowed range.
     */
    private Drawable subDrawable;
    private Drawable addDrawable;
    private Drawable subDisabled;
    private Drawable addDisabled;
    /**
     * Currency prefix taken from the voucher; updatePrice substitutes "$" when it is null, and
     * openRedeem strips it back out of the price text.
     */
    private String dollarSign;
    private NestedScrollView scrollView;
    private Button redeemButton;

    public static VoucherRedeemPreviewFragment newInstance(Bundle bundle) {
        VoucherRedeemPreviewFragment fragment = new VoucherRedeemPreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        FragmentActivity activity = this.getActivity();
        // Without an attached activity it returns early, leaving every view and drawable field
        // null.
        if (activity == null) {
            return;
        }
        this.titleView = (TextView) this.rootView.findViewById(R.id.voucher_title);
        this.totalPriceView = (TextView) this.rootView.findViewById(R.id.total_price);
        this.numberPicker = (NumberPicker) this.rootView.findViewById(R.id.voucher_number_picker);
        this.maxRedeemView = (TextView) this.rootView.findViewById(R.id.max_redeem_num_limit);
        this.numberPicker.setBg(getResources().getDrawable(R.drawable.separate_number_picker_bg));
        this.addDrawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.common_select_add_s, activity.getTheme());
        this.subDrawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.common_select_sub_s, activity.getTheme());
        this.addDisabled = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.common_select_add_disable_s, activity.getTheme());
        this.subDisabled = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.common_select_sub_disable_s, activity.getTheme());
        // The redeem button is in the host activity's layout rather than rootView, so it is looked
        // up through the activity.
        this.redeemButton = (Button) activity.findViewById(R.id.redeem_voucher);
        this.scrollView = (NestedScrollView) this.rootView.findViewById(R.id.scrollview);
    }

    private void setupListeners() {
        this.numberPicker.setOnNumberChangedListener(new NumberPicker.OnNumberChangedListener() {
            @Override
            public void add(int num) {
                numberPicker.setSubDrawable(subDrawable);
                if (voucher != null && num == voucher.redemptionQuantity) {
                    numberPicker.setAddDrawable(addDisabled);
                } else {
                    numberPicker.setAddDrawable(addDrawable);
                }
                updatePrice(num);
                updatePickerWidth(num);
            }

            @Override
            public void sub(int num) {
                numberPicker.setAddDrawable(addDrawable);
                // 1 is the lowest value the intercept listener lets through, so minus is greyed
                // out there.
                if (num == 1) {
                    numberPicker.setSubDrawable(subDisabled);
                } else {
                    numberPicker.setSubDrawable(subDrawable);
                }
                updatePrice(num);
                updatePickerWidth(num);
            }
        });
        // Returning true blocks the change. loadData sets the picker range to 0 through
        // redemptionQuantity + 1, and these checks reject both ends, keeping the shown value
        // between 1 and redemptionQuantity. For example, with redemptionQuantity 3, a step from 3
        // to 4 is blocked, and so is a step from 1 to 0.
        this.numberPicker.setOnInterceptListener(new NumberPicker.OnInterceptListener() {
            @Override
            public boolean onAddIntercept(int num) {
                if (voucher != null) {
                    if (num == voucher.redemptionQuantity + 1) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onSubIntercept(int num) {
                return num == 0;
            }
        });
        redeemButton.setOnClickListener(v -> openRedeem());
    }

    // Widens the picker once the quantity needs two digits
    private void updatePickerWidth(int num) {
        // The cast assumes the picker sits inside a LinearLayout.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) numberPicker.getLayoutParams();
        if (num > 9) {
            // The width comes from CommonUtils.dispatch, called with 110 for two-digit quantities
            // and 100 otherwise; its result is used directly as the layout width.
            param.width = (Integer) CommonUtils.dispatch(new Object[]{getContext(), 110}, -1099337556, 1099337559, 110);
        } else {
            param.width = (Integer) CommonUtils.dispatch(new Object[]{getContext(), 100}, -1099337556, 1099337559, 100);
        }
        numberPicker.setLayoutParams(param);
    }

    private void openRedeem() {
        Bundle srcBundle = getArguments();
        this.rootView.setEnabled(false);
        Intent intent = new Intent(getActivity(), RedeemRetentionOfferActivity.class);
        Bundle bundle = new Bundle();
        // Copies what the redemption screen needs under the same keys; absent booleans default to
        // false, and a missing couponId becomes 0.
        if (srcBundle != null) {
            bundle.putBoolean("mark_redeem", srcBundle.getBoolean("mark_redeem", false));
            bundle.putBoolean("mark_redeem_enable", srcBundle.getBoolean("mark_redeem_enable", false));
            bundle.putInt("couponId", srcBundle.getInt("couponId"));
            bundle.putString("offerId", srcBundle.getString("offerId"));
            bundle.putString("entityId", srcBundle.getString("entityId"));
            bundle.putString("transactionId", srcBundle.getString("transactionId"));
            if (this.voucher != null) {
                bundle.putInt("regionId", this.voucher.regionId);
            }
            bundle.putString("photo_url", srcBundle.getString("photo_url"));
            bundle.putBoolean("trdPartyVoucher", srcBundle.getBoolean("trdPartyVoucher", false));
            bundle.putString("redeeemSubTitle", srcBundle.getString("redeeemSubTitle"));
            bundle.putString("couponTitle", srcBundle.getString("couponTitle"));
        }
        // With the picker hidden (redemptionQuantity of 1 or less), the voucher's whole
        // redemptionQuantity is sent. With no voucher, no quantity is put at all.
        if (numberPicker.getVisibility() == View.VISIBLE) {
            bundle.putString("quantity", String.valueOf(numberPicker.getNum()));
        } else {
            if (this.voucher != null) {
                bundle.putString("quantity", String.valueOf(this.voucher.redemptionQuantity));
            }
        }
        bundle.putString("title", getString(R.string.voucher_redeem_voucher));
        bundle.putBoolean("voucher", true);

        if (this.voucher != null && this.voucher.orderInfo != null) {
            bundle.putString("refNo", this.voucher.orderInfo.referenceNo);
        }

        // Drops a zero fraction from the shown price by removing the sign and grouping commas and
        // parsing the rest. For example, "$1,200.00" parses to 1200.0, which is whole, so "$1200"
        // is sent, while "$12.50" is sent unchanged. Text without the sign is passed through as
        // is.
        if (dollarSign != null && totalPriceView.getText().toString().contains(dollarSign)) {
            String totalPrice = totalPriceView.getText().toString().replace(dollarSign, "").replaceAll(",", "");
            if (Double.parseDouble(totalPrice) % 1 == 0) {
                int intPrice = (int) Double.parseDouble(totalPrice);
                bundle.putString("totalPrice", dollarSign + intPrice);
            } else {
                bundle.putString("totalPrice", totalPriceView.getText().toString());
            }
        } else {
            bundle.putString("totalPrice", totalPriceView.getText().toString());
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_REDEEM);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_voucher_redeem_preview;
    }

    @Override
    public void loadData() {
        Bundle bd = this.getArguments();
        // Missing arguments leave both models null, and the views fall back to empty or hidden
        // states.
        this.voucher = bd == null ? null : bd.getParcelable("VOUCHER_MODEL");
        CouponModel couponModel = bd == null ? null : bd.getParcelable("COUPON_MODEL");

        // A non-empty voucher title takes priority, then the coupon title; with neither, the title
        // view keeps its layout text.
        if (this.voucher != null && !StringUtils.isEmpty(this.voucher.title)) {
            this.titleView.setText(this.voucher.title);
        } else if (couponModel != null) {
            this.titleView.setText(couponModel.title);
        }
        // The first price shown is the voucher's preformatted unit price tag; updatePrice replaces
        // it only after the picker changes.
        this.totalPriceView.setText(this.voucher == null ? "" : this.voucher.unitPriceTag);
        this.dollarSign = this.voucher != null ? this.voucher.dollarSign : null;
        // The per-time limit note appears only when a positive limit is below the owned quantity.
        // For example, limit 2 with quantity 5 shows it, and limit 5 with quantity 5 hides it.
        if (this.voucher != null && this.voucher.redemptionLimit > 0 && this.voucher.quantity > 1 && this.voucher.redemptionLimit < this.voucher.quantity) {
            this.maxRedeemView.setVisibility(View.VISIBLE);
            this.maxRedeemView.setText(getString(R.string.voucher_redeem_max_at_time, this.voucher.redemptionLimit));
        } else {
            this.maxRedeemView.setVisibility(View.GONE);
        }

        // The picker starts at 1 with minus disabled and plus enabled, matching the intercept
        // rules in setupListeners.
        if (this.voucher != null && this.voucher.redemptionQuantity > 1) {
            this.numberPicker.setVisibility(View.VISIBLE);
            this.numberPicker.setRange(0, this.voucher.redemptionQuantity + 1);
            this.numberPicker.setCurrentNum(1);
            this.numberPicker.setAddDrawable(addDrawable);
            this.numberPicker.setSubDrawable(subDisabled);
        } else {
            this.numberPicker.setVisibility(View.GONE);
        }

        if (this.scrollView != null) {
            this.scrollView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            FragmentActivity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            // Removed on the first layout pass that has an activity, so the check
                            // runs once.
                            scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int screenSize = ScreenUtils.getScreenWidth(activity);
                            int halfSize = screenSize / 2;
                            int contentHeight = ScreenUtils.getScreenHeight(activity);
                            int scrollHeight = scrollView.getHeight();
                            // Half the screen width matches the app bar height set by
                            // VoucherRedeemPreviewHeadFragment. On a 1080 by 2340 screen, any
                            // scroll view up to 1800 px tall counts as too small, because 540 +
                            // 1800 ≤ 2340.
                            boolean scrollIsTooSmall = halfSize + scrollHeight <= contentHeight;
                            // Content fits on screen: stop the app bar from collapsing on scroll
                            if (scrollIsTooSmall) {
                                AppBarLayout appBar = activity.findViewById(R.id.appbar);
                                View child = appBar.getChildAt(0);
                                AppBarLayout.LayoutParams param = (AppBarLayout.LayoutParams) child.getLayoutParams();
                                param.setScrollFlags(0);
                            }
                        }
                    });
        }
        // Listeners are attached only after the picker range and icons are set.
        this.setupListeners();
    }

    /**
     * A whole unit price uses integer arithmetic, so 4.0 × 3 shows "$12". A fractional price is
     * formatted in US style with at most two decimals and no grouping, so 2.5 × 3 shows "$7.5".
     * With no voucher the total is 0. The "$" fallback is stored in the field, so openRedeem sees
     * it too.
     */
    private void updatePrice(int num) {
        if (this.dollarSign == null) {
            this.dollarSign = "$";
        }
        if (this.voucher != null && this.voucher.unitPrice % 1 == 0) {
            this.totalPriceView.setText(this.dollarSign + (int) this.voucher.unitPrice * num);
        } else {
            double total = this.voucher != null ? this.voucher.unitPrice * num : 0;
            NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
            format.setMaximumFractionDigits(2);
            format.setGroupingUsed(false);

            this.totalPriceView.setText(this.dollarSign + format.format(total));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        // Only result code 1 is relayed, passing the returned data on to the host before finishing
        // it; other codes leave this screen open.
        if (requestCode == REQUEST_REDEEM && resultCode == 1) {
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
