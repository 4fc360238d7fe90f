package unnamed

/**
 * combine is final, so subclasses cannot change the pass-through behaviour.
 */
abstract class ErrIdErrCodeNetwork<V> : AbstractCombiner(), Combiner<Unit, V, V> {

    // Ignores the unit argument and passes the value through unchanged.
    final override fun combine(unit: Unit, value: V): V = value
}
