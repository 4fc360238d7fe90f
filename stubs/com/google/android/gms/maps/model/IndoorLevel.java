// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps, not served): a plain
// in-memory model so the map screens run; nothing is drawn.
package com.google.android.gms.maps.model;

/** One level of an indoor building. */
public final class IndoorLevel {
    private final String name;
    private final String shortName;
    private final Runnable onActivate;

    public IndoorLevel(String name, String shortName, Runnable onActivate) {
        this.name = name;
        this.shortName = shortName;
        this.onActivate = onActivate;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public void activate() {
        onActivate.run();
    }
}
