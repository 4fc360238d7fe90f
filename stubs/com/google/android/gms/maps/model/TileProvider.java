// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps, not served): a plain
// in-memory model so the map screens run; nothing is drawn.
package com.google.android.gms.maps.model;

/** Supplies the tiles of a tile overlay. */
public interface TileProvider {
    Tile getTile(int x, int y, int zoom);
}
