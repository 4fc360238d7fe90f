/*
 * Shows one still image as a pager page inside a scalable gesture layout, and loads the picture
 * only when the page becomes the shown one. Construction inflates the layout and passes taps to
 * the listener. It then asks the base class whether this position is already current, so the first
 * visible page loads at once; other pages load when the base class calls onShown after a page
 * change.
 */
package com.talnenor.ui.gallery.album.preview

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.talnenor.ui.R
import com.talnenor.ui.gallery.customview.scale.ScaleGestureLayout
import unnamed.MediaData
import unnamed.MutablePreviewExtension
import unnamed.ZoomListener

class PreviewImageView(context: Context, val params: MediaData, position: Int,
                       val callback: PreviewBaseView.Listener?, extension: MutablePreviewExtension): PreviewBaseView(context, position, extension) {

    private lateinit var imageView: ImageView
    private lateinit var scaleLayout: ScaleGestureLayout
    /**
     * initViews must run first, because checkShown may call onShown, which needs imageView to be
     * set.
     */
    init {
        initViews()
        super.checkShown()
    }

    public fun initViews() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_preview_image, this, true)
        imageView = rootView.findViewById(R.id.imageView)
        scaleLayout = rootView.findViewById(R.id.imageScaleGestureLayout)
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

    override fun onShown() {
        super.onShown()

        Glide.with(context).load(params.uri)
                .into(imageView)
    }
}
