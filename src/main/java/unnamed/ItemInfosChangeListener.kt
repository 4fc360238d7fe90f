/*
 * Callback interface that receives an ItemInfos value through its single update method.
 */
package unnamed

interface ItemInfosChangeListener {
    fun update(itemInfos: ItemInfos)
}
