// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps, not served): a plain
// in-memory model so the map screens run; nothing is drawn.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate((c, w, h) -> cameraPosition);
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom + amount, c.tilt, c.bearing));
    }

    /** Moves the camera by the given pixels on the screen. */
    public static CameraUpdate scrollBy(final float xPixel, final float yPixel) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(
                new Projection(c, w, h).fromScreenLocation(new Point(Math.round(w / 2f + xPixel), Math.round(h / 2f + yPixel))),
                c.zoom, c.tilt, c.bearing));
    }

    /** Zooms by the amount, keeping the geographic point under the focus on the same screen spot. */
    public static CameraUpdate zoomBy(final float amount, final Point focus) {
        return new CameraUpdate((c, w, h) -> {
            LatLng anchor = new Projection(c, w, h).fromScreenLocation(focus);
            CameraPosition zoomed = new CameraPosition(anchor, c.zoom + amount, c.tilt, c.bearing);
            LatLng target = new Projection(zoomed, w, h).fromScreenLocation(new Point(w - focus.x, h - focus.y));
            return new CameraPosition(target, zoomed.zoom, c.tilt, c.bearing);
        });
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBounds(bounds, 0, 0, padding);
    }

    // The zoom at which the bounds fit the map less the padding (the whole world when the map has no size).
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate((c, w, h) -> {
            int mapWidth = (width > 0 ? width : w) - 2 * padding;
            int mapHeight = (height > 0 ? height : h) - 2 * padding;
            float zoom = 0;
            if (mapWidth > 0 && mapHeight > 0) {
                double spanX = Projection.worldX(bounds.northeast.longitude, 0) - Projection.worldX(bounds.southwest.longitude, 0);
                double spanY = Projection.worldY(bounds.southwest.latitude, 0) - Projection.worldY(bounds.northeast.latitude, 0);
                double scale = Math.min(mapWidth / Math.max(spanX, 1e-9), mapHeight / Math.max(spanY, 1e-9));
                zoom = (float) Math.max(GoogleMap.MIN_ZOOM, Math.min(GoogleMap.MAX_ZOOM, Math.log(scale) / Math.log(2)));
            }
            return new CameraPosition(bounds.getCenter(), zoom, c.tilt, c.bearing);
        });
    }
}
