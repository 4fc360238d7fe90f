package com.norvitix.android.ui.activity.bookingflow;

import android.text.Editable;
import android.text.TextWatcher;

import unnamed.StringUtils;

final class BookingPreviewFragment$2 implements TextWatcher {
    private BookingPreviewFragment fragment;

    BookingPreviewFragment$2(BookingPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Hides the email error when the check returns false for the text; this watcher never
        // shows the error again.
        if (!StringUtils.isNullOrEmpty(this.fragment.ParcelableVolumeInfo.getText().toString())) {
            this.fragment.getEmailErrorView().setVisibility(8);
        }
        // Copies the email into the booking's userInfo only when both exist; edits made before
        // they load are not stored here.
        if (this.fragment.ImmLeaksCleaner != null && this.fragment.ImmLeaksCleaner.getUserInfo() != null) {
            this.fragment.ImmLeaksCleaner.getUserInfo().email = this.fragment.ParcelableVolumeInfo.getText().toString();
        }
        // Any edit clears a promo code error that is showing.
        this.fragment.resetPromoCodeErrorLayout();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
