// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps, not served): a plain
// in-memory model so the map screens run; nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.List;

/** A polygon on the map; it keeps its state in the options it was added with. */
public final class Polygon {
    private final String id;
    /**
     * Unlike the library, which reads the options once when the polygon is added, every setter
     * here writes into the PolygonOptions object it was built with, so options reused for a second
     * polygon share the same state.
     */
    private final PolygonOptions o;
    private final Runnable onRemove;
    private Object tag;

    public Polygon(String id, PolygonOptions options, Runnable onRemove) {
        this.id = id;
        this.o = options;
        this.onRemove = onRemove;
    }

    public String getId() { return id; }
    public void remove() { onRemove.run(); }
    public List<LatLng> getPoints() { return o.getPoints(); }
    public void setPoints(List<LatLng> points) { o.points.clear(); o.addAll(points); }
    public List<List<LatLng>> getHoles() { return o.getHoles(); }
    public void setHoles(List<? extends List<LatLng>> holes) { o.holes.clear(); for (List<LatLng> h : holes) o.addHole(h); }
    public float getStrokeWidth() { return o.getStrokeWidth(); }
    public void setStrokeWidth(float width) { o.strokeWidth(width); }
    public int getStrokeColor() { return o.getStrokeColor(); }
    public void setStrokeColor(int color) { o.strokeColor(color); }
    public int getStrokeJointType() { return o.getStrokeJointType(); }
    public void setStrokeJointType(int type) { o.strokeJointType(type); }
    public List<PatternItem> getStrokePattern() { return o.getStrokePattern(); }
    public void setStrokePattern(List<PatternItem> pattern) { o.strokePattern(pattern); }
    public int getFillColor() { return o.getFillColor(); }
    public void setFillColor(int color) { o.fillColor(color); }
    public float getZIndex() { return o.getZIndex(); }
    public void setZIndex(float zIndex) { o.zIndex(zIndex); }
    public boolean isVisible() { return o.isVisible(); }
    public void setVisible(boolean visible) { o.visible(visible); }
    public boolean isGeodesic() { return o.isGeodesic(); }
    public void setGeodesic(boolean geodesic) { o.geodesic(geodesic); }
    public boolean isClickable() { return o.isClickable(); }
    public void setClickable(boolean clickable) { o.clickable(clickable); }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
