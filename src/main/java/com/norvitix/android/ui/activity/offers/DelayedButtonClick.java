/*
 * Runnable that, when run, clicks the button from access$8800 if the fragment is active and that
 * button exists. It clicks when the button itself is visible, or when the floating bottom button
 * layout under access$7200 is visible.
 */
package com.norvitix.android.ui.activity.offers;

import android.view.View;

import com.norvitix.android.R;

class DelayedButtonClick implements Runnable {
    final OfferDetailFragment fragment;

    DelayedButtonClick(OfferDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The null check comes before any visibility read, so a missing button just makes the run
        // do nothing.
        if (this.fragment.isActive() && OfferDetailFragment.access$8800(this.fragment) != null) {
            if (OfferDetailFragment.access$8800(this.fragment).getVisibility() == View.VISIBLE) {
                OfferDetailFragment.access$8800(this.fragment).performClick();
            } else if (OfferDetailFragment.access$7200(this.fragment).findViewById(R.id.floating_bottom_btn_layout).getVisibility() == View.VISIBLE) {
                OfferDetailFragment.access$8800(this.fragment).performClick();
            }
        }

    }
}
