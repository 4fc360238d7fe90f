/*
 * Value key whose generated equals and hashCode combine path, timestamp and modification time.
 */
package unnamed

data class CacheKey(val path: String, val timestamp:Int, val fileLastModifiedTime:Long)
