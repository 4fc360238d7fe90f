// Stand-in for part of the card-brand sound and animation SDK (Mastercard Sonic, renamed
// com.sylatix.sonic; outside code, not served), written from its callers in src.
package com.sylatix.sonic.sonicasset

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.SoundPool
import com.sylatix.sonic.utils.FileDirUtils
import java.io.BufferedReader
import java.io.File

/** Serves the audio, play config and animation downloaded for the cue. */
internal class StorageSonicAsset(context: Context) : SonicAsset() {
    private val dir = FileDirUtils.getSonicDirAssetActivePath(context)
    private val audio = File(dir, "audio.mp3").path

    override fun getBufferedReaderForPlayConfig(): BufferedReader = File(dir, "play_config.json").bufferedReader()

    override fun getBufferedReaderForAnimation(): BufferedReader = File(dir, "animation.json").bufferedReader()

    override fun loadSoundAssets(soundPool: SoundPool): Int = soundPool.load(audio, 1)

    override fun calculateSonicSoundDuration(): String {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(audio)
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
        } finally {
            retriever.release()
        }
    }
}
