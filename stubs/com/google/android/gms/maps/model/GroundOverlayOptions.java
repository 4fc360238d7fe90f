// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps, not served): a plain
// in-memory model so the map screens run; nothing is drawn. Parceling is not modelled (nothing is written, no CREATOR).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class GroundOverlayOptions implements Parcelable {
    private BitmapDescriptor image;
    private LatLng location;
    private float width;
    private float height = -1f;
    private LatLngBounds bounds;
    private float bearing;
    private float zIndex;
    private boolean visible = true;
    private boolean clickable;
    private float transparency;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;

    public GroundOverlayOptions image(BitmapDescriptor image) { this.image = image; return this; }
    public GroundOverlayOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public GroundOverlayOptions position(LatLng location, float width) { return position(location, width, -1f); }
    /**
     * Unlike the library, which throws IllegalStateException once positionFromBounds was used,
     * this stub clears bounds, so the later call wins.
     */
    public GroundOverlayOptions position(LatLng location, float width, float height) {
        this.location = location;
        this.width = width;
        this.height = height;
        this.bounds = null;
        return this;
    }
    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        // The library leaves getLocation null here and throws if position was set first; this stub
        // stores the bounds' center and checks nothing.
        this.location = bounds.getCenter();
        return this;
    }
    public GroundOverlayOptions bearing(float bearing) { this.bearing = bearing; return this; }
    public GroundOverlayOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public GroundOverlayOptions visible(boolean visible) { this.visible = visible; return this; }
    public GroundOverlayOptions clickable(boolean clickable) { this.clickable = clickable; return this; }
    public GroundOverlayOptions transparency(float transparency) { this.transparency = transparency; return this; }

    public BitmapDescriptor getImage() { return image; }
    public LatLng getLocation() { return location; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public LatLngBounds getBounds() { return bounds; }
    public float getBearing() { return bearing; }
    public float getZIndex() { return zIndex; }
    public boolean isVisible() { return visible; }
    public boolean isClickable() { return clickable; }
    public float getTransparency() { return transparency; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
