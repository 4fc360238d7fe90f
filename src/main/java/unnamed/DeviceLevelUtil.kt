/*
 * Rates the device as low, mid or high tier from total memory, the short screen side and CPU core
 * count. init works this out once and keeps it. level reads it back; if init has not run yet, it
 * logs a line and falls back to mid.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

object DeviceLevelUtil {
    const val TAG = "DeviceLevelUtil"

    const val LEVEL_LOW = 1
    const val LEVEL_MID = 2
    const val LEVEL_HIGH = 3

    private var deviceLevel: Int? = null
    private var cachedTotalMem = 0L

    fun init(context: Context) {
        if (deviceLevel == null) {
            val totalMem = getTotalMemoryMb(context)
            val screenSize = getShortSide(context)
            val coreCount = Runtime.getRuntime().availableProcessors()
            // One weak trait is enough for low. 8192 MB with a 720-pixel short side still gives
            // LEVEL_LOW, while 4096 MB, 1080 pixels and 8 cores gives LEVEL_MID.
            deviceLevel = if (totalMem < 3 * 1024 || screenSize <= 720 || coreCount <= 4) {
                LEVEL_LOW
            } else if (totalMem < 6 * 1024) {
                LEVEL_MID
            } else {
                LEVEL_HIGH
            }
        }
    }

    val level: Int
        get() {
            if (deviceLevel == null) {
                AppLogger.info(TAG, "getDeviceLevel: has NOT INIT !!!")
            }
            return deviceLevel ?: LEVEL_MID
        }

    private fun getTotalMemory(context: Context): Long {
        // Memory is queried once, and later calls reuse the stored byte count.
        if (cachedTotalMem <= 0) {
            val info = ActivityManager.MemoryInfo()
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.getMemoryInfo(info)
            cachedTotalMem = info.totalMem
        }
        return cachedTotalMem
    }

    private fun getTotalMemoryMb(context: Context): Int {
        cachedTotalMem = getTotalMemory(context)
        // Converts bytes to MiB, so 4294967296 bytes gives 4096.
        return (cachedTotalMem / 1024 / 1024).toInt()
    }

    fun getShortSide(context: Context): Int {
        val metric = context.applicationContext.resources.displayMetrics
        val width = metric.widthPixels // 宽度（PX）
        val height = metric.heightPixels // 高度（PX）
        return if (width > height) {
            height
        } else {
            width
        }
    }
}
