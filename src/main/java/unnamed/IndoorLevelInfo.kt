package unnamed

/**
 * One level of an indoor building (IndoorLevelWrapper).
 */
interface IndoorLevelInfo {
    fun getName(): String
    fun getShortName(): String
    fun activate()
}
