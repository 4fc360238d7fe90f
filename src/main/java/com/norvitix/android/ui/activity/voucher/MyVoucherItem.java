/*
 * Renders one voucher row in the My NorviTix voucher list and wires its taps back to listeners
 * supplied by the creator. The row type fixed at construction decides the date text, the amount
 * label, and whether the review/upload/rating action bar appears; it is compared with
 * MyVoucherActivity's AVAILABLE, REDEEMED and OTHERS constants. Every listener receives the tapped
 * view, whose tag carries the VoucherModel, so one listener instance can serve all rows.
 * onBindViewHolder fills the views that VoucherItemHolder caches, and onViewRecycled drops the row
 * click listener.
 */
package com.norvitix.android.ui.activity.voucher;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;
import unnamed.DateTextFormatter;
import unnamed.StringUtils;

public class MyVoucherItem extends NorviTixRecyclerViewItem<MyVoucherItem.VoucherItemHolder> {

    /**
     * With a value other than the three MyVoucherActivity type constants, the action bar is
     * hidden, the amount text is posted empty and the date text is left as it was.
     */
    private int mVoucherType;
    private VoucherModel model;

    /**
     * Each listener gets the tapped view and reads the VoucherModel from its tag.
     * shortReviewClickListener must be non-null for redeemed rows with no rating, because the
     * rating bar's touch handler calls it directly.
     */
    private View.OnClickListener voucherClickListener;
    private View.OnClickListener uploadClickListener;
    private View.OnClickListener reviewClickListener;
    private View.OnClickListener shortReviewClickListener;
    private int regionId;

    public MyVoucherItem(int type, VoucherModel model, int regionId, View.OnClickListener voucherClickListener, View.OnClickListener uploadClickListener, View.OnClickListener reviewClickListener, View.OnClickListener shortReviewClickListener) {
        this.mVoucherType = type;
        this.model = model;
        this.regionId = regionId;
        this.voucherClickListener = voucherClickListener;
        this.uploadClickListener = uploadClickListener;
        this.reviewClickListener = reviewClickListener;
        this.shortReviewClickListener = shortReviewClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lv_my_voucher;
    }

