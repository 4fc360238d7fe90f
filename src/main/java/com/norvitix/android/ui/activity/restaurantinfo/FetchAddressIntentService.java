/*
 * Runs off the main thread to geocode one request and posts the outcome to the ResultReceiver
 * passed in the intent. Request type 8 reverse-geocodes a coordinate, and any other type looks up
 * a place name. Result code 0 carries the joined address lines plus the Address itself, while code
 * 1 carries only an error text. The request type is echoed in both so the receiver can match
 * replies to requests.
 */
package com.norvitix.android.ui.activity.restaurantinfo;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;

import com.norvitix.android.NorviTixApplication;

import java.io.IOException;
import java.util.List;

import android.os.ResultReceiver;
import unnamed.LatLngPoint;

public class FetchAddressIntentService extends IntentService {

    protected ResultReceiver resultReceiver;
    /**
     * Set per intent in onHandleIntent before sendResult reads it, and IntentService handles
     * intents one at a time.
     */
    private int requestType;


    private void sendResult(int resultCode, String message, Address address) {
        Bundle bundle = new Bundle();
        bundle.putString("OR.RESULT_DATA_KEY", message);
        if (address != null)
            bundle.putParcelable("OR.RESULT_ADDRESS", address);
        bundle.putInt("OR.REQUEST_TYPE", requestType);

        resultReceiver.send(resultCode, bundle);
    }

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String errorMessage = "Unknown Error", addressStr = "";
        resultReceiver = intent.getParcelableExtra("ResultReceiver");
        Address address = null;
        LatLngPoint locationPara = null;
        List<Address> addressList;

        requestType = intent.getIntExtra("OR.REQUEST_TYPE", 0);
        String info = null;
        // Request type 8 resolves a coordinate to an address
        if (requestType == 8) {
            locationPara = intent.getParcelableExtra("OR.LOCATION_DATA_EXTRA");
            info = "\u9999\u6e2f";
        } else {
            info = intent.getStringExtra("OR.INFO_DATA_EXTRA");
        }
        Geocoder geocoder = new Geocoder(this,
                ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                        (int) System.currentTimeMillis())).getLocale());

        try {
            if (requestType == 8) {
                if (Geocoder.isPresent() && locationPara != null)
                    addressList = geocoder.getFromLocation(locationPara.getLatitude(), locationPara.getLongitude(), 1);
                else
                    addressList = null;
            } else {
                if (Geocoder.isPresent())
                    addressList = geocoder.getFromLocationName(info, 1);
                else
                    addressList = null;
            }
            // Cleared only when the lookup returns without throwing. An exception keeps "Unknown
            // Error", while a null or empty result, including a device with no geocoder, falls
            // back to "Unknown" below.
            errorMessage = "";
        } catch (IOException | IllegalArgumentException ex) {
            addressList = null;
        }

        if (addressList == null || addressList.size() == 0) {
            if (errorMessage.isEmpty()) {
                errorMessage = "Unknown";
            }
            sendResult(1, errorMessage, null);
        } else {
            // Display the first address
            address = addressList.get(0);
            // Lines are appended with no separator, so lines "A" and "B" yield "AB", and the loop
            // bound includes getMaxAddressLineIndex itself.
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
                addressStr += address.getAddressLine(i);

            sendResult(0, addressStr, address);
        }
    }
}
