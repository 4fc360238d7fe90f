/*
 * Supplies thumbnails of a video by frame index and calls refresh so the owner can redraw.
 * requestFrames skips frames already held in memory. launchLoading then fills the memory cache
 * from the disk cache on the IO dispatcher and sends the remaining frames to VEUtils.
 * extractFrames puts each decoded bitmap in memory on the main thread and saves it to disk.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bytedance.ies.talnenor.util.VEUtils
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoFrameHelper(
	private val context: Context,
	private val path: String,
	private val refresh: () -> Unit,
) : CoroutineScope {

	override val coroutineContext: CoroutineContext = Dispatchers.IO

	@Volatile
	var isCancelled = false

	private var pendingIndices = CopyOnWriteArraySet<Int>()

	private var activeJobs = 0

	/**
	 * Indices are unscaled, and cache keys use the scaled index. With a frameInterval of 30, index
	 * 2 is looked up as 60.
	 */
	fun requestFrames(from: Int, to: Int) {
		var toLoad = mutableListOf<Int>()
		for (i in from..to) {
			if (FrameMemoryCache
					.getBitmap(FrameMemoryCache.getKey(path, scaledIndex(i))) == null
			) {
				toLoad.add(i)
			}
		}
		if (toLoad.isNotEmpty()) {
			launchLoading(toLoad)
		} else {
			refresh()
		}
	}

	private fun launchLoading(indices: List<Int>) {
		// When the file is missing, nothing is loaded and refresh is not called.
		if (!File(path).exists()) return

		launch(Dispatchers.IO) {
			val toLoad = mutableListOf<Int>()
			indices.forEach { index ->
				val key = FrameMemoryCache.getKey(path, scaledIndex(index))
				(FrameDiskCache.get(key))?.let { cache ->
					val bitmap = Glide.with(context).asBitmap()
						.load(cache)
						.submit(FrameExtractConfig.thumbnailSize(), FrameExtractConfig.thumbnailSize())
						.get()
					FrameMemoryCache.putBitmap(key, bitmap)
				} ?: run {
					// 本地缓存没有
					if (!pendingIndices.contains(scaledIndex(index))) {
						// Scaled values are collected here because they are passed to the
						// extractor and come back as the timeStamp used to build keys.
						toLoad.add(index * FrameExtractConfig.frameInterval())
					}
				}
			}

			if (toLoad.isEmpty()) {
				launch(Dispatchers.Main) {
					refresh()
				}
			} else {
				synchronized(activeJobs) {
					// MAX_CONCURRENT is 1, so only one extraction holds a slot at a time. The
					// extractor callback releases it.
					if (activeJobs < MAX_CONCURRENT) {
						activeJobs++
						extractFrames(toLoad)
						pendingIndices.addAll(toLoad)
					}
				}
			}
		}
	}

	private fun extractFrames(indices: List<Int>) {
		var extractCount = 0
		VEUtils.getPercentDownloaded(path, indices.toIntArray(), FrameExtractConfig.thumbnailSize(), -1, false) { byteBuffer, width, height, timeStamp ->
			val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
			// The buffer is rewound to position 0 so copyPixelsFromBuffer reads from its start.
			bitmap.copyPixelsFromBuffer(byteBuffer.position(0))
			val key = FrameMemoryCache.getKey(path, timeStamp)
			val cacheBitmap = Glide.with(context).asBitmap()
				.load(bitmap)
				.submit(FrameExtractConfig.thumbnailSize(), FrameExtractConfig.thumbnailSize())
				.get()
			extractCount++
			launch(Dispatchers.Main) {
				FrameMemoryCache.putBitmap(key, cacheBitmap)
				// refresh is thinned out. For 25 frames, counts 1 to 9, 10, 20 and 25 trigger it.
				if (extractCount < 10 || extractCount % 10 == 0 || extractCount == indices.size) {
					refresh()
				}
			}
			saveBitmap(key, cacheBitmap)
			synchronized(activeJobs) {
				pendingIndices.remove(timeStamp)
				if (extractCount == indices.size || isCancelled) {
					activeJobs--
				}
			}
			// Keep extracting until every requested frame arrived or extraction was cancelled
			return@getPercentDownloaded extractCount != indices.size && !isCancelled
		}
	}

	private fun saveBitmap(key: String, bitmap: Bitmap) {
		try {
			FrameDiskCache.put(key) { file ->
				BitmapFileUtils.compressToFile(bitmap, file, Bitmap.CompressFormat.JPEG)
			}
		} catch (e: Exception) {
			// Disk cache failures are ignored
		}
	}

	/**
	 * Steps backward from frameIndex over at most 41 indices, stopping at 0, and returns the first
	 * frame found in memory, or null.
	 */
	fun findNearestFrame(frameIndex: Int, videoPath: String): Bitmap? {
		var i = frameIndex
		var bitmap: Bitmap? = null
		var time = 0
		while (bitmap == null && i >= 0 && time <= 40) {
			val key = FrameMemoryCache.getKey(videoPath, scaledIndex(i--))
			bitmap = FrameMemoryCache.getBitmap(key)
			time++
		}
		return bitmap
	}

	private fun scaledIndex(frameIndex: Int): Int {
		return frameIndex * FrameExtractConfig.frameInterval()
	}

	companion object {
		const val TAG = "VideoFrameHelper"
		const val MAX_CONCURRENT = 1
	}
}
