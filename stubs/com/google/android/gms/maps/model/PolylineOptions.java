// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps, not served): a plain
// in-memory model so the map screens run; nothing is drawn. Parceling is not modelled (nothing is written, no CREATOR).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions implements Parcelable {
    final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private int color = 0xff000000;
    private Cap startCap = new Cap();
    private Cap endCap = new Cap();
    private int jointType;
    private List<PatternItem> pattern;
    private float zIndex;
    private boolean visible = true;
    private boolean geodesic;
    private boolean clickable;

    public PolylineOptions add(LatLng... points) { Collections.addAll(this.points, points); return this; }
    public PolylineOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }
    public PolylineOptions width(float width) { this.width = width; return this; }
    public PolylineOptions color(int color) { this.color = color; return this; }
    /**
     * The library rejects a null cap with NullPointerException; this stub stores it, so
     * getStartCap and getEndCap can then return null.
     */
    public PolylineOptions startCap(Cap cap) { this.startCap = cap; return this; }
    public PolylineOptions endCap(Cap cap) { this.endCap = cap; return this; }
    public PolylineOptions jointType(int type) { this.jointType = type; return this; }
    public PolylineOptions pattern(List<PatternItem> pattern) { this.pattern = pattern; return this; }
    public PolylineOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public PolylineOptions visible(boolean visible) { this.visible = visible; return this; }
    public PolylineOptions geodesic(boolean geodesic) { this.geodesic = geodesic; return this; }
    public PolylineOptions clickable(boolean clickable) { this.clickable = clickable; return this; }

    public List<LatLng> getPoints() { return points; }
    public float getWidth() { return width; }
    public int getColor() { return color; }
    public Cap getStartCap() { return startCap; }
    public Cap getEndCap() { return endCap; }
    public int getJointType() { return jointType; }
    public List<PatternItem> getPattern() { return pattern; }
    public float getZIndex() { return zIndex; }
    public boolean isVisible() { return visible; }
    public boolean isGeodesic() { return geodesic; }
    public boolean isClickable() { return clickable; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
