/*
 * Declares the map operations a POI map fragment must provide. These are selecting a marker by
 * coordinates, redrawing grouped markers with an optional camera move, and converting a screen
 * point to a LatLng. It also covers reporting and switching the MapMode and giving the map and
 * current locations.
 */
package com.norvitix.android.ui.activity.map;

import android.graphics.Point;
import android.location.Location;

import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import java.util.ArrayList;

import com.google.android.gms.maps.model.LatLng;

public abstract class PoiMapBaseFragment extends NorviTixSuperFragment {

    public enum MapMode {
        Normal,
        Two_Point,
        Compass,
    }

    public abstract void selectMarkerAt(double latitude, double longitude);

    public abstract void updateMarkers(ArrayList<ArrayList<PoiModel>> poiGroups, boolean shouldMove);

    public abstract LatLng getLatLngAt(Point touchPoint);

    public abstract MapMode getMapMode();

    public abstract Location getMapLocation();

    public abstract NorviTixLocation getCurrentLocation();

    public abstract void toggleMapMode();

}
