/*
 * Holds a merge strategy as one of three variants with mutable function fields. PredicateMerge
 * pairs a (V, V1) test with a merge, KeyMerge derives a K1 key from (K, V), and BatchMerge expands
 * a V into (K1, V1) pairs plus a merge for two V1 values. The companion factories build the same
 * variants but use their own default objects.
 */
package unnamed

sealed class TemplateModel<out K, out V, out K1, out V1> {

    class PredicateMerge<K, V, K1, V1>(
        var predicate: (V, V1) -> Boolean = AlwaysTrueFunction,
        var merge: (V, V1) -> V1 = SecondArgFunction as (V, V1) -> V1
    ) : TemplateModel<K, V, K1, V1>()


    class KeyMerge<K, V, K1, V1>(
        var key: (K, V) -> K1 = NonNullFirstFunction as (K, V) -> K1,
        var merge: (K, V, V1) -> V1 = NonNullSecondFunction as (K, V, V1) -> V1
    ) : TemplateModel<K, V, K1, V1>()

    class BatchMerge<K, V, K1, V1>(
        var batch: (V) -> List<Pair<K1, V1>> = EmptyListFunction as (V) -> List<Pair<K1, V1>>,
        var merge: (V1, V1) -> V1 = FirstArgFunction as (V1, V1) -> V1
    ) : TemplateModel<K, V, K1, V1>()


    companion object {

        fun <K, V, K1, V1> keyMerge(
            key: (K, V) -> K1 = HeaderNonNullFirstFunction as (K, V) -> K1,
            merge: (K, V, V1) -> V1 = HeaderNonNullSecondFunction as (K, V, V1) -> V1
        ): TemplateModel<K, V, K1, V1> {
            return KeyMerge(key, merge)
        }

        fun <K, V, K1, V1> predicateMerge(
            predicate: (V, V1) -> Boolean = HeaderAlwaysTrueFunction,
            merge: (V, V1) -> V1 = HeaderSecondArgFunction as (V, V1) -> V1
        ): TemplateModel<K, V, K1, V1> {
            return PredicateMerge(predicate, merge)
        }

        /**
         * batch has no default and comes last, so a caller can pass it as a trailing lambda and
         * keep merge's default.
         */
        fun <K, V, K1, V1> batchMerge(
            merge: (V1, V1) -> V1 = HeaderFirstArgFunction as (V1, V1) -> V1,
            batch: (V) -> List<Pair<K1, V1>>
        ): TemplateModel<K, V, K1, V1> {
            return BatchMerge(batch, merge)
        }
    }

}
