package com.norvitix.android.ui.activity.profile.overview;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.BookingsModel;

final class ProfileFragment$3 implements IResponseHandler {
    private ProfileFragment fragment;

    ProfileFragment$3(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    public final void onSuccess(int statusCode, int responseCode, byte[] responseBody, Object hint) {
        BookingsModel bookingsModel = (BookingsModel) hint;
        // Bookings whose tag differs from the fragment's current tag are ignored.
        if (bookingsModel != null && fragment.PlaybackStateCompat$CustomAction.equals(bookingsModel.tag)) {
            ProfileFragment.write(this.fragment, bookingsModel, bookingsModel.tag);
        }
    }

    public final void onFailure(int statusCode, int responseCode, Exception extraCode, Object hint) {
        BookingsModel bookingsModel = (BookingsModel) hint;
        // Failure always calls write, with null bookings and the hint's tag if one is present.
        // Unlike success, no tag match is checked.
        ProfileFragment.write(this.fragment, null, bookingsModel != null ? bookingsModel.tag : null);
    }
}
