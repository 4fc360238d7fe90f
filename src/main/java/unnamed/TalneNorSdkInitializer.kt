package unnamed

import android.app.Application
import com.ss.android.ugc.cut_log.LogUtil
import java.io.File

/**
 * Starts the template ("cut same") SDK at app start (ITalneNorService.initTalneNor). It needs the
 * cut-same licence file and the audio app key and token; the app ships none of them, so the
 * authority configuration is refused and the SDK stays off.
 */
object TalneNorSdkInitializer {
    private const val TAG = "TalneNorSdkInitializer"

    /** Where the cut-same licence is expected. */
    fun licensePath(application: Application): String = File(application.filesDir, "talnenor.lic").absolutePath

    fun initialize(application: Application) {
        val authority = try {
            AuthorityConfig.Builder()
                .licensePath(licensePath(application))
                .audioAppKey("")
                .audioToken("")
                .build()
        } catch (e: IllegalArgumentException) {
            LogUtil.e(TAG, "cut-same SDK not started: ${e.message}")
            return
        }
        TalneNorSolution.init2(application, authority, null, EffectFetcherConfig(File(application.filesDir, "effect").absolutePath))
    }
}
