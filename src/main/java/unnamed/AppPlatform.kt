/*
 * Reports the Android platform type and a fixed version string.
 */
package unnamed

import com.ss.ugc.effectplatform.util.PlatformType

object AppPlatform {
    fun platformType(): PlatformType {
        return PlatformType.ANDROID
    }

    fun version(): String {
        return "760.0.0.175-cktob"
    }
}
