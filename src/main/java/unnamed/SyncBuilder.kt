/*
 * Gives subclasses protected extension helpers that link one endpoint (a Source, Holder, Sink or
 * Keyed) to another. Each helper converts both ends with toPart, builds and configures a fresh
 * Model, and passes all three to the abstract sync. Only the sync implementation decides what the
 * returned ViewStrategy does. The keySyncTo, batchSyncTo and predicatedSyncTo overloads pick the
 * Model subtype: Downloaded takes key and value lambdas, Context takes items, and Hierarchy takes
 * predicate and value. The add, remove, change and pair helpers are built on those overloads by
 * filling in the lambdas.
 */
package unnamed

/**
 * Subclasses only supply sync; the helpers just describe a pairing and hand it over.
 */
abstract class SyncBuilder {

    protected fun <K, V, K1, V1> Source<K, V, *, *>.keySyncTo(
        callback: Sink<K1, V1>,
        function: Model.Downloaded<K, V, K1, V1>.() -> Unit = {}
    ): ViewStrategy {
        val first = this.toPart()
        val second = callback.toPart()
        // apply runs the configuration block on the new model before sync receives it. The default
        // empty block passes an unconfigured model.
        return sync(first, second, Model.Downloaded<K, V, K1, V1>().apply(function))
    }

    protected fun <K, V, K1, V1> Source<K, List<V>, *, *>.batchSyncTo(
        callback: Sink<K1, V1>,
        function: Model.Context<K, List<V>, K1, V1>.() -> Unit
    ): ViewStrategy {
        val first = this.toPart()
        val second = callback.toPart()
        return sync(first, second, Model.Context<K, List<V>, K1, V1>().apply(function))
    }

    /**
     * With a Keyed target the model's value type is List<V1>, so the value lambda returns the
     * whole list stored under the target key.
     */
    protected fun <K, V, K1, V1> Source<K, V, *, *>.keySyncTo(
        list: Keyed<K1, V1>,
        function: Model.Downloaded<K, V, K1, List<V1>>.() -> Unit
    ): ViewStrategy {
        val first = this.toPart()
        val second = list.toPart()
        return sync(first, second, Model.Downloaded<K, V, K1, List<V1>>().apply(function))
    }

    protected fun <K, V, K1, V1> Source<K, V, *, *>.predicatedSyncTo(
        list: Keyed<K1, V1>,
        function: Model.Hierarchy<K, V, K1, List<V1>>.() -> Unit,
    ): ViewStrategy {
        val first = this.toPart()
        val second = list.toPart()
        // Hierarchy with a list target: the predicate and value lambdas receive the incoming item
        // and the current list, not a key.
        return sync(first, second, Model.Hierarchy<K, V, K1, List<V1>>().apply(function))
    }

    protected fun <K, V, K1, V1> Holder<K, V, *>.keySyncTo(
        callback: Sink<K1, V1>,
        function: Model.Downloaded<K, V, K1, V1>.() -> Unit = {}
    ): ViewStrategy {
        val first = this.toPart()
        val second = callback.toPart()
        return sync(first, second, Model.Downloaded<K, V, K1, V1>().apply(function))
    }

    protected fun <K, V, K1, V1> Sink<K, V>.keySyncTo(
        callback: Sink<K1, V1>,
        function: Model.Downloaded<K, V, K1, V1>.() -> Unit = {}
    ): ViewStrategy {
        val first = this.toPart()
        val second = callback.toPart()
        return sync(first, second, Model.Downloaded<K, V, K1, V1>().apply(function))
    }

    protected fun <K, V, K1, V1> Sink<K, V>.predicatedSyncTo(
        callback: Sink<K1, V1>,
        function: Model.Hierarchy<K, V, K1, V1>.() -> Unit = {}
    ): ViewStrategy {
        val first = this.toPart()
        val second = callback.toPart()
        return sync(first, second, Model.Hierarchy<K, V, K1, V1>().apply(function))
    }

