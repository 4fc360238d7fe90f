package unnamed

/**
 *
 * App Version Comparator.
 */
interface VersionComparator {

    /**
     * 比较版本
     */
    fun compare(currVersion: String, newVersion: String?): Int
}
