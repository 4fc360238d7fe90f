/*
 * Loads each named native library in list order; a null list loads nothing.
 */
package unnamed

import android.util.Log

object SystemLibraryLoader : LibraryLoader {

    override fun loadLibraries(list: List<String>?): Boolean {
        if (list != null) {
            for (s in list) {
                Log.d("NLE", "load library : $s")
                System.loadLibrary(s)
            }
        }
        // Returned whenever no load threw.
        return true
    }

}
