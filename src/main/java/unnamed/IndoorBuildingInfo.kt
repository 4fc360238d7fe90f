package unnamed

import com.google.android.gms.maps.model.IndoorBuilding

/**
 * Exposes an [IndoorBuilding] as an [MapIndoorBuilding].
 */
class IndoorBuildingInfo(private val building: IndoorBuilding) :
    MapIndoorBuilding {
    /**
     * The (zero-based) index of the default level in the list of levels.
     */
    override fun getDefaultLevelIndex(): Int = building.defaultLevelIndex

    /**
     * The (zero-based) index of the active level in the list of levels.
     */
    override fun getActiveLevelIndex(): Int = building.activeLevelIndex

    /**
     * A list of levels within this building.
     */
    override fun getLevels(): List<IndoorLevelInfo> {
        // Levels that toIndoorLevelModel maps to null are dropped, so indexes into this list can
        // differ from defaultLevelIndex and activeLevelIndex.
        return building.levels.mapNotNull { level -> level.toIndoorLevelInfo() }
    }

    override fun isUnderground(): Boolean {
        return building.isUnderground
    }
}
