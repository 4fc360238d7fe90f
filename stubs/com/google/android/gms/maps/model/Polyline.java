// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps, not served): a plain
// in-memory model so the map screens run; nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.List;

/** A polyline on the map; it keeps its state in the options it was added with. */
public final class Polyline {
    private final String id;
    /**
     * Unlike the library, which reads the options once when the polyline is added, every setter
     * here writes into the PolylineOptions object it was built with, so options reused for a
     * second polyline share the same state.
     */
    private final PolylineOptions o;
    private final Runnable onRemove;
    private Object tag;

    public Polyline(String id, PolylineOptions options, Runnable onRemove) {
        this.id = id;
        this.o = options;
        this.onRemove = onRemove;
    }

    public String getId() { return id; }
    public void remove() { onRemove.run(); }
    public List<LatLng> getPoints() { return o.getPoints(); }
    public void setPoints(List<LatLng> points) { o.points.clear(); o.addAll(points); }
    public float getWidth() { return o.getWidth(); }
    public void setWidth(float width) { o.width(width); }
    public int getColor() { return o.getColor(); }
    public void setColor(int color) { o.color(color); }
    public Cap getStartCap() { return o.getStartCap(); }
    public void setStartCap(Cap cap) { o.startCap(cap); }
    public Cap getEndCap() { return o.getEndCap(); }
    public void setEndCap(Cap cap) { o.endCap(cap); }
    public int getJointType() { return o.getJointType(); }
    public void setJointType(int type) { o.jointType(type); }
    public List<PatternItem> getPattern() { return o.getPattern(); }
    public void setPattern(List<PatternItem> pattern) { o.pattern(pattern); }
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
