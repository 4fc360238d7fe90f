/*
 * Records, under a string key, the wall-clock time a timing starts together with an optional extra
 * Bundle. It then reports the milliseconds elapsed along with that bundle, either leaving the
 * entry in place (peek) or removing it (pop). The public methods are synchronized on the object,
 * which guards the shared map.
 */
package unnamed

import android.os.Bundle

 object  TimingTracker {

     private const val START_TIME_KEY = "start_time"
     private const val EXTRA_BUNDLE_KEY = "extra_bundle"

     private val bundles: HashMap<String, Bundle> by lazy {
         hashMapOf()
     }

     @JvmStatic
     @Synchronized
     fun putWithTimestamp(s: String, bundle: Bundle? = null) {
         val currentTimeMillis = System.currentTimeMillis()
         val bundle1 = Bundle()
         bundle1.putLong(START_TIME_KEY, currentTimeMillis)
         bundle1.putBundle(EXTRA_BUNDLE_KEY, bundle)
         // Putting the same key again replaces its entry, which restarts the clock and drops the
         // old extra bundle.
         bundles[s] = bundle1
     }

     @JvmStatic
     @Synchronized
     fun peekTiming(s: String): Pair<Long, Bundle?> {
         val elapsed = elapsedSince(s)
         val bundle = bundles[s]?.getBundle(EXTRA_BUNDLE_KEY)
         return elapsed to bundle
     }

     @JvmStatic
     @Synchronized
     fun popTiming(s: String): Pair<Long, Bundle?> {
         val elapsed = elapsedSince(s)
         val bundle = bundles[s]?.getBundle(EXTRA_BUNDLE_KEY)
         bundles.remove(s)
         return elapsed to bundle
     }

     private fun elapsedSince(s: String): Long {
         // A missing key or a stored start of 0 yields 0 elapsed; for example, a start stored at
         // 1000 and read at 1250 gives 250.
         bundles[s]?.getLong(START_TIME_KEY, 0)?.let {
             if (it != 0L) {
                 return System.currentTimeMillis() - it
             }
         }
         return 0
     }
}
