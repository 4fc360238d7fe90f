/*
 * Holds a single deprecated static function that takes no arguments and does nothing; its
 * replacement hint points callers to UnitListCache.
 */
package unnamed

object ShaderHelper {

    /**
     * use [com.bytedance.jedi.model.ext.cache.guava.UnitListCache] to replace.
     */
    @Deprecated("use UnitListCache to replace SingletonListCache",
        replaceWith = ReplaceWith("UnitListCache<>", "com.bytedance.jedi.model.ext.cache.guava.UnitListCache")
    )
    @JvmStatic
    fun singletonListCache() {}
}
