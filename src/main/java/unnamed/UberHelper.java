package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens an Uber ride request (the restaurant map's "get a ride"). The universal link opens the
 * Uber app when installed, else the mobile web. Nicknames come in already URL-encoded; an empty
 * pickup latitude/longitude asks Uber for the rider's own location.
 */
public class UberHelper {
    private static final String RIDE_URL = "https://m.uber.com/ul/?action=setPickup";
    private static final UberHelper instance = new UberHelper();

    public static UberHelper getInstance() {
        return instance;
    }

    public void requestRide(Activity activity, String pickupName, String dropoffName, String pickupLat,
                            String pickupLng, String dropoffLat, String dropoffLng) {
        StringBuilder url = new StringBuilder(RIDE_URL);
        if (TextUtils.isEmpty(pickupLat) || TextUtils.isEmpty(pickupLng)) {
            url.append("&pickup=my_location");
        } else {
            url.append("&pickup[latitude]=").append(pickupLat).append("&pickup[longitude]=").append(pickupLng)
                    .append("&pickup[nickname]=").append(pickupName);
        }
        url.append("&dropoff[latitude]=").append(dropoffLat).append("&dropoff[longitude]=").append(dropoffLng)
                .append("&dropoff[nickname]=").append(dropoffName);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())));
    }
}