    @Override
    protected void onBindViewHolder(VoucherItemHolder holder) {

        // With no model, nothing is bound, including the row click listener.
        if (model == null) {
            return;
        }

        if (model.doorPhoto != null && model.doorPhoto.urls != null) {
            holder.iv_voucher.loadImageUrl(model.doorPhoto.urls.standard);
        } else {
            holder.iv_voucher.loadImageUrl(null);
        }

        if (!StringUtils.isEmpty(model.title)) {
            holder.voucher_title.setText(model.title);
        } else {
            holder.voucher_title.setText("");
        }

        // With several POIs, the first POI's name and district fill the voucher_multiple_poi
        // resource string, and the text stays empty if either is null. With one POI, the text is
        // "name (district)" when the district name is non-empty, otherwise the bare name. A null
        // or empty pois list leaves voucher_name untouched.
        if (model.pois != null && model.pois.size() > 0) {
            String shopName = "";
            if (model.pois.size() > 1) {
                // multiple selected
                if (model.pois.get(0).name != null && model.pois.get(0).district != null) {
                    shopName = String.format(holder.itemView.getResources().getString(R.string.voucher_multiple_poi), model.pois.get(0).name, (model.pois.get(0).district.getName() == null ? "" : model.pois.get(0).district.getName()));
                }
            } else {
                // one selected
                if (model.pois.get(0).name != null && model.pois.get(0).district != null && !StringUtils.isEmpty(model.pois.get(0).district.getName())) {
                    // For example, name "Harbour Cafe" and district "Central" give "Harbour Cafe
                    // (Central)"; the width 1 and 2 in %1s/%2s add no padding to longer strings.
                    shopName = String.format("%1s (%2s)", model.pois.get(0).name, (model.pois.get(0).district.getName() == null ? "" : model.pois.get(0).district.getName()));
                } else {
                    // restaurant name
                    shopName = model.pois.get(0).name;
                }
            }
            holder.voucher_name.setText(shopName);
        }

        // Failures inside the amount formatting are printed and swallowed, so the date, price and
        // actions below still bind.
        try {
            initAmountWithStatus(holder.voucher_amount, model.count, model.currentStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The date view changes only when a date is present. Available rows show a start label for
        // coupons not yet started, otherwise an expiry label. Redeemed rows show just the
        // formatted date, and rows of the others type hide it.
        if (!StringUtils.isEmpty(model.date)) {
            holder.voucher_date.setVisibility(View.VISIBLE);
            if (mVoucherType == MyVoucherActivity.AVAILABLE_VOUCHER_TYPE) {
                if (model.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_NOT_STARTED.value()) {
                    SpannableStringBuilder tmpSSB = new SpannableStringBuilder(String.format("%1s %2s", holder.itemView.getResources().getString(R.string.voucher_start_on), DateTextFormatter.formatDateText(holder.context, model.date, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")));
                    // The colour span runs from 0 to the full length, so the label and the date
                    // are both blue.
                    tmpSSB.setSpan(new ForegroundColorSpan(Color.parseColor("#3e75d9")), 0, tmpSSB.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.voucher_date.setText(tmpSSB);
                } else {
                    holder.voucher_date.setText(String.format("%1s %2s", holder.itemView.getResources().getString(R.string.voucher_expiry_date), DateTextFormatter.formatDateText(holder.context, model.date, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")));
                }
            } else if (mVoucherType == MyVoucherActivity.REDEEMED_VOUCHER_TYPE) {
                holder.voucher_date.setText(DateTextFormatter.formatDateText(holder.context, model.date, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            } else if (mVoucherType == MyVoucherActivity.OTHERS_VOUCHER_TYPE) {
                holder.voucher_date.setVisibility(View.GONE);
            }
        }
        // An empty priceTag keeps whatever text the price view already had.
        if (!StringUtils.isEmpty(model.priceTag)) {
            holder.voucher_price.setText(model.priceTag);
        }

        // The model tag is how voucherClickListener finds which voucher was tapped.
        holder.itemView.setTag(model);
        holder.itemView.setOnClickListener(voucherClickListener);

        setupActionLayout(holder, mVoucherType);
    }

    /**
     * The action bar exists only for redeemed rows; all other types hide it.
     */
    private void setupActionLayout(VoucherItemHolder holder, int type) {
        if (type == MyVoucherActivity.REDEEMED_VOUCHER_TYPE) {
            holder.actionLayout.setVisibility(View.VISIBLE);
            holder.shareAction.setTag(model);
            holder.uploadAction.setTag(model);

            // The share view is wired to reviewClickListener, and the upload view to
            // uploadClickListener.
            holder.shareAction.setOnClickListener(reviewClickListener);
            holder.uploadAction.setOnClickListener(uploadClickListener);

            holder.ratingBar.setRating(model.rating);
            // For a rated voucher, the touch listener is cleared so that a handler left from an
            // earlier unrated binding of this recycled holder cannot open the short review.
            if (model.rating > 0) {
                holder.rateDesc.setVisibility(View.GONE);
                holder.ratingBar.setOnTouchListener(null);
            } else {
                holder.ratingBar.setTag(model);
                // The adapter position is stored under R.id.tag_like next to the model tag; both
                // ride on the view handed to shortReviewClickListener.
                holder.ratingBar.setTag(R.id.tag_like, getAdapterPosition());

                holder.rateDesc.setVisibility(View.VISIBLE);

                holder.ratingBar.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning true on ACTION_DOWN consumes the gesture, so the RatingBar
                        // does not take the touch and its shown rating stays unchanged; other
                        // actions return false.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            shortReviewClickListener.onClick(v);
                            return true;
                        }
                        return false;
                    }
                });
            }
        } else {
            holder.actionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds "label  xN" for the row type; %2d pads to width two, so a label L with 3 vouchers
     * gives "L  x 3". Refunded and payment-failure statuses are coloured red across the whole
     * text, pending stays uncoloured, and any other status of the others type falls back to the
     * expired label.
     */
    private void initAmountWithStatus(final TextView textView, int number, int status) {
        final SpannableStringBuilder ssbDisplay = new SpannableStringBuilder();

        if (mVoucherType == MyVoucherActivity.AVAILABLE_VOUCHER_TYPE) {
            ssbDisplay.append(String.format("%1s  x%2d", textView.getResources().getString(R.string.Voucher_quantity), number));
        } else if (mVoucherType == MyVoucherActivity.REDEEMED_VOUCHER_TYPE) {
            ssbDisplay.append(String.format("%1s  x%2d", textView.getResources().getString(R.string.voucher_redeemed), number));
        } else if (mVoucherType == MyVoucherActivity.OTHERS_VOUCHER_TYPE) {
            if (status == OfferCurrentStatusEnum.COUPON_REFUNDED.value()) {
                ssbDisplay.append(String.format("%1s  x%2d", textView.getResources().getString(R.string.voucher_refunded_2), number));
                ssbDisplay.setSpan(new ForegroundColorSpan(Color.parseColor("#dc371e")), 0, ssbDisplay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (status == OfferCurrentStatusEnum.COUPON_PAYMENTFAIL.value()) {
                ssbDisplay.append(String.format("%1s  x%2d", textView.getResources().getString(R.string.voucher_payment_fail), number));
                ssbDisplay.setSpan(new ForegroundColorSpan(Color.parseColor("#dc371e")), 0, ssbDisplay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (status == OfferCurrentStatusEnum.COUPON_PAYMENTPENDING.value()) {
                ssbDisplay.append(String.format("%1s  x%2d", textView.getResources().getString(R.string.voucher_payment_pending), number));
            } else {
                ssbDisplay.append(String.format("%1s  x%2d", textView.getResources().getString(R.string.voucher_expired_2), number));
            }
        }

        // The text is applied through post, so it lands on a later pass of the view's message
        // queue, after onBindViewHolder has returned.
        textView.post(new Runnable() {
            @Override
            public void run() {
                textView.setText(ssbDisplay);
            }
        });
    }

    @Override
    protected VoucherItemHolder onCreateViewHolder(View v) {
        return new VoucherItemHolder(v);
    }

    /**
     * Looks up every row view once per inflated layout so rebinding does no findViewById calls.
     */
    public class VoucherItemHolder extends NorviTixRecyclerViewHolder {

        public NetworkImageView iv_voucher;
        public TextView voucher_title;
        public TextView voucher_price;
        public TextView voucher_name;
        public TextView voucher_amount;
        public TextView voucher_date;
        public Context context;

        final ViewGroup actionLayout;
        final TextView shareAction;
        final TextView uploadAction;
        final RatingBar ratingBar;
        final TextView rateDesc;

        public VoucherItemHolder(View v) {
            super(v);

            iv_voucher = (NetworkImageView) v.findViewById(R.id.iv_voucher);
            voucher_title = (TextView) v.findViewById(R.id.voucher_title);
            voucher_price = (TextView) v.findViewById(R.id.voucher_price);
            voucher_name = (TextView) v.findViewById(R.id.voucher_name);
            voucher_amount = (TextView) v.findViewById(R.id.voucher_amount);
            voucher_date = (TextView) v.findViewById(R.id.voucher_date);
            context = v.getContext();

            actionLayout = (ViewGroup) v.findViewById(R.id.actionLayout);
            shareAction = (TextView) v.findViewById(R.id.shareAction);
            uploadAction = (TextView) v.findViewById(R.id.uploadAction);
            ratingBar = (RatingBar) v.findViewById(R.id.ratingBar);
            rateDesc = (TextView) v.findViewById(R.id.rateDesc);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
        }
    }
}
