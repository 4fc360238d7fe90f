/*
 * Checks a client configuration at construction and throws IllegalArgumentException at the first
 * problem it finds. The problems are a blank host, no JSON converter, a blank cache directory, or
 * a cache directory still missing after one attempt to create it. Subclasses can override
 * validate, which runs from init.
 */
package unnamed

open class RegionValidator<T : ClientConfiguration> @Throws(Throwable::class) constructor(region: T) {

    init {
        validate(region)
    }

    @Throws(Throwable::class)
    protected open fun validate(region: T) {
        if (region == null) {
            throw IllegalArgumentException("Not set configuration")
        }
        if (region.getHost().isBlank()) {
            throw IllegalArgumentException("Not set host !!!")
        }
        if (region.getConverterFactory().getJsonConverter() == null) {
            throw IllegalArgumentException("Not set json convert")
        }
        if (region.getCacheDirectory().isBlank()) {
            throw IllegalArgumentException("Cache directory error")
        }
        if (!FileHelper.exists(region.getCacheDirectory())) {
            FileHelper.createDirectory(region.getCacheDirectory(), true)
            if (!FileHelper.exists(region.getCacheDirectory())) {
                throw IllegalArgumentException("Cache directory error")
            }
        }
    }
}
