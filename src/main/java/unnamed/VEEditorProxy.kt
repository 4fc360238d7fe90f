package unnamed

import android.graphics.Bitmap
import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.dalrivio.VEEditor
import com.ss.android.dalrivio.VEListener
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Every launch on this proxy runs on the single dispatcher below, so image requests and destroy
 * execute one at a time on one thread.
 */
class VEEditorProxy (private val editor: VEEditor): CoroutineScope {

	companion object {
		const val TAG = "VEEditorProxy"
	}

	/**
	 * Closed at the end of destroy, after the mutex is released.
	 */
	private val dispatcher =
		Executors.newSingleThreadScheduledExecutor().asCoroutineDispatcher()

	override val coroutineContext: CoroutineContext
		get() = dispatcher

	/**
	 * 获取指定时间位置的视频帧图像（异步回调），内置超时机制
	 *
	 * @param timeStamp 时间戳
	 * @param width 目标宽度
	 * @param height 目标高度
	 * @param callback 回调函数，参数为获取到的图像，如果获取失败则参数为 null
	 */
	fun getImageAsync(timeStamp: Int, width: Int, height: Int, callback: (Bitmap?) -> Unit) {
		launch {
			// 与 destroy 共用同一把锁
			val mutex = EditorLock.getMutex()
			mutex.lock()
			try {
				// The block returns false when it finishes and withTimeoutOrNull returns null
				// after 5000 ms. Example: a frame arriving in 200 ms gives false and one callback
				// with the bitmap, while a hang past 5 s gives null and the callback below
				// receives null.
				val timeout = withTimeoutOrNull(5000){
					val bitmap = getSpecificImage(timeStamp, width, height)
					callback(bitmap)
					false
				}
				LogUtil.d(TAG, "getSpecificImage: time end $timeout")
				if (timeout == null) {
					callback(null)
				}
			} finally {
				mutex.unlock()
			}
		}
	}

	/**
	 * 获取指定时间位置的视频帧图像（协程版本），内置超时机制
	 *
	 * @param timeStamp 时间戳
	 * @param width 目标宽度
	 * @param height 目标高度
	 * @return 获取到的图像，如果获取失败或超时则返回 null
	 */
	suspend fun getSpecificImageWithTimeout(timeStamp: Int, width: Int, height: Int): Bitmap? {
		return withTimeoutOrNull(5000) {
			getSpecificImage(timeStamp, width, height)
		}
	}

	/**
	 * Suspends until the listener sees null bytes, then resumes with the last non-null frame
	 * received, or null if none came.
	 */
	private suspend fun getSpecificImage(timeStamp: Int, width: Int, height: Int): Bitmap? =
		suspendCancellableCoroutine { con ->
			LogUtil.d(TAG, "getSpecificImage timeStamp: $timeStamp, [$width x $height]")
			// The listener reaches the editor only through this weak reference.
			val weakRefEditor = WeakReference(editor)
			var previewImg: Bitmap? = null
			LogUtil.d(
				TAG,
				"getSpecificImage timeStamp: $timeStamp, [$width x $height], " +
					editor.getImages(
						intArrayOf(timeStamp),
						width,
						height,
						VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL,
						object : VEListener.VEGetImageListener {
							override fun onGetImageData(
								bytes: ByteArray?,
								index: Int,
								width: Int,
								height: Int,
								timestamp: Float,
							): Int {
								LogUtil.d(TAG, "getSpecificImage callback, hasBytes: ${bytes != null}")
								if (bytes != null) {
									// ARGB_8888 takes 4 bytes per pixel, so a 320x180 frame needs
									// 230400 bytes; copyPixelsFromBuffer throws if the array is
									// shorter.
									val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
									bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bytes))
									previewImg = bitmap
								} else {
									// Null bytes act as the end marker: frame retrieval is
									// cancelled and the coroutine resumes.
									weakRefEditor.get()?.cancelGetVideoFrames()
									LogUtil.d(TAG, "getSpecificImage cancelGetVideoFrames")
									con.resume(previewImg)
								}
								return 0
							}
						},
					) + " end",
			)
		}


	/**
	 * 释放编辑器资源
	 */
	fun destroy(callback: () -> Unit) {
		launch {
			// Taking the same mutex as getImageAsync makes destroy wait for a running image
			// request before the editor is destroyed.
			val mutex = EditorLock.getMutex()
			mutex.lock()
			try {
				LogUtil.d(TAG, "destroy")
				editor.destroy()
				coroutineContext.cancel()
				callback.invoke()
			} finally {
				mutex.unlock()
				dispatcher.close()
			}
		}
	}
}
