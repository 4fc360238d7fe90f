package unnamed

/**
 * A host that is told which POIs were viewed in the explore photo list (Sr1PagerActivity hands
 * them on to its list tab; the eat-where list resets them when it refreshes).
 */
interface ViewedPoiCallback {
    fun onViewedPoisUpdated(set: Set<Int>)
}
