// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps, not served): a plain
// in-memory model so the map screens run; nothing is drawn.
package com.google.android.gms.maps.model;

/** A tile overlay on the map; no tiles are fetched, since nothing is drawn. */
public final class TileOverlay {
    private final String id;
    private final TileOverlayOptions o;
    private final Runnable onRemove;

    public TileOverlay(String id, TileOverlayOptions options, Runnable onRemove) {
        this.id = id;
        this.o = options;
        this.onRemove = onRemove;
    }

    public String getId() { return id; }
    public void remove() { onRemove.run(); }
    public void clearTileCache() { }
    public float getZIndex() { return o.getZIndex(); }
    public void setZIndex(float zIndex) { o.zIndex(zIndex); }
    public boolean isVisible() { return o.isVisible(); }
    public void setVisible(boolean visible) { o.visible(visible); }
    public boolean getFadeIn() { return o.getFadeIn(); }
    public void setFadeIn(boolean fadeIn) { o.fadeIn(fadeIn); }
    public float getTransparency() { return o.getTransparency(); }
    public void setTransparency(float transparency) { o.transparency(transparency); }
}
