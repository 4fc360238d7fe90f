/*
 * Listener whose single method receives an ItemInfos value on each update call.
 */
package unnamed

interface ItemInfosUpdateListener {
    fun update(itemInfos: ItemInfos)
}
