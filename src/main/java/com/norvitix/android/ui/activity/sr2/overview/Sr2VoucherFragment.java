/*
 * Shows the vouchers of the point of interest supplied by the host activity as a card that rotates
 * every three seconds when there are two or more vouchers. On each rotation the current entry
 * slides up and out while a second copy of the same views slides in from below with the next
 * entry. initView wires the views and the tap handler, and bindVoucher fills both copies starting
 * from currentIndex. scheduleNextVoucher and animateToNextVoucher form a loop: wait, rebind, slide
 * for one second, advance the index, then wait again. currentIndex is the only state the loop
 * changes, and it wraps to zero past the last voucher.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherListActivity;

import unnamed.StringUtils;

public class Sr2VoucherFragment extends NorviTixSuperFragment {

    /**
     * Taken from the host activity in initView; when it is null or has no vouchers, no view is
     * looked up, no listener is set and no rotation starts.
     */
    private PoiModel poiModel;

    /**
     * Visible copy of the voucher card, filled from currentIndex and slid upward out of view
     * during a transition.
     */
    private View infoContainerView;
    private TextView titleTextView;
    private TextView priceTextView;
    private TextView originalPriceTextView;

    /**
     * Second copy of the card, filled with the voucher after currentIndex and slid up from below
     * to take the visible copy's place.
     */
    private View infoContainerAnimView;
    private TextView titleAnimTextView;
    private TextView priceAnimTextView;
    private TextView originalPriceAnimTextView;

    private TextView buttonTextView;
    /**
     * Index into poiModel.vouchers of the voucher in the visible copy; it starts at 0 and changes
     * only when a slide ends.
     */
    private int currentIndex;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_sr2_voucher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        if (getNorviTixSuperActivity() != null) {
            poiModel = getNorviTixSuperActivity().getPoiModel();
        }

        // Everything below needs at least one voucher, because bindVoucher and the tap handler
        // read vouchers.get(currentIndex).
        if (poiModel != null && poiModel.vouchers != null && !poiModel.vouchers.isEmpty()) {
            infoContainerView = rootView.findViewById(R.id.voucher_info_container);
            titleTextView = (TextView) rootView.findViewById(R.id.voucher_title);
            priceTextView = (TextView) rootView.findViewById(R.id.voucher_price);
            originalPriceTextView = (TextView) rootView.findViewById(R.id.voucher_price_original);

            infoContainerAnimView = rootView.findViewById(R.id.voucher_info_container_anim);
            titleAnimTextView = (TextView) rootView.findViewById(R.id.voucher_title_anim);
            priceAnimTextView = (TextView) rootView.findViewById(R.id.voucher_price_anim);
            originalPriceAnimTextView = (TextView) rootView.findViewById(R.id.voucher_price_original_anim);

            buttonTextView = (TextView) rootView.findViewById(R.id.voucher_button);

            // The original price is only shown next to a discount price, so it is struck through;
            // anti-aliasing is set along with it.
            originalPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            originalPriceAnimTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a single voucher no rotation is scheduled, so currentIndex is still 0
                    // here and the detail page always gets the first voucher.
                    if (poiModel.vouchers.size() == 1) { // open voucher detail page
                        Intent intent = new Intent(getActivity(), VoucherDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("offer", poiModel.vouchers.get(currentIndex));
                        bundle.putInt("couponId", poiModel.vouchers.get(currentIndex).couponId);
                        bundle.putBoolean("isOfferSr1", true);
                        intent.putExtra("GASource", "sr2");
                        bundle.putInt("regionId", poiModel.vouchers.get(currentIndex).regionId);
                        intent.putExtras(bundle);

                        // Launched for a result with request code 2, unlike the list page below,
                        // which is started without one.
                        startActivityForResult(intent, 2);
                    } else if (poiModel.vouchers.size() > 1) { // open voucher list page
                        Intent intent = new Intent(getActivity(), VoucherListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("IS_SAME_POI", true);
                        bundle.putInt("PoiID", poiModel.poiId);
                        bundle.putInt("couponId", poiModel.couponId);
                        intent.putExtras(bundle);

                        startActivity(intent);
                    }
                }
            });

            bindVoucher();

            // Rotation is only started with two or more vouchers; with one, nextIndex in
            // bindVoucher would wrap back to the same voucher.
            if (poiModel.vouchers.size() > 1) {
                scheduleNextVoucher();
            }
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Fills the visible copy with the voucher at currentIndex and the hidden copy with the
     * following one, then moves both back to Y 0 so each slide starts from a reset layout.
     */
    private void bindVoucher() {
        if (poiModel != null && poiModel.vouchers != null && !poiModel.vouchers.isEmpty()) {
            titleTextView.setText(poiModel.vouchers.get(currentIndex).title);

            // Price rule: an original price alone is shown as the price, a discount price wins
            // whenever present, and when neither is set the previous text is left in place.
            // Example: original "20" and discount "15" shows "15" here and "20" struck through
            // below.
            if (!StringUtils.isStringEmpty(poiModel.vouchers.get(currentIndex).originalPriceTag) && StringUtils.isStringEmpty(poiModel.vouchers.get(currentIndex).discountPriceTag)) {
                priceTextView.setText(String.valueOf(poiModel.vouchers.get(currentIndex).originalPriceTag));
            } else if (!StringUtils.isStringEmpty(poiModel.vouchers.get(currentIndex).discountPriceTag)) {
                priceTextView.setText(String.valueOf(poiModel.vouchers.get(currentIndex).discountPriceTag));
            }

            // The struck-through original price appears only when both tags are set, beside a
            // discount price.
            if (!StringUtils.isStringEmpty(poiModel.vouchers.get(currentIndex).originalPriceTag) && !StringUtils.isStringEmpty(poiModel.vouchers.get(currentIndex).discountPriceTag)) {
                originalPriceTextView.setText(String.valueOf(poiModel.vouchers.get(currentIndex).originalPriceTag));
                originalPriceTextView.setVisibility(View.VISIBLE);
            } else {
                originalPriceTextView.setVisibility(View.GONE);
            }

            // Clears the offsets left by the previous slide, which ended with the visible copy one
            // height above and the hidden copy at 0.
            infoContainerView.setY(0);
            infoContainerAnimView.setY(0);

            // Wraps to the first voucher after the last; with 3 vouchers and currentIndex 2,
            // nextIndex is 0.
            int nextIndex = (currentIndex + 1 < poiModel.vouchers.size()) ? (currentIndex + 1) : 0;
            titleAnimTextView.setText(poiModel.vouchers.get(nextIndex).title);

            if (!StringUtils.isStringEmpty(poiModel.vouchers.get(nextIndex).originalPriceTag) && StringUtils.isStringEmpty(poiModel.vouchers.get(nextIndex).discountPriceTag)) {
                priceAnimTextView.setText(String.valueOf(poiModel.vouchers.get(nextIndex).originalPriceTag));
            } else if (!StringUtils.isStringEmpty(poiModel.vouchers.get(nextIndex).discountPriceTag)) {
                priceAnimTextView.setText(String.valueOf(poiModel.vouchers.get(nextIndex).discountPriceTag));
            }
            if (!StringUtils.isStringEmpty(poiModel.vouchers.get(nextIndex).originalPriceTag) && !StringUtils.isStringEmpty(poiModel.vouchers.get(nextIndex).discountPriceTag)) {
                originalPriceAnimTextView.setText(String.valueOf(poiModel.vouchers.get(nextIndex).originalPriceTag));
                originalPriceAnimTextView.setVisibility(View.VISIBLE);
            } else {
                originalPriceAnimTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Waits three seconds before the next slide, running the callback through the container view's
     * message queue.
     */
    private void scheduleNextVoucher() {
        infoContainerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When isActive() is false the slide is skipped, which ends the loop, because a
                // new schedule is made only when a slide finishes.
                if (isActive()) {
                    animateToNextVoucher();
                }
            }
        }, 3000);
    }

    /**
     * Rebinds first so the visible copy shows currentIndex and the hidden copy the next voucher,
     * then runs both one-second slides together. Example with 3 vouchers: one pass slides 0 out
     * and 1 in, its end sets currentIndex to 1, and the next pass slides 1 out and 2 in.
     */
    private void animateToNextVoucher() {
        bindVoucher();

        Animation slideOutAnim = new Animation() {
            @Override
            protected void applyTransformation(final float interpolatedTime, final Transformation t) {
                // Moves the hidden copy from one full height below to Y 0 as interpolatedTime goes
                // from 0 to 1; for a 120-pixel view, halfway puts it at 60.
                infoContainerAnimView.setY(infoContainerAnimView.getHeight() - infoContainerAnimView.getHeight() * interpolatedTime);
            }
        };

        Animation slide2Anim = new Animation() {
            @Override
            protected void applyTransformation(final float interpolatedTime, final Transformation t) {
                // Moves the visible copy from 0 to minus its own height, so it leaves upward as
                // the hidden copy rises.
                infoContainerView.setY(-(infoContainerView.getHeight() * interpolatedTime));
            }
        };

        slideOutAnim.setDuration(1000);
        slide2Anim.setDuration(1000);

        infoContainerAnimView.startAnimation(slideOutAnim);
        infoContainerView.startAnimation(slide2Anim);

        // Only the incoming copy's animation advances the index; both animations last 1000 ms, so
        // its end marks the end of the whole transition.
        slideOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Advances and wraps the index, then queues the next slide, which keeps the
                // rotation going while the fragment stays active.
                currentIndex++;
                if (currentIndex >= poiModel.vouchers.size()) {
                    currentIndex = 0;
                }
                scheduleNextVoucher();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
