package unnamed;

import android.content.Intent;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.ConfirmBookingResultModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.settings.ContactUsActivity;

/**
 * The shared display of a booking the server refuses (417 with reason 42000, 42002 or 46006):
 * the server's message with a contact-us action. Written from its callers (MyUpcomingBookingFragment,
 * BookingFlowResultFrament).
 */
public final class BookingErrorHelper {
    private BookingErrorHelper() {
    }

    public static void showConfirmBookingError(ConfirmBookingResultModel model, View.OnClickListener contactUsListener, NorviTixSuperFragment fragment) {
        fragment.showCommonConfirmDialog(null, model.message, fragment.getString(R.string.setting_contact_us),
                fragment.getString(R.string.alert_message_ok), contactUsListener, null);
    }

    /** Without a caller's listener the contact-us form opens on the booking topic (type 19). */
    public static void showConfirmBookingError(ConfirmBookingResultModel model, int countryId, NorviTixSuperFragment fragment) {
        showConfirmBookingError(model, view -> {
            Intent intent = new Intent(fragment.getActivity(), ContactUsActivity.class);
            intent.putExtra("typeId", 19);
            fragment.startActivity(intent);
        }, fragment);
    }
}
