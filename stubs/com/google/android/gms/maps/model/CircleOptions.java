// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps, not served): a plain
// in-memory model so the map screens run; nothing is drawn. Parceling is not modelled (nothing is written, no CREATOR).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class CircleOptions implements Parcelable {
    private LatLng center;
    private double radius;
    private float strokeWidth = 10f;
    private int strokeColor = 0xff000000;
    private List<PatternItem> strokePattern;
    private int fillColor;
    private float zIndex;
    private boolean visible = true;
    private boolean clickable;

    public CircleOptions center(LatLng center) { this.center = center; return this; }
    public CircleOptions radius(double radius) { this.radius = radius; return this; }
    public CircleOptions strokeWidth(float width) { this.strokeWidth = width; return this; }
    public CircleOptions strokeColor(int color) { this.strokeColor = color; return this; }
    public CircleOptions strokePattern(List<PatternItem> pattern) { this.strokePattern = pattern; return this; }
    public CircleOptions fillColor(int color) { this.fillColor = color; return this; }
    public CircleOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public CircleOptions visible(boolean visible) { this.visible = visible; return this; }
    public CircleOptions clickable(boolean clickable) { this.clickable = clickable; return this; }

    public LatLng getCenter() { return center; }
    public double getRadius() { return radius; }
    public float getStrokeWidth() { return strokeWidth; }
    public int getStrokeColor() { return strokeColor; }
    public List<PatternItem> getStrokePattern() { return strokePattern; }
    public int getFillColor() { return fillColor; }
    public float getZIndex() { return zIndex; }
    public boolean isVisible() { return visible; }
    public boolean isClickable() { return clickable; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
