package unnamed;

import android.view.View;

import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.bookingflow.BookingPreviewFragment;

/** Holds the booking preview's offer-row click listener. */
public final class BookingPreviewListeners {

    public static final class RemoteActionCompatParcelizer implements View.OnClickListener {
        private final BookingPreviewFragment fragment;

        public RemoteActionCompatParcelizer(BookingPreviewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // An offer row's view carries its TMOfferModel as tag; the tap opens that offer's detail.
            if (view.getTag() instanceof TMOfferModel) {
                fragment.write(((TMOfferModel) view.getTag()).getOfferId());
            }
        }
    }
}
