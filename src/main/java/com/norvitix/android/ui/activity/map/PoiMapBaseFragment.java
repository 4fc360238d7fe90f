package com.norvitix.android.ui.activity.map;

import android.graphics.Point;
import android.location.Location;

import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import java.util.ArrayList;

import unnamed.MapItemInfo;

/**
 * Base for map fragments. Implementations supply camera moves, POI groups, hit-testing at a touch
 * point, the current map mode and the location.
 */
public abstract class PoiMapBaseFragment extends NorviTixSuperFragment {

    public enum MapMode {
        Normal,
        Two_Point,
        Compass,
    }

    public abstract void moveMap(double deltaLatitude, double deltaLongitude);

    public abstract void setPoiGroups(ArrayList<ArrayList<PoiModel>> poiGroups, boolean fromMap);

    public abstract MapItemInfo getItemInfosAt(Point touchPoint);

    public abstract MapMode getMapMode();

    public abstract Location getMapLocation();

    public abstract NorviTixLocation getNorviTixLocation();

    public abstract void refresh();

}
