package unnamed

import android.content.Context
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The root check of the secure screens (SecureSuperFragment), through the RootBeer library. It
 * reads files and packages, so it runs on the IO dispatcher.
 */
object RootBeerUtil {
    suspend fun isRooted(context: Context): Boolean = withContext(Dispatchers.IO) {
        RootBeer(context).isRooted
    }
}
