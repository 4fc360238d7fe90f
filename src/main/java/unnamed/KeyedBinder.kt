/*
 * BoundFields over DATA that can also be given a string key.
 */
package unnamed

interface KeyedBinder<DATA> : BoundFields<DATA> {
    fun setKey(key: String)
}
