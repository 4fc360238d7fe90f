package com.norvitix.android.ui.activity.map;

/**
 * Callbacks from the map, each passing the latitude and longitude involved.
 */
public interface PoiMapInteractionListenerV2 {

    public void onMarkerClicked(double latitude, double longitude);

    public void onMapDragged(double latitude, double longitude);

    public void downloadPois(boolean needRequestPermission);
}
