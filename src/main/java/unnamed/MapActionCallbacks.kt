/*
 * Declares notifications for MapActionTarget objects being added, removed or changed.
 */
package unnamed

interface MapActionCallbacks {

    fun onTargetAdded(target: MapActionTarget)

    fun onTargetRemoved(target: MapActionTarget)

    fun onTargetChanged(target: MapActionTarget)
}
