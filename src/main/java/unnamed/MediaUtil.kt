/*
 * Probes media files for size, rotation, duration and codec data, and turns still images into JPEG
 * files or a short MP4. getMediaInfo and getMediaDuration each keep a 100-entry LRU cache keyed by
 * path. Each lookup tries the native VEUtils or TEVideoUtils probe first and falls back to
 * MediaMetadataRetriever. Results stay cached, failed ones included, until they are evicted, or
 * for media info until removeMediaInfo drops them. isImageFile and isJpeg compare a file's leading
 * bytes with the arrays below before any decoder runs, getDisplaySize builds on getMediaInfo, and
 * convertToMp4 runs a VEEditor from canvas setup through compile.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.os.FileUtils
import android.text.TextUtils
import android.util.LruCache
import android.util.Log

import com.ss.android.ttve.nativePort.TEVideoUtils
import com.ss.android.dalrivio.VEAudioEncodeSettings
import com.ss.android.dalrivio.VEEditor
import com.ss.android.dalrivio.VEListener
import com.ss.android.dalrivio.VEUtils
import com.ss.android.dalrivio.VEVideoEncodeSettings
import com.ss.android.dalrivio.filterparam.VECanvasFilterParam

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

object MediaUtil {
    private const val TAG = "MediaUtil"
    const val MAX_WIDTH = 1920
    const val MAX_HEIGHT = 1920
    private const val TEMP_DIR_NAME = "NLETemp"

    private const val ROTATION_90 = 90
    private const val ROTATION_180 = 180
    private const val ROTATION_270 = 270

    /**
     * Keyed by the exact path string, so two spellings of one file get separate entries; only
     * getMediaInfo and removeMediaInfo touch it, both under the object's lock.
     */
    private val mediaInfos = LruCache<String, MediaInfo>(100)
    /**
     * Unlike mediaInfos, this cache is read and written without synchronization, and no method
     * here removes entries from it.
     */
    private val durationCache = LruCache<String, MediaDuration>(100)


    /**
     * Signatures compared with contentEquals in isImageFile and isJpeg; this array, WEBP_MAGIC and
     * HEIC_BRAND are matched at fixed offsets rather than through IMAGE_MAGICS.
     */
    private val RIFF_MAGIC = byteArrayOf(0x52,0x49,0x46,0x46)
    private val WEBP_MAGIC = byteArrayOf(0x57,0x45,0x42,0x50)
    private val HEIC_BRAND = byteArrayOf(0x68,0x65,0x69,0x63)
    private val JPEG_MAGIC = byteArrayOf(0xFF.toByte(), 0xD8.toByte())
    private val PNG_MAGIC = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)
    private val GIF87A_MAGIC = byteArrayOf(0x47, 0x49, 0x46, 0x38, 0x37, 0x61)
    private val GIF89A_MAGIC = byteArrayOf(0x47, 0x49, 0x46, 0x38, 0x39, 0x61)
    private val BMP_MAGIC = byteArrayOf(0x42, 0x4D)
    /**
     * Each entry is matched against the file's first magic.size bytes, so every signature here
     * must fit in the 12-byte header buffer or sliceArray throws.
     */
    private val IMAGE_MAGICS = arrayOf(
        JPEG_MAGIC,
        PNG_MAGIC,
        GIF87A_MAGIC,
        GIF89A_MAGIC,
        BMP_MAGIC
    )

    /**
     * Fills a 16-slot array through TEVideoUtils and copies selected slots into a SizeConfig;
     * slots 4, 5 and 11 onward are not read. A null native return gives null, and the filled
     * values are not checked.
     */
    fun getVideoSizeConfig(mediaPath: String): SizeConfig? {
        val info = IntArray(16)
        val ret = TEVideoUtils.getVideoFileInfo(mediaPath, info)
        if (ret != null) {
            return SizeConfig().apply {
                width = info[0]
                height = info[1]
                rotation = info[2]
                duration = info[3]
                bitrate = info[6]
                fps = info[7]
                codec = info[8]
                maxDuration = info[9]
                frames = info[10]
            }
        } else {
            return null
        }
    }

    /**
     * Maps only the three plain-rotation EXIF orientations to degrees. An empty or missing path,
     * an unreadable file, a missing tag (default -1) and mirrored orientations all give 0.
     */
    fun exifRotation(path: String): Int {
        if (TextUtils.isEmpty(path)) return 0
        if (!File(path).exists()) return 0
        var exif: ExifInterface? = null
        try {
            exif = ExifInterface(path)
        } catch (_: IOException) {
        }
        val orientation = exif?.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            -1,
        ) ?: -1
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> ROTATION_90
            ExifInterface.ORIENTATION_ROTATE_180 -> ROTATION_180
            ExifInterface.ORIENTATION_ROTATE_270 -> ROTATION_270
            else -> 0
        }
    }

    fun isImageFile(path: String): Boolean {
        if (!File(path).exists()) return false
        // The buffer starts zeroed, so a file shorter than 12 bytes leaves trailing zeros that the
        // comparisons below see.
        val bytes = ByteArray(12)
        try {
            File(path).inputStream().use { it.read(bytes) }
        } catch (e: Exception) {
            return false
        }
        // A RIFF header counts as an image only when bytes 8 to 11 also match WEBP_MAGIC, so other
        // RIFF files fall through.
        if (bytes.sliceArray(0..3).contentEquals(RIFF_MAGIC) && bytes.sliceArray(8..11).contentEquals(WEBP_MAGIC))
            return true

        if (IMAGE_MAGICS.any { magic ->
            magic.contentEquals(bytes.sliceArray(0 until magic.size))
        }) return true

        // HEIC is accepted by a case-insensitive .heic suffix alone or by the brand at offset 8,
        // so a file with that suffix returns true whatever its bytes.
        if (path.uppercase(Locale.getDefault()).endsWith(".HEIC") || bytes.sliceArray(8..11).contentEquals(HEIC_BRAND))
            return true

        bytes.joinToString(" ") { it.toInt().toString(16).padStart(2, '0') }
        return false
    }

    /**
     * Synchronized with removeMediaInfo so cache reads and writes cannot interleave; the probing
     * also runs under the lock, so a slow file holds up other callers.
     */
    @Synchronized
    fun getMediaInfo(path: String): MediaInfo {
        var info = mediaInfos.get(path)
        if (info != null) return info
        if (isImageFile(path)) {
            // inJustDecodeBounds reads only the header dimensions without allocating pixels; an
            // undecodable file leaves outWidth and outHeight at -1.
            val op = BitmapFactory.Options()
            op.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, op)
            val rotation = exifRotation(path)
            // Images get a fixed 4000 in the slot the video branches fill with a duration, zeros
            // for the stream fields, and the type "image".
            info = MediaInfo(
                path,
                op.outWidth,
                op.outHeight,
                rotation,
                4000,
                0, 0, 0, 0,
                "image",
            )
        } else {
            val ret = VEUtils.getVideoFileInfo(path)
            // The native result is kept only when width, height and maxDuration are all positive;
            // otherwise the platform retriever is tried.
            if (ret != null && ret.width > 0 && ret.height > 0 && ret.maxDuration > 0) {
                info = MediaInfo(
                    path,
                    ret.width, ret.height,
                    ret.rotation, ret.maxDuration,
                    ret.bitrate, ret.fps,
                    ret.codec, ret.duration,
                    VEUtils.getVideoEncodeTypeByID(ret.codec)
                )
            } else {
                val r = MediaMetadataRetriever()
                try {
                    r.setDataSource(path)
                    val width = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
                    val height = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
                    val rotation = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: 0
                    val duration = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt() ?: 0
                    val bitrate = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toInt() ?: 0
                    // The frame rate string is parsed as a float and truncated, e.g. "29.97"
                    // becomes 29; absent keys become 0 and a missing MIME type becomes "unknown".
                    val fps = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE)?.toFloat()?.toInt() ?: 0
                    val codec = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE) ?: "unknown"
                    info = MediaInfo(
                        path,
                        width, height,
                        rotation, duration,
                        bitrate, fps,
                        0, 0,
                        codec
                    )
                } catch (e: Exception) {
                    // Any data-source or parse failure gives an all-zero record, which is cached
                    // like a success until removeMediaInfo or eviction.
                    info = MediaInfo(path, 0, 0, 0, 0)
                } finally {
                    r.release()
                }
            }
        }
        mediaInfos.put(path, info)
        return info
    }

    /**
     * Call after the file at this path changes so the next getMediaInfo probes it again; a null
     * path is ignored.
     */
    @Synchronized
    fun removeMediaInfo(path: String?) {
        if (path == null) return
        mediaInfos.remove(path)
    }


    /**
     * Success is signalled by a return of 0 here, unlike the null check in getVideoSizeConfig;
     * only slots 0 to 3 are copied.
     */
    fun getAudioFileInfo(path: String): AudioFileInfo? {
        val info = IntArray(16)
        val ret = TEVideoUtils.getAudioFileInfo(path, info)
        if (ret == 0) {
            return AudioFileInfo()
                .apply {
                    sampleRate = info[0]
                    channels = info[1]
                    bitrate = info[2]
                    duration = info[3]
                }
        } else {
            return null
        }
    }

    /**
     * Order: cache, then 0 for an empty or missing path, then slot 3 of the native audio probe if
     * positive, then the retriever's duration key. For example, a file whose audio probe fails but
     * whose retriever reports "12500" caches MediaDuration(12500).
     */
    fun getMediaDuration(path: String): MediaDuration {
        var result = durationCache.get(path)
        if (result != null) return result
        val audioInfo = IntArray(10)
        // The native probe runs before the existence check, so it also sees empty and missing
        // paths, whose result is then ignored.
        val ve = VEUtils.getAudioFileInfo(path, audioInfo)
        if (path.isEmpty() || !File(path).exists()) result = MediaDuration(0)
        else if (ve == 0 && audioInfo[3] > 0) result = MediaDuration(audioInfo[3])
        else {
            val r = MediaMetadataRetriever()
            var duration = 0
            try {
                r.setDataSource(path)
                val s = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                if (s != null) {
                    // parseInt throws on a non-integer value, and the catch turns that into 0.
                    duration = Integer.parseInt(s)
                }
            } catch (e: Exception) {
                duration = 0
            }
            result = MediaDuration(duration)
        }
        durationCache.put(path, result)
        return result
    }

    /**
     * Returns width and height as displayed. For rotation 90 or 270 the stored axes swap, e.g. a
     * 1920x1080 record with rotation 90 gives (1080, 1920); 0 and 180 keep them.
     */
    fun getDisplaySize(path: String): Pair<Int, Int> {
        val info = getMediaInfo(path)
        var width = info.width
        var height = info.height
        if (info.rotation == ROTATION_90 || info.rotation == ROTATION_270) {
            width = info.height
            height = info.width
        }
        return Pair(width, height)
    }

    @JvmStatic
    fun isJpeg(path: String): Boolean {
        if (!File(path).exists()) return false
        val bs = ByteArray(JPEG_MAGIC.size)
        try {
            File(path).inputStream().use { it.read(bs) }
        } catch (e: Exception) {
            return false
        }
        // A file shorter than JPEG_MAGIC leaves zeros in bs and fails the match.
        return bs.contentEquals(JPEG_MAGIC)
    }

    /**
     * Writes a JPEG at output: a JPEG source is copied byte for byte, anything else is decoded and
     * re-encoded at quality 100. Returns false when the copy throws IOException or the source
     * cannot be decoded.
     */
    @JvmStatic
    fun copyOrConvertToJpeg(path: String, output: String): Boolean {
        val outFile = File(output)
        if (outFile.exists()) {
            // Any existing output is removed first, even a directory tree.
            outFile.deleteRecursively()
        }
        if (isJpeg(path)) {
            FileOutputStream(output).use { out ->
                FileInputStream(path).use { input ->
                    try {
                        FileUtils.copy(input, out)
                        return true
                    } catch (e: IOException) {
                        return false
                    }
                }
            }
        } else {
            // Decoding happens before the output stream opens, so an undecodable source returns
            // false without creating the file.
            val bitmap = BitmapFactory.decodeFile(path) ?: return false
            FileOutputStream(output).use {
                val ret = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                // Recycled right after compress, so the bitmap must not be used again.
                bitmap.recycle()
                return ret
            }
        }
    }

    fun convertToMp4(
        path: String,
        output: String,
        duration: Int,
        width: Int,
        height: Int,
        frameRate: Int,
    ): Int {
        // Forwards every argument unchanged and returns the status code of encodeJpegToMp4.
        return encodeJpegToMp4(
            path,
            output,
            duration,
            width,
            height,
            frameRate,
        )
    }

    /**
     * Returns -1 if the source is missing, the nonzero initWithCanvas code if setup fails, and
     * otherwise 0 or -1 from compile's boolean. The editor is destroyed here on setup failure and
     * otherwise inside the compile listener on done or error.
     */
    private fun encodeJpegToMp4(
        path: String,
        output: String,
        duration: Int,
        width: Int,
        height: Int,
        frameRate: Int,
    ): Int {
        if (!File(path).exists()) return -1
        // Working directory under java.io.tmpdir, or the current directory if that property is
        // unset; mkdir creates only the last level.
        val tempDir = File(
            System.getProperty("java.io.tmpdir", ".")!! +
                    File.separatorChar + TEMP_DIR_NAME
        )
        if (!tempDir.exists()) tempDir.mkdir()
        val editor = VEEditor(tempDir.absolutePath)
        editor.setDestroyVersion(false)
        val p = VECanvasFilterParam()
        p.width = width
        p.height = height
        // A single-clip timeline: one path paired with 0 and duration in the two int arrays, a
        // factor of 1f, and one canvas parameter sized width by height.
        val ret = editor.initWithCanvas(
            arrayOf(path),
            intArrayOf(0),
            intArrayOf(duration),
            null,
            null,
            null,
            null,
            floatArrayOf(1f),
            arrayOf(p),
            VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL,
            VEEditor.VIDEO_GRAVITY.CENTER_IN_PARENT,
            VEEditor.VIDEO_SCALETYPE.CENTER,
        )
        if (ret != 0) {
            editor.destroy()
            return ret
        }
        // Video output uses the caller's frameRate and width by height; audio is set to the AAC
        // standard.
        val vset = VEVideoEncodeSettings
            .Builder(2)
            .setResizeMode(4).setFps(frameRate).setVideoRes(width, height).build()
        val aset = VEAudioEncodeSettings.Builder()
            .setCodec(VEAudioEncodeSettings.ENCODE_STANDARD.ENCODE_STANDARD_AAC)
            .Build()
        return if (editor.compile(output, null, vset,
                aset, object : VEListener.VEEditorCompileListener {
                    override fun onCompileError(
                        error: Int,
                        ext: Int,
                        f: Float,
                        msg: String,
                    ) {
                        Log.e(TAG, "JpegToMp4 compile error: $error ext: $ext f: $f msg: $msg")
                        editor.destroy()
                    }

                    override fun onCompileDone() {
                        Log.i(TAG, "JpegToMp4 compile success")
                        editor.destroy()
                    }

                    // Progress is only logged and does not affect the returned code.
                    override fun onCompileProgress(v: Float) {
                        Log.d(TAG, "JpegToMp4 compile progress: $v")
                    }
                }
            )
        ) 0 else -1
    }
}
