/*
 * Listener contract that receives the key of each added or removed file.
 */
package unnamed

interface DefaultDiskStorageFileInfo {
    public fun fileAdded(key: String?): Unit
    public fun fileRemoved(key: String?): Unit
}
