/*
 * Declares a store that reads and writes strings and ResourceInfo by destination key; writes
 * return a Long and flush may throw IOException.
 */
package unnamed

import java.io.IOException

interface ResourceStore {

    fun readString(dst: String): String?

    fun writeString(dst: String, value: String): Long

    fun clear()

    fun readInfo(dst: String): ResourceInfo?

    fun contains(dst: String): Boolean

    fun writeInfo(dst: String, value: ResourceInfo): Long

    @Throws(IOException::class)
    fun flush(dst: String)

    fun remove(dst: String): Boolean
}
