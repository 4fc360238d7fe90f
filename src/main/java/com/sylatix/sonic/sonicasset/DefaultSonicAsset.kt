/*
 * Supplies SonicAsset's inputs from resources bundled with the app. The play config and the
 * animation JSON are opened as raw resource streams, the sound is loaded into the caller's
 * SoundPool, and the sound's duration is read from the audio resource's metadata.
 * SonicAssetFactory builds this class when no file exists at the path it checks.
 */
package com.sylatix.sonic.sonicasset

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.SoundPool
import android.util.Log
import com.sylatix.sonic.R
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

internal class DefaultSonicAsset(private val context: Context) : SonicAsset() {
    private val audioResource = R.raw.audio
    private val playConfigResource = R.raw.play_config
    private val animationAssetsResource = R.raw.animation

    companion object{
        private const val TAG = "DefaultSonicAsset"
        }

    override fun getBufferedReaderForPlayConfig(): BufferedReader {
        val inputStream = context.resources.openRawResource(playConfigResource)
        return getBufferedReader(inputStream)
    }

    override fun loadSoundAssets(soundPool: SoundPool): Int {
        Log.v(TAG, "loading sound asset from resources")
        // A priority of 1 is passed to SoundPool.load, and the ID it returns is what the caller
        // uses to play this sound later.
        return soundPool.load(context, audioResource, 1)
    }

    override fun calculateSonicSoundDuration(): String {
        Log.v(TAG, "loading duration from resources")
        val metaDataRetriever = MediaMetadataRetriever()
        val afd = this.context.resources.openRawResourceFd(this.audioResource)
        try {
            // A raw resource can sit inside the package file, so the start offset and length are
            // needed to mark where the audio lies within that descriptor.
            metaDataRetriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            // The duration comes back as a string of milliseconds, and the non-null assertion
            // throws if the metadata has no duration.
            return metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
        } finally {
            afd.close()
            metaDataRetriever.release()
        }
    }

    override fun getBufferedReaderForAnimation(): BufferedReader {
        val inputStream = context.resources.openRawResource(animationAssetsResource)
        return getBufferedReader(inputStream)
    }

    private fun getBufferedReader(inputStream: InputStream): BufferedReader {
        return BufferedReader(InputStreamReader(inputStream))
    }

}
