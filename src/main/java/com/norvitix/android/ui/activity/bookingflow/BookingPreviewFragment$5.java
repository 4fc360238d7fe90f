package com.norvitix.android.ui.activity.bookingflow;

import android.text.Editable;
import android.text.TextWatcher;

import unnamed.StringUtils;

final class BookingPreviewFragment$5 implements TextWatcher {
    private BookingPreviewFragment fragment;

    BookingPreviewFragment$5(BookingPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Hides the name error when the check returns false for the text; it is never shown again
        // from here.
        if (!StringUtils.isNullOrEmpty(this.fragment.onSupportContentChanged.getText().toString())) {
            this.fragment.getNameErrorView().setVisibility(8);
        }
        // The name reaches userInfo only when both the booking and userInfo exist. Any edit also
        // clears the promo error.
        if (this.fragment.ImmLeaksCleaner != null && this.fragment.ImmLeaksCleaner.getUserInfo() != null) {
            this.fragment.ImmLeaksCleaner.getUserInfo().name = this.fragment.onSupportContentChanged.getText().toString();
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
