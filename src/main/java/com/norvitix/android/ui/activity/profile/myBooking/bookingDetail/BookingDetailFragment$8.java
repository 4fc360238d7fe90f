/*
 * Handles the result of loading a BookingModel for BookingDetailFragment. A non-null model hides
 * the loader and is handed to the fragment. Then either the first adapter item is refreshed or
 * access$7200 runs, and the cancel flow may be opened. A failure stops both loaders and sets
 * returnToHome, which lets back leave a booking-success screen. It then shows a connection error
 * whose retry restarts the refresh indicator and calls loadData.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.BookingModel;

public class BookingDetailFragment$8 implements IResponseHandler {
    final BookingDetailFragment bookingDetailFragment;

    @Override
    public void onFailure(int i, int j, Exception exception, Object obj) {
        handleFailure(i, j, exception, (BookingModel) obj);
    }

    @Override
    public void onSuccess(int i, int j, byte[] responseBody, Object obj) {
        handleSuccess(i, j, responseBody, (BookingModel) obj);
    }

    BookingDetailFragment$8(BookingDetailFragment fragment)
    {
        bookingDetailFragment = fragment;
    }

    public void handleSuccess(int statusCode, int i, byte[] responseBody, BookingModel bookingModel) {
        // A null model on success changes nothing, and the loader stays visible.
        if (bookingModel != null)
        {
            bookingDetailFragment.showLoadingView(View.GONE);
            BookingDetailFragment.access$9300(bookingDetailFragment, bookingModel);
            if (BookingDetailFragment.access$10500(bookingDetailFragment))
            {
                BookingDetailFragment.access$9100(bookingDetailFragment).notifyItemChanged(0);
            } else
            {
                BookingDetailFragment.access$7200(bookingDetailFragment);
            }
            Bundle arguments = bookingDetailFragment.getArguments();
            // Needs the arguments present, the ShowCancelDialog flag true and the booking
            // cancellable.
            if (arguments != null && arguments.getBoolean("ShowCancelDialog") && bookingModel.isCancellable())
            {
                BookingDetailFragment.access$8300(bookingDetailFragment);
            }
        }
    }

    public void handleFailure(int statusCode, int i, Exception exception, BookingModel bookingModel) {
        bookingDetailFragment.showLoadingView(View.GONE);
        // setRefreshing is posted to the view's message queue instead of being called directly.
        BookingDetailFragment.access$10000(bookingDetailFragment).post(()-> {
            BookingDetailFragment.access$10000(bookingDetailFragment).setRefreshing(false);
        });
        FragmentActivity activity = bookingDetailFragment.getActivity();
        if (activity instanceof BookingDetailActivity)
        {
            BookingDetailActivity bookingDetailActivity = (BookingDetailActivity)activity;
            bookingDetailActivity.setReturnToHome(true);
        }
        bookingDetailFragment.showConnectionError(statusCode, (View view) -> {
            BookingDetailFragment.access$10000(bookingDetailFragment).post(()-> {
                BookingDetailFragment.access$10000(bookingDetailFragment).setRefreshing(true);
            });
            bookingDetailFragment.loadData();
        });
    }
}
