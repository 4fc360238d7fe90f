/*
 * A read-only map from string keys to lists of string values. Single-value lookups and membership
 * checks are built on getAll, and iteration is built on entries. Instances come from build, where
 * the caller fills in a builder, or from getDefault, which returns one shared instance.
 */
package unnamed

/**
 * 通用的多值map
 *
 */
interface MultiValueMap {

    fun isEmpty(): Boolean

    fun forEach(block: (String, List<String>) -> Unit) {
        for ((key, value) in entries()) {
            block(key, value)
        }
    }

    fun entries(): Set<Map.Entry<String, List<String>>>

    fun names(): Set<String>

    fun isCaseInsensitive(): Boolean

    fun getAll(key: String): List<String>?

    fun get(key: String): String? = getAll(key)?.firstOrNull()

    /**
     * This is true for any key that getAll finds, even when its list is empty.
     */
    fun contains(key: String) = getAll(key) != null

    fun contains(key: String, value: String) = getAll(key)?.contains(value) == true


    companion object {

        private val builder: MultiValueMap = MultiValueMapImpl()

        /**
         * 通过构建器创建实例
         */
        fun build(enabled: Boolean = false, function: (MultiValueMapBuilder) -> Unit): MultiValueMap {
            val mapBuilder = MultiValueMapBuilderImpl(enabled)
            function(mapBuilder)
            return mapBuilder.build()
        }

        /**
         * 默认实例
         */
        fun getDefault() = builder

    }

}
