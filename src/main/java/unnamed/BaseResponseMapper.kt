/*
 * Abstract base whose parser() passes this mapper and a fresh createParser() result to
 * attachMapper; subclasses define both.
 */
package unnamed

abstract class BaseResponseMapper<K : Any, V : Any, RESP : Any>: ResponseMapper<K, V, RESP> {

    override fun parser(): ResultBuilder<RESP> {
        return attachMapper(this, createParser())
    }

    abstract override fun map(response: RESP): List<Pair<K, V>>

    protected abstract fun createParser(): ResultBuilder<RESP>

}
