// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps, not served): a plain
// in-memory model so the map screens run; nothing is drawn.
package com.google.android.gms.maps.model;

/** A ground overlay on the map; it keeps its state in the options it was added with. */
public final class GroundOverlay {
    private final String id;
    private final GroundOverlayOptions o;
    private final Runnable onRemove;
    private Object tag;

    public GroundOverlay(String id, GroundOverlayOptions options, Runnable onRemove) {
        this.id = id;
        this.o = options;
        this.onRemove = onRemove;
    }

    public String getId() { return id; }
    public void remove() { onRemove.run(); }
    public LatLng getPosition() { return o.getLocation(); }
    public void setPosition(LatLng position) { o.position(position, o.getWidth(), o.getHeight()); }
    public void setImage(BitmapDescriptor image) { o.image(image); }
    public float getWidth() { return o.getWidth(); }
    public float getHeight() { return o.getHeight(); }
    public void setDimensions(float width) { o.position(o.getLocation(), width); }
    public void setDimensions(float width, float height) { o.position(o.getLocation(), width, height); }
    public LatLngBounds getBounds() { return o.getBounds(); }
    public void setPositionFromBounds(LatLngBounds bounds) { o.positionFromBounds(bounds); }
    public float getBearing() { return o.getBearing(); }
    public void setBearing(float bearing) { o.bearing(bearing); }
    public float getZIndex() { return o.getZIndex(); }
    public void setZIndex(float zIndex) { o.zIndex(zIndex); }
    public boolean isVisible() { return o.isVisible(); }
    public void setVisible(boolean visible) { o.visible(visible); }
    public boolean isClickable() { return o.isClickable(); }
    public void setClickable(boolean clickable) { o.clickable(clickable); }
    public float getTransparency() { return o.getTransparency(); }
    public void setTransparency(float transparency) { o.transparency(transparency); }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
