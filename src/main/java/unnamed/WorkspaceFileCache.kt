/*
 * Size-bounded least-recently-used cache over the workspace folder, guarded by the object's lock.
 * The first addFile or touch scans the folder and orders files oldest-modified first. Eviction
 * removes files from the front of the list, while touch moves a file to the end. deleteWorkspace
 * clears the state, so the next call rescans.
 */
package unnamed

import java.io.File

/**
 * Tracks the files of the workspace folder and deletes the least recently used ones
 * once their total size exceeds [MAX_SIZE].
 */
object WorkspaceFileCache {

  /**
   * 500 * 2 * 1024 * 1024 = 1,048,576,000 bytes, which still fits in an Int.
   */
  private const val MAX_SIZE = 500 * 2 * 1024 * 1024

  private lateinit var cacheFiles: MutableList<File>

  private var totalSize: Long = 0

  private var scanned = false

  private fun loadFiles() {
    synchronized(this) {
      val workspaceFolder = File(WorkspaceConfig.workspacePath())
      // Throws IllegalStateException when the folder is missing, so loading fails instead of
      // giving an empty cache.
      check(workspaceFolder.exists() && workspaceFolder.isDirectory) { "worksapce folder not exist" }
      cacheFiles = workspaceFolder.listFiles().sortedWith(ByLastModified()).toMutableList()
      cacheFiles.forEach { totalSize += it.length() }
      scanned = true
    }
  }

  fun addFile(path: String) {
    synchronized(this) {
      if (!scanned) {
        loadFiles()
      }
      val file = File(path)
      check(file.exists()) { "file to add not exist" }
      // Paths are compared by absolute path, so re-adding a known file neither duplicates it nor
      // counts its size twice.
      if (cacheFiles.none { it.absolutePath == file.absolutePath }) {
        cacheFiles.add(file)
        totalSize += file.length()
      }
      // Deletes the oldest files first until the total is at or below the limit; the new file can
      // be evicted too.
      while (totalSize > MAX_SIZE) {
        val toRemove = cacheFiles[0]
        val size = toRemove.length()
        FileDeleter.delete(toRemove)
        totalSize -= size
        cacheFiles.removeAt(0)
      }
    }
  }

  fun touch(path: String): Boolean {
    synchronized(this) {
      if (!scanned) {
        loadFiles()
      }
      // Looks up the path exactly as given, not its absolute form, and skips files already gone;
      // returns false when there is no match.
      val file = cacheFiles.find { it.path == path && it.exists() } ?: return false
      // Updating the timestamp keeps the order the same when a later rescan sorts by last-modified
      // time.
      file.setLastModified(System.currentTimeMillis())
      cacheFiles.remove(file)
      cacheFiles.add(file)
      return true
    }
  }

  fun deleteWorkspace() {
    synchronized(this) {
      FileDeleter.delete(File(WorkspaceConfig.workspacePath()))
      totalSize = 0
      // Only the flags are reset; the next addFile or touch rebuilds cacheFiles by rescanning.
      scanned = false
    }
  }

  /**
   * Sorts files in ascending last-modified order, so the oldest file comes first.
   */
  internal class ByLastModified : Comparator<File> {
    override fun compare(o1: File, o2: File): Int {
      return compareValues(o1.lastModified(), o2.lastModified())
    }
  }
}
