/*
 * Base class for a sonic cue's assets. Subclasses only supply readers for the animation and
 * play-config JSON, load the sound and report its duration, while this class parses and queries
 * the JSON. setPlayConfigFromFile and setAnimationJsonFromFile must run first: each reads the
 * subclass's whole stream into one string and parses it, and until then any accessor throws
 * UninitializedPropertyAccessException. The play config holds the total frame count, the time of
 * each frame and the sound and animation delays, and the animation array holds one SVG document
 * string per frame.
 */
package com.sylatix.sonic.sonicasset

import android.media.SoundPool
import android.util.SparseArray
import com.caverock.androidsvg.SVG
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.roundToLong
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class SonicAsset {

    companion object {
        private const val ANIMATION_DELAY = "animationDelayInMillis"
        private const val SOUND_DELAY = "soundDelayInMillis"
        private const val SVG_PREFIX = "Frame_"
        private const val TOTAL_FRAMES = "totalFrames"
        private const val FRAME_TIME = "frameTime"
    }

    private lateinit var playConfigJson: JSONObject
    private lateinit var animationJson: JSONArray

    fun loadAnimationAssets(): SparseArray<SVG> {
        val frames = SparseArray<SVG>()
        for (i in 0 until animationJson.length()) {
            try {
                // Frames are keyed from 0 here, while getFrameSizes keys frame times from 1.
                frames.put(i, SVG.getFromString(animationJson.getString(i)))
            } catch (exception: IOException) {
                break
            }
        }
        return frames
    }

    fun getNumberOfFrames() = playConfigJson.getInt(TOTAL_FRAMES)

    fun getFrameSizes(): SparseArray<Long> {
        val map = SparseArray<Long>()
        val frameTimeMap = playConfigJson.getJSONObject(FRAME_TIME)
        for (i in 0 until frameTimeMap.length()) {
            // Keys run from 1 to n and look up Frame_1, Frame_2 and so on in turn, so frameTime
            // must use exactly those names or getDouble throws JSONException. For example,
            // {"Frame_1": 41.6} gives key 1 mapped to 42.
            map.put(i + 1, frameTimeMap.getDouble(SVG_PREFIX + (i + 1)).roundToLong())
        }
        return map
    }

    fun getSoundDelayInMillis() = playConfigJson.getInt(SOUND_DELAY)

    fun getAnimationDelayInMillis() = playConfigJson.getInt(ANIMATION_DELAY)

    @Throws(JSONException::class, FileNotFoundException::class)
    fun setAnimationJsonFromFile() {
        animationJson = JSONArray(
            getJSONString(getBufferedReaderForAnimation())
        )
    }

    @Throws(JSONException::class, FileNotFoundException::class)
    fun setPlayConfigFromFile() {
        playConfigJson = JSONObject(getJSONString(getBufferedReaderForPlayConfig()))
    }

    /**
     * Lines are joined without separators, which keeps the JSON text intact. On a read error the
     * text read so far is returned, so the JSON constructor in the caller receives partial input.
     * The reader is closed in every case.
     */
    private fun getJSONString(bufferedReader: BufferedReader) = with(StringBuilder()) {
        try {
            while (true) {
                val line = bufferedReader.readLine() ?: break
                this.append(line)
            }
        } catch (error: IOException) {
            error.printStackTrace()
        } finally {
            try {
                bufferedReader.close()
            } catch (error: IOException) {
                error.printStackTrace()
            }
        }
        this.toString()
    }

    @Throws(FileNotFoundException::class)
    abstract fun getBufferedReaderForPlayConfig(): BufferedReader

    abstract fun loadSoundAssets(soundPool: SoundPool): Int

    @Throws(IOException::class)
    abstract fun calculateSonicSoundDuration(): String

    @Throws(FileNotFoundException::class)
    abstract fun getBufferedReaderForAnimation(): BufferedReader
}
