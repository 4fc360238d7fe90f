/*
 * Click listener that forwards its fragment, its booking model and the clicked view to
 * RNLocalizeModule.dispatch along with two fixed integers.
 */
package unnamed;

import android.view.View;

import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

public final class CampaignEventModel implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The last argument is the current time cast to int, so it wraps and may be negative.
        RNLocalizeModule.dispatch(new Object[]{
            fragment, bookingModel,view
        }, 2022774581, -2022774575, (int) System.currentTimeMillis()
        );
    }

    public CampaignEventModel(NorviTixSuperFragment fragment, BookingModel bookingModel) {
        this.fragment = fragment;
        this.bookingModel = bookingModel;
    }

    public final NorviTixSuperFragment fragment;

    public final BookingModel bookingModel;
}
