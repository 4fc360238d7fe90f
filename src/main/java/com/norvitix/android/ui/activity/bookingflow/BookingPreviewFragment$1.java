package com.norvitix.android.ui.activity.bookingflow;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the message length out of 100 on every edit, e.g. 42 typed characters read "42/100" and an
 * empty field reads "0/100". The counter is made visible (0) each time.
 */
final class BookingPreviewFragment$1 implements TextWatcher {
    private BookingPreviewFragment fragment;

    BookingPreviewFragment$1(BookingPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (this.fragment.MediaBrowserCompat$CustomActionResultReceiver.getText().length() > 0) {
            this.fragment.MediaBrowserCompat$MediaItem.setText(this.fragment.MediaBrowserCompat$CustomActionResultReceiver.getText().length() + "/100");
        } else {
            this.fragment.MediaBrowserCompat$MediaItem.setText("0/100");
        }
        this.fragment.MediaBrowserCompat$MediaItem.setVisibility(0);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
