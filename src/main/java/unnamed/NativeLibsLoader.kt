/*
 * Loads a list of native libraries once per loader instance and logs the time taken.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import com.bytedance.ies.talnenor.cut_android.ITemplateNativeLibsLoader

class NativeLibsLoader:ITemplateNativeLibsLoader {
    companion object{
        const val TAG = "cut.libs.loader"
    }

    @Volatile
    private var loaded = false

    override fun loadLib(list: MutableList<String>) {
        // The volatile flag is checked once without the lock and again inside it, so only the
        // first caller loads and later callers skip the lock.
        if (!loaded) {
           synchronized(this) {
               if (!loaded) {//避免重复执行
                   Log.i(TAG , "loadLibrary start list lise${list.size}")
                   val start = SystemClock.uptimeMillis()
                   list.forEach {
                       System.loadLibrary(it)
                   }
                   // The flag is set only after the whole list has loaded, so if loadLibrary
                   // throws, the next call retries the full list.
                   loaded = true
                   Log.i(TAG , "loadLibrary cost ${SystemClock.uptimeMillis() - start} ms")
               }
           }
        }
    }
}
