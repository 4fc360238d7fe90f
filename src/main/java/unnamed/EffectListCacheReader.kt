/*
 * Pipeline stage that turns a relative path into a cached effect list: it joins the path to the
 * cache prefix, reads the file text and converts it from JSON to the given type. A missing file,
 * null text, absent converter or null conversion each throw a RuntimeException instead of
 * returning null.
 */
package unnamed

import kotlin.reflect.KClass

class EffectListCacheReader<T : Any>(private val converter: JsonConverter?, private val type: KClass<T>, private val cachePrefix: String) : PipelineStage {

    override fun process(`object`: Any?): Any {
        // A null or non-String input fails this cast.
        return readEffectList(`object` as String)
    }

    fun readEffectList(filePath: String): T {
        val file = cachePrefix + CacheFileUtils.separator() + filePath
        if (!CacheFileUtils.exists(file)) {
            AppLogger.log(TAG, "cache file not exist")
            throw RuntimeException("Invalid effect list cache !!!")
        }
        var result: T? = null
        val fileContent = CacheFileUtils.readText(file)
        if (fileContent != null && converter != null) {
            result = converter.fromJson(fileContent, type)
        }

        if (result == null) {
            AppLogger.log(TAG, "convertJsonToObject failed")
            throw RuntimeException("Invalid effect list cache !!!")
        }

        return result
    }

    companion object {
        const val TAG = "CacheReaderPipeLine"
    }
}
