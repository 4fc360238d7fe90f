package com.norvitix.android.ui.activity.bookingflow;

import android.text.Editable;
import android.text.TextWatcher;

import unnamed.StringUtils;

final class BookingPreviewFragment$3 implements TextWatcher {
    private BookingPreviewFragment fragment;

    BookingPreviewFragment$3(BookingPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Hides the phone error when the check returns false for the text; it is never shown again
        // from here.
        if (!StringUtils.isNullOrEmpty(this.fragment.getSupportActionBar.getText().toString())) {
            this.fragment.getPhoneErrorView().setVisibility(8);
        }
        // The phone number reaches userInfo only when both the booking and userInfo exist. Any
        // edit also clears the promo error.
        if (this.fragment.ImmLeaksCleaner != null && this.fragment.ImmLeaksCleaner.getUserInfo() != null) {
            this.fragment.ImmLeaksCleaner.getUserInfo().phone = this.fragment.getSupportActionBar.getText().toString();
        }
        this.fragment.resetPromoCodeErrorLayout();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
