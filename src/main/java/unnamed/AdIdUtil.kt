package unnamed

import android.content.Context
import android.text.TextUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * <pre>
 *     desc  : 获取广告标识符。
 * </pre>
 *
 *
 * 在主线程调用 [fetchAdId]，会触发后台线程调用 Google api 同步设备 Ad-Id
 * 调用成功将 Id 缓存为 [adId]。
 */
object AdIdUtil {
    private const val TAG = "AdIdUtil"
    /**
     * Get advertisement id
     */
    @Volatile
    var adId: String? = null
    private val job = Job()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Attempt to read the Google advertising ID
     *
     * @param context Of current application
     */
    fun fetchAdId(context: Context): String? {
        // A cached non-empty id returns at once, with no background lookup.
        if (!TextUtils.isEmpty(adId)) {
            return adId
        }
        // Lookup runs on the IO dispatcher, so the first call returns null and adId fills in
        // later.
        scope.launch {
            try {
                // The application context is passed so the job does not hold the caller's context.
                val adInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
                val adId = adInfo.id
                if (adId != null) {
                    Log.d(TAG, "AdID: $adId")
                }

                // 赋予缓存
                this@AdIdUtil.adId = adId
            } catch (e: Exception) {
                // Failures are only logged, and adId keeps its previous value.
                Log.e(TAG, e)
            }
        }
        return null
    }
}
