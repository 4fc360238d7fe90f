package unnamed

import android.os.Build
import android.os.Bundle

import java.io.Serializable

import kotlin.jvm.JvmStatic

object BundleUtils {
    const val FLAG_NONE = 0

    /**
     * Get [Serializable] from [Bundle].
     *
     * @param T Serializable object type.
     * @param bundle the bundle to get from.
     * @param key the key to find.
     * @param clazz the serializable object type.
     * @return null if not fit or not available.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T : Serializable> getSerializableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(key, clazz)
        } else {
            // Below API 33 the cast is unchecked because T is erased, so clazz is not consulted.
            bundle.getSerializable(key) as? T
        }
}
