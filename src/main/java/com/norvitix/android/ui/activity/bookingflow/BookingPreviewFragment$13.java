/*
 * Once an animation finishes, this listener gives the fragment's offer title area and each offer
 * item row in its offer list container a white box background. It reaches those views through a
 * static accessor and the fragment's container field.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norvitix.android.R;

public final class BookingPreviewFragment$13
extends AnimatorListenerAdapter {
    private BookingPreviewFragment fragment;

    public BookingPreviewFragment$13(BookingPreviewFragment bookingPreviewFragment) {
        this.fragment = bookingPreviewFragment;
    }

    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        BookingPreviewFragment.getOfferTitleLayout(this.fragment).findViewById(R.id.orther_offer_layout_title_layout).setBackgroundResource(R.drawable.white_box_background);
        // With no children there is nothing to restyle, so it returns before the loop.
        if (this.fragment.offerListContainer.getChildCount() <= 0) return;
        int index = 0;
        while (index < this.fragment.offerListContainer.getChildCount()) {
            // Children that lack the offer item view are skipped, so other rows keep their current
            // background.
            if (this.fragment.offerListContainer.getChildAt(index) != null && this.fragment.offerListContainer.getChildAt(index).findViewById(R.id.payemnt_offer_item) != null) {
                this.fragment.offerListContainer.getChildAt(index).findViewById(R.id.payemnt_offer_item).setBackgroundResource(R.drawable.white_box_background);
            }
            ++index;
        }
    }
}
