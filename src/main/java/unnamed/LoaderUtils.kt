/*
 * LibraryLoader helpers: use calls open, runs the task, then closes, and dispose runs the task
 * then releases. Cleanup runs in finally, so it happens even when the task throws.
 */
package unnamed

inline fun <T> LibraryLoader.use(noinline task: () -> T): T {
        open()
        return try {
            task()
        } finally {
            close()
        }
}

inline fun <T> LibraryLoader.dispose(task: LibraryLoader.() -> T): T =
    try {
        task()
    } finally {
        release()
    }
