package unnamed

object ListFolds {
    /**
     * 将相邻且 key 相同的元素合并为一组，返回每组的 key 和累加器
     *
     * @param real 为新的分组创建累加器
     * @param realKey 当前元素对应的key值
     * @param different 比较当前元素的key和上一组的key，返回 true 时并入上一组，默认用 == 比较
     * @param using 把元素累加到累加器；并入上一组时不使用其返回值
     */
    fun <T, K, R> Iterable<T>.foldRuns(real: () -> R,
                                       realKey: (T) -> K,
                                       different: (K, K) -> Boolean = { a, b -> a == b },
                                       using: (R, T) -> R): List<Pair<K, R>> {
        // Empty input gives an empty list.
        return buildList<Pair<K, R>> {
            for (element in this@foldRuns) {
                val k = realKey.invoke(element)
                if (isEmpty()) {
                    add(k to using.invoke(real.invoke(), element))
                    continue
                }
                // Only the last group is compared, so equal keys that are not adjacent form
                // separate groups. For example, keys 1,1,2,1 give three groups.
                val (k2, v2) = last()
                // A true result merges the element into the last group. The return value of using
                // is discarded, so merging only has an effect if the accumulator is changed in
                // place.
                if (different.invoke(k, k2)) { // 一样的key，合并
                    using.invoke(v2, element)
                    continue
                }
                // 不一样的key，添加
                add(k to using.invoke(real.invoke(), element))
            }
        }
    }

}