    protected fun <K, V, K1, V1> Sink<K, V>.predicatedSyncTo(
        list: Keyed<K1, V1>,
        function: Model.Hierarchy<K, V, K1, List<V1>>.() -> Unit = {}
    ): ViewStrategy {
        val first = this.toPart()
        val second = list.toPart()
        return sync(first, second, Model.Hierarchy<K, V, K1, List<V1>>().apply(function))
    }


    protected fun <K, V, K1, V1> Keyed<K, V>.batchSyncTo(
        callback: Sink<K1, V1>,
        function: Model.Context<K, List<V>, K1, V1>.() -> Unit = {}
    ): ViewStrategy {
        val first = this.toPart()
        val second = callback.toPart()
        return sync(first, second, Model.Context<K, List<V>, K1, V1>().apply(function))
    }

    /**
     * K and K1 are reified so the default keyTransform can compare their runtime classes. For
     * example, String to String passes keys through, and any K to Unit sends every key to Unit so
     * all batches land in one list. Any other pair throws.
     */
    protected inline fun <reified K, V, reified K1, V1> Source<K, List<V>, *, *>.syncAppendedListTo(
        keyed: Keyed<K1, V1>,
        // Keys pass through when both key types match; a Unit target key collapses to Unit
        noinline keyTransform: (K) -> K1 = {
            when {
                // The check compares erased classes, so generic type arguments are not compared.
                K::class.java == K1::class.java -> it as K1
                K1::class.java == Unit::class.java -> Unit as K1
                else -> throw RuntimeException()
            }
        },
        noinline valueTransform: (List<V>) -> List<V1> = { it as? List<V1> ?: throw RuntimeException() },
        noinline mergeFilter: (K) -> Boolean = { false }
    ): ViewStrategy {
        return keySyncTo(keyed) {
            key { key, _ -> keyTransform(key) }
            // Replace the existing list when mergeFilter accepts the key, otherwise append to it
            value { key, value, existing ->
                if (mergeFilter(key)) {
                    // When mergeFilter accepts the key, the incoming list replaces the stored one,
                    // and a null incoming value yields null. Otherwise it is appended: stored [a]
                    // plus incoming [b] gives [a, b].
                    value?.let(valueTransform)
                } else {
                    (existing ?: emptyList()) + valueTransform(value ?: emptyList())
                }
            }
        }
    }

    protected inline fun <K, V, K1, V1> Source<K, V, *, *>.syncAddedItemTo(
        keyed: Keyed<K1, V1>,
        keyTransform: ((K) -> K1)? = null,
        noinline valueTransform: (V) -> V1
    ): ViewStrategy {
        // Without keyTransform the item goes through the Hierarchy path, applied to whatever list
        // that model hands in. The predicate skips null items.
        return if (keyTransform == null) {
            predicatedSyncTo(keyed) {
                predicate { item, _ -> item != null }
                value { item, list -> list + valueTransform(item) }
            }
        } else {
            keySyncTo(keyed) {
                key { key, _ -> keyTransform(key) }
                // A null value leaves the stored list as it is. A missing list counts as empty, so
                // the first item creates a one-element list.
                value { _, value, existing ->
                    value?.let { (existing ?: emptyList()) + valueTransform(it) } ?: existing
                }
            }
        }
    }

    protected inline fun <K, V, K1, V1> Source<K, V, *, *>.syncRemovedItemTo(
        keyed: Keyed<K1, V1>,
        keyTransform: ((K) -> K1)? = null,
        noinline matcher: (V1, V) -> Boolean = { item, value -> item == value }
    ): ViewStrategy {
        return if (keyTransform == null) {
            predicatedSyncTo(keyed) {
                // Removal needs a non-empty list. With the default equality matcher, list [1, 2,
                // 1] and item 1 give [2].
                predicate { item, list -> item != null && list.isNotEmpty() }
                value { item, list -> list.filterNot { matcher(it, item) } }
            }
        } else {
            keySyncTo(keyed) {
                key { key, _ -> keyTransform(key) }
                // A missing list stays null, and a null value removes nothing because the filter
                // predicate is then false for every element.
                value { _, value, existing ->
                    existing?.filterNot { value != null && matcher(it, value) }
                }
            }
        }
    }

