// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps, not served): a plain
// in-memory model so the map screens run; nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.List;

/** A circle on the map; it keeps its state in a copy of the options it was added with. */
public final class Circle {
    private final String id;
    private final CircleOptions o;
    private final Runnable onRemove;
    private Object tag;

    public Circle(String id, CircleOptions options, Runnable onRemove) {
        this.id = id;
        this.o = options;
        this.onRemove = onRemove;
    }

    public String getId() { return id; }
    public void remove() { onRemove.run(); }
    public LatLng getCenter() { return o.getCenter(); }
    public void setCenter(LatLng center) { o.center(center); }
    public double getRadius() { return o.getRadius(); }
    public void setRadius(double radius) { o.radius(radius); }
    public float getStrokeWidth() { return o.getStrokeWidth(); }
    public void setStrokeWidth(float width) { o.strokeWidth(width); }
    public int getStrokeColor() { return o.getStrokeColor(); }
    public void setStrokeColor(int color) { o.strokeColor(color); }
    public List<PatternItem> getStrokePattern() { return o.getStrokePattern(); }
    public void setStrokePattern(List<PatternItem> pattern) { o.strokePattern(pattern); }
    public int getFillColor() { return o.getFillColor(); }
    public void setFillColor(int color) { o.fillColor(color); }
    public float getZIndex() { return o.getZIndex(); }
    public void setZIndex(float zIndex) { o.zIndex(zIndex); }
    public boolean isVisible() { return o.isVisible(); }
    public void setVisible(boolean visible) { o.visible(visible); }
    public boolean isClickable() { return o.isClickable(); }
    public void setClickable(boolean clickable) { o.clickable(clickable); }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
