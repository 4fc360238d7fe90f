// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps, not served): a plain
// in-memory model so the map screens run; nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.List;

/** The building the map has in focus. */
public final class IndoorBuilding {
    private final List<IndoorLevel> levels;
    private final int defaultLevelIndex;
    private final boolean underground;
    int activeLevelIndex;

    public IndoorBuilding(List<IndoorLevel> levels, int defaultLevelIndex, boolean underground) {
        this.levels = levels;
        this.defaultLevelIndex = defaultLevelIndex;
        this.activeLevelIndex = defaultLevelIndex;
        this.underground = underground;
    }

    public List<IndoorLevel> getLevels() {
        return levels;
    }

    public int getDefaultLevelIndex() {
        return defaultLevelIndex;
    }

    public int getActiveLevelIndex() {
        return activeLevelIndex;
    }

    public boolean isUnderground() {
        return underground;
    }
}