    protected inline fun <K, V, K1, V1> Source<K, V, *, *>.syncChangedItemTo(
        keyed: Keyed<K1, V1>,
        keyTransform: ((K) -> K1)? = null,
        noinline merge: (V1, V) -> V1 = { item, value -> value as? V1 ?: item },
        noinline matcher: (V1, V) -> Boolean
    ): ViewStrategy {
        return if (keyTransform == null) {
            predicatedSyncTo(keyed) {
                predicate { item, list -> item != null && list.isNotEmpty() }
                // Every element the matcher accepts is merged, not only the first, and the list
                // keeps its order and length.
                value { item, list -> list.map { if (matcher(it, item)) merge(it, item) else it } }
            }
        } else {
            keySyncTo(keyed) {
                key { key, _ -> keyTransform(key) }
                value { _, value, existing ->
                    existing?.map { if (value != null && matcher(it, value)) merge(it, value) else it }
                }
            }
        }
    }

    protected inline fun <K, V, K1, V1> Source<K, V, *, *>.syncChangedItemTo(
        keyed: Sink<K1, V1>,
        noinline keyTransform: (K) -> K1 = { it as? K1 ?: throw RuntimeException() },
        noinline valueTransform: (V1, V) -> V1,
    ): ViewStrategy {
        // This overload targets a plain Sink, so no list is involved. If either the incoming value
        // or the stored value is null, the stored value is returned unchanged.
        return keySyncTo(keyed) {
            key { key, _ -> keyTransform(key) }
            value { _, value, existing ->
                if (value != null && existing != null) {
                    valueTransform(existing, value)
                } else {
                    existing
                }
            }
        }
    }

    protected inline fun <V, K1, V1> Source<*, List<V>, *, *>.syncPairsTo(
        keyed: Sink<K1, V1>,
        noinline valueTransform: (V) -> Pair<K1, V1>,
    ): ViewStrategy {
        // Each incoming list is mapped element by element into key/value pairs, and the source key
        // is not used.
        return batchSyncTo(keyed) {
            items {
                it.map(valueTransform)
            }
        }
    }

    protected inline fun <V, V1> Sink<*, V>.syncChangedItemTo(
        keyed: Keyed<*, V1>,
        noinline valueTransform: V1.(value: V) -> V1 = { value -> value as? V1 ?: this },
        noinline filter: V1.(value: V) -> Boolean
    ): ViewStrategy {
        return predicatedSyncTo(keyed) {
            // Here the parameters named key and value are the incoming item and the current list.
            // Null items and empty lists are skipped.
            predicate { key, value ->
                key != null && value.isNotEmpty()
            }
            value { key, value ->
                value.map { if (filter(it, key)) valueTransform(it, key) else it }
            }
        }
    }


    protected inline fun <V, K1, V1> Keyed<*, V>.syncPairsTo(
        keyed: Sink<K1, V1>,
        noinline valueTransform: (V) -> Pair<K1, V1>,
    ): ViewStrategy {
        // Same as the Source version, but Keyed goes through the batchSyncTo overload that builds
        // a Context over List<V>.
        return batchSyncTo(keyed) {
            items {
                it.map(valueTransform)
            }
        }
    }

    /**
     * Receives both ends already converted by toPart and a model whose configuration block has
     * already run.
     */
    abstract fun <K, V, K1, V1> sync(
        first: Part<K, V>,
        second: Part<K1, V1>,
        model: Model<K, V, K1, V1>
    ): ViewStrategy


}
