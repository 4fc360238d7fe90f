/*
 * Plays one video as a looping pager page inside a scalable gesture layout, and holds a
 * MediaPlayer only while the page is shown. The base class calls onShown and onHidden on page
 * changes and window visibility changes. onShown builds a new player and starts it once it is
 * prepared, onHidden stops it, and detaching from the window stops and releases it.
 */
package com.talnenor.ui.gallery.album.preview

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import com.talnenor.ui.R
import com.talnenor.ui.gallery.customview.scale.ScaleGestureLayout
import unnamed.MediaData
import unnamed.MutablePreviewExtension
import unnamed.ZoomListener

class PreviewVideoView(context: Context, val params: MediaData, position: Int,
                       val callback: PreviewBaseView.Listener?, extension: MutablePreviewExtension) : PreviewBaseView(context, position, extension) {

    private var mediaPlayer: MediaPlayer? = null
    private lateinit var scaleLayout: ScaleGestureLayout
    private lateinit var surfaceView: SurfaceView
    /**
     * Views come first, as in the image page, since checkShown may start playback on surfaceView.
     */
    init {
        initViews()
        super.checkShown()
    }

    fun initViews() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_preview_video, this, true)
        surfaceView = rootView.findViewById(R.id.surfaceView)
        scaleLayout = rootView.findViewById(R.id.videoScaleGestureLayout)
        scaleLayout.setVideoSize(params.width, params.height)
        scaleLayout.setZoomListener(object : ZoomListener {
            override fun onZoomChanged(position: Float) {}

            override fun onZoomEnd(scaleFactor: Float) {}

            override fun onTap() {
                callback?.onTap()
            }

            override fun onDoubleTap() {}

            override fun onSwipe() {}
        })
    }


    override fun onDetachedFromWindow() {
        mediaPlayer?.run {
            if (isPlaying) {
                stop()
            }
            release()
        }

        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    override fun onShown() {
        super.onShown()


        // Any earlier player is released before it is replaced, so showing the page again does not
        // leave the old one unreleased.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(context, params.uri)

        mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)

        // The surface is sized and attached only once preparation gives the video's width and
        // height; a null player gives 0, which adjustAspectRatio ignores.
        mediaPlayer?.setOnPreparedListener {
            surfaceView.adjustAspectRatio(
                    mediaPlayer?.videoWidth ?: 0,
                    mediaPlayer?.videoHeight ?: 0)

            it.setDisplay(surfaceView.holder)
            mediaPlayer?.start()
        }
        mediaPlayer?.apply {
            isLooping = true
        }
    }

    override fun onHidden() {
        super.onHidden()

        mediaPlayer?.stop()
    }

    /**
     * Fits the view inside its current size at the video's aspect ratio. For a 1920x1080 video
     * (ratio 1.78) in a 1080x1920 view, 1.78 is not below 0.5625, so the width stays 1080 and the
     * height becomes 1080/1.78, or 607.
     */
    private fun View.adjustAspectRatio(videoWidth: Int, videoHeight: Int) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            return
        }

        val viewWidth = width
        val viewHeight = height
        val aspectRatio = videoWidth.toFloat() / videoHeight

        val params = layoutParams

        if (aspectRatio < viewWidth.toFloat() / viewHeight) {
            params.height = viewHeight
            params.width = (viewHeight * aspectRatio).toInt()
        } else {
            params.width = viewWidth
            params.height = (viewWidth / aspectRatio).toInt()
        }
        layoutParams = params
    }
}
