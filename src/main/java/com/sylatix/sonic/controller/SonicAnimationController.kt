package com.sylatix.sonic.controller

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import com.caverock.androidsvg.SVG
import com.sylatix.sonic.sonicasset.SonicAsset
import com.sylatix.sonic.widget.SonicView

/**
 * This is animation controller class meant to display the SVG animation at the provider level
 *
 */
class SonicAnimationController {

    private val TAG = "SonicAnimationControler"
    internal var numberOfFrames = 0
    internal var svgs =
        SparseArray<SVG>()// Key refers to the frame number in the animation and the value refers to the svg produced at the particular frame
    internal var frameSizes = SparseArray<Long>()
    private var animationDelay = 0


    /**
     * To prepare the SVG animation; success is reported through the completion callback and the error will be handled in the failure callback
     */
    fun prepare(sonicAsset: SonicAsset, completionAnim : () -> Unit, error : () -> Unit){
        val handler = Handler(Looper.getMainLooper())


        try {
            // Set the animation json from the file
            sonicAsset.setAnimationJsonFromFile()
        } catch (e: Exception) {

            Log.e(TAG, "Error while setting animation json, " + e.message)
            error()
            return
        }

        //Load the animation SVG files from the assets
        val svgListFromAssets = sonicAsset.loadAnimationAssets()


        //Get the number of frames to display, its respective frame size and the animation delay
        numberOfFrames = sonicAsset.getNumberOfFrames()
        frameSizes = sonicAsset.getFrameSizes()
        animationDelay = sonicAsset.getAnimationDelayInMillis()

        Log.d(TAG, "svgListFromAssets length " + svgListFromAssets.size()
                        + " ,  numberOfFrames " + numberOfFrames
                        + " , Framesizes " + frameSizes)

        // A count mismatch fails the whole preparation, and svgs keeps whatever it held before.
        if (svgListFromAssets.size() != numberOfFrames)

            // Both outcomes here are posted to the main thread. A failure to set the animation
            // json above calls error directly on the calling thread instead.
            handler.post { error() }

        else {
            svgs = svgListFromAssets

            handler.post { completionAnim() }
        }

    }


    /**
     * To play the SVG animation; the end of the animation is reported through the completion callback and the error will be handled in the failure callback
     */
    fun play(sonicView: SonicView, completion : () -> Unit, error : () -> Unit){

        val handler = Handler(Looper.getMainLooper())


        //svg count will be used to display the animation in a queue and the default value will be 0
        var svgCount = 0


        // Present the animation after a delay from the beginning
        handler.postDelayed(object : Runnable {
            // Each run shows one frame and then posts itself again, so the frames play one after
            // another. svgCount is local to this play call, so every call walks the frames from 0.
            override fun run() {
                try {
                    // The frames are read by keys 0 until numberOfFrames.
                    val svg = svgs.get(svgCount)
                    if (svg == null) {
                        error()
                        return
                    }
                    sonicView.setSvg(svg)
                    svgCount++
                    if (svgCount < numberOfFrames) {
                        // preparing the next frame
                        handler.postDelayed(this, frameSizes.get(svgCount))
                    } else if (svgCount == numberOfFrames) {
                        // completing the animation after every frame on display
                        handler.postDelayed({completion()}, frameSizes.get(svgCount) )
                    }
                } catch (e: IllegalArgumentException) {
                    // This drops any pending rerun of this frame step before the failure is
                    // reported.
                    handler.removeCallbacks(this)
                    error()
                }
            }

        }, animationDelay.toLong())
    }
}
