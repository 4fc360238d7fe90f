/*
 * Keeps strings and serialized objects as files named by their key under cacheDir, reading and
 * writing them through FileStore. Every read, write and delete except contains takes the shared
 * CacheLock and releases it in a finally block, so a failing FileStore call still unlocks.
 */
package unnamed

import java.io.IOException

open class TextFieldState(var cacheDir: String) : CacheStorage {

    private val lock = CacheLock()
    override fun getObject(key: String): CachedObject {
        val path = pathFor(key)
        lock.lock()
        try{
            return FileStore.readObject(path)
        }finally {
            lock.unlock()
        }
    }

    override fun putObject(key: String, value: CachedObject): Long {
        lock.lock()
        try{
            val serialized = FileStore.serialize(value)
            return FileStore.writeText(pathFor(key), serialized, true)
        }finally {
            lock.unlock()
        }
    }

    @Throws(IOException::class)
    override fun removeMatching(pattern: String?) {
        // A null pattern removes nothing, and an invalid pattern makes Regex throw before the lock
        // is taken.
        if (pattern == null) return

        val regex = Regex(pattern)
        lock.lock()
        try{
            val files =
                FileStore.listFiles(cacheDir)
            files?.forEach {
                // matches needs the whole file name to fit, so the pattern "img_.*" deletes img_1
                // but not a_img_1.
                if (regex.matches(it.name)) {
                    FileStore.deleteFile(it.path)
                }
            }}finally {
                lock.unlock()
            }
    }

    override fun getString(key: String): String {
        val path = pathFor(key)
        lock.lock()
        try{
            val content = FileStore.readText(path)
            // Content that StringChecks reports as empty is returned as the empty string.
            return if (!StringChecks.isEmpty(content)) content else ""
        }finally {
            lock.unlock()
        }
    }

    override fun remove(key: String): Boolean {
        val path = pathFor(key)
        lock.lock()
        try{
            return FileStore.delete(path)
        }finally {
            lock.unlock()
        }
    }

    /**
     * Runs without the lock, so a concurrent write or remove can change the answer right after it
     * is returned.
     */
    override fun contains(key: String): Boolean {
        val path = pathFor(key)
        return FileStore.exists(path)
    }

    override fun putString(key: String, value: String): Long {
        lock.lock()
        try{
            return FileStore.writeText(pathFor(key), value, true)
        }finally {
            lock.unlock()
        }
    }

    override fun clear() {
        lock.lock()
        try{
            // Passes the directory path itself to FileStore.delete rather than each entry.
            FileStore.delete(cacheDir)
        }finally {
            lock.unlock()
        }
    }

    /**
     * Joins cacheDir, FileStore's separator and the key, with no escaping of the key.
     */
    private fun pathFor(key: String): String = cacheDir + FileStore.separator() + key
}
