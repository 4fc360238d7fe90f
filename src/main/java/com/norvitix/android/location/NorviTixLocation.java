/*
 * Extends the platform Location with an optional Provider tag while copying coordinates and time
 * from another fix; the tag stays null unless set.
 */
package com.norvitix.android.location;

import android.location.Location;

public class NorviTixLocation extends Location {
    private Provider provider;

    public enum Provider {
        Goolge,
        Baidu,
        Hms,
        Default
    }

    public NorviTixLocation(String provider) {
        super(provider);
    }

    public NorviTixLocation(Location location) {
        super(location);
    }

    /**
     * Copies l and tags it in one step, as getLastKnown does.
     */
    public NorviTixLocation(Location l, Provider provider) {
        super(l);
        this.setProviderType(provider);
    }

    public Provider getProviderType() {
        return provider;
    }

    public void setProviderType(Provider provider) {
        this.provider = provider;
    }
}
