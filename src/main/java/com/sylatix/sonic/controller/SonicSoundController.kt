package com.sylatix.sonic.controller

import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.sylatix.sonic.sonicasset.SonicAsset
import java.io.IOException

/**
 * This is the sound manager class meant to play the SVG animation sound at the provider level
 *
 */
class SonicSoundController {

    private var isPlaying = false
    private var isPoolLoaded = false
    private lateinit var soundPool : SoundPool
    private var soundId = -1
    private var soundDelay = 0
    private var audioDuration: Long = 0


    /**
     * To load and prepare the SVG animation sound; a successful load is reported through the completion callback and the error will be handled in the failure callback
     */
    fun prepareSound(sonicAsset: SonicAsset, completion: () -> Unit, error: () -> Unit){
        //Create audio attributes for the sound to be present in the device
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .build()

        //Creating the pool that loads the sound into the devices sound system
        if (::soundPool.isInitialized) soundPool.release()
        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(audioAttributes)
            .build()

        //Once the sound is loaded, the load status is reported through the callbacks
        soundPool.setOnLoadCompleteListener { soundPool: SoundPool, sampleId: Int, status: Int ->
            isPoolLoaded = status == 0

            // SoundPool reports status 0 on success. Completion therefore comes only once loading
            // finishes, not when prepareSound returns.
            if (isPoolLoaded) completion() else error()
        }


        // An IOException reports the error at once. soundDelay and audioDuration then keep their
        // earlier values.
        try {
            //Load sound related assets
            soundId = sonicAsset.loadSoundAssets(soundPool)
            soundDelay = sonicAsset.getSoundDelayInMillis()
            Log.d("SonicSoundController", " soundId : $soundId, sound delay : $soundDelay")
            audioDuration = getAudioDuration(sonicAsset)
        } catch (e: IOException){
            Log.e("SonicSoundController", "Error from sound controller : ${e.message}")
            error()
        }
    }

    /**
     * Play sound; the end of the sound is reported through the completion callback and the error will be handled in the failure callback
     */
    fun play(completion: () -> Unit, error: () -> Unit){
        Log.v("SonicSoundController", " Sound id value is $soundId")
        Handler(Looper.getMainLooper()).postDelayed({
            // isPlaying stays true until reset, so a play that starts while a sound is still
            // running gets error.
            if (!isPlaying) {
                if (isPoolLoaded) {
                    try {
                        isPlaying = true
                        // Arguments are sound id, left and right volume 1, priority 1, no loop and
                        // normal rate. The pool allows one stream.
                        soundPool.play(soundId, 1f, 1f, 1, 0, 1f)

                    } catch (e: Exception) {
                        reset()
                        error()
                        return@postDelayed
                    }

                    //Call completion for final success status of the animation
                    Handler(Looper.getMainLooper()).postDelayed(
                        { completion(); reset() },
                        audioDuration
                    )

                } else error()
            } else error()

        }, soundDelay.toLong())
    }

    /**
     * Return the duration of the sound
     */
    private fun getAudioDuration(sonicAsset: SonicAsset): Long{
        val duration = sonicAsset.calculateSonicSoundDuration()
        return try {
            // If the conversion throws, the duration is 0, so completion follows playback with no
            // wait.
            duration.toLong()
        } catch (e: Exception){
            e.printStackTrace()
            0
        }
    }


    /**
     * Return playing sound status to default
     */
    private fun reset() {
        isPlaying = false
    }
}
