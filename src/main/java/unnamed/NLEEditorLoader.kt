/*
 * Loads the native editor library under a lock and keeps a volatile flag that other threads can
 * read to check whether loading has happened.
 */
package unnamed

import android.util.Log

object NLEEditorLoader {

    @Volatile
    private var loaded: Boolean = false

    fun setLibraryLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun isLibraryLoaded(): Boolean {
        return loaded
    }

    /**
     * Skips System.loadLibrary when the flag is already set; the lock keeps concurrent callers
     * from loading at the same time.
     */
    fun loadLibrary() {
        synchronized(this) {
            Log.d("NLE Version ", "0e63ca8b37ea839799711b24eb178abf03edda12")
            if (!loaded) {
                System.loadLibrary("NLEEditorJni")
            }
        }
    }
}
