/*
 * Adds measure to DataDelegate, which maps each data value to an integer item type.
 */
package unnamed

interface ItemMeasurer<DATA : Any> : DataDelegate<DATA> {
    /**
     * 把Data映射到item的类型
     */
    fun measure(data: DATA): Int
}
