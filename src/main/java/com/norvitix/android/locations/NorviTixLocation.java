/*
 * Copies an Android Location and tags it with the map provider it belongs to; the one-argument
 * constructor leaves that tag null.
 */
package com.norvitix.android.locations;

import android.location.Location;

public class NorviTixLocation extends Location {
    public enum MapProvider {
        Goolge, Baidu, Default
    }

    private MapProvider provider;

    public NorviTixLocation(Location l) {
        super(l);
    }

    public NorviTixLocation(Location l, MapProvider p) {
        super(l);
        setProvider(p);
    }

    public void setProvider(MapProvider provider) {
        this.provider = provider;
    }

}
