package unnamed

/**
 * The indoor building the map has in focus (IndoorBuildingInfo).
 */
interface MapIndoorBuilding {
    fun getDefaultLevelIndex(): Int
    fun getActiveLevelIndex(): Int
    fun getLevels(): List<IndoorLevelInfo>
    fun isUnderground(): Boolean
}
