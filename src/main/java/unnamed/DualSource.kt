/*
 * Source exposing a stream of data batches alongside a state stream.
 */
package unnamed

interface DualSource<DATA> : Booleans<DATA> {

    val primary: DataStream<DataBatch<DATA>>

    val secondary: DataStream<SourceState>
}
