/*
 * Extends DataSource with a stream of each item paired with an Int.
 */
package unnamed

interface PairProvider<DATA> : DataSource<DATA> {
    fun pairs(): DataStream<Pair<DATA, Int>>

}
