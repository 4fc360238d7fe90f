/*
 * Shows the newest media item on the device as a thumbnail inside a clickable button, and forwards
 * taps on the inflated container to clickListener. reload checks read permissions first. It then
 * queries the newest video and, unless onlySelectVideo is set, the newest image, keeps whichever
 * was added later and loads it with Glide. While the view is attached, a content observer on the
 * video collection calls reload whenever videos change.
 */
package com.norvitix.android.ui.activity.widget

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore.Images
import android.provider.MediaStore.Video
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.norvitix.android.R
import unnamed.AlbumButtonBinding
import unnamed.MediaProjections

class AlbumButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the album_button layout becomes this view's
     * child. The container is made clickable and focusable so it can take taps.
     */
    private val binding =
            DataBindingUtil.inflate<AlbumButtonBinding>(
                    LayoutInflater.from(context),
                    R.layout.album_button,
                    this,
                    true
            ).apply {
                container.isClickable = true
                container.isFocusable = true
            }

    private val contentObserver: ContentObserver

    var onlySelectVideo = false

    var clickListener: OnClickListener? = null

    init {

        binding.container.apply {
            setOnClickListener {
                clickListener?.onClick(it)
            }
        }

        // Runs on the main looper, so reload and the view changes it makes happen on the UI
        // thread.
        contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                reload()
            }
        }
    }

    /**
     * Without the needed permissions nothing is queried, and the thumbnail keeps whatever
     * visibility it had before.
     */
    fun reload() {
        if (containsPermissions()) {
            loadLatestMediaThumbnail()
        }
    }

    // True when every media read permission required on this API level is granted
    private fun containsPermissions(): Boolean {
        // Below API 23 the list is empty, and all on an empty list returns true, so no permission
        // check applies there.
        val permissions = if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            arrayListOf(permission.READ_MEDIA_VIDEO)
        } else if (VERSION.SDK_INT >= VERSION_CODES.M) {
            arrayListOf(permission.READ_EXTERNAL_STORAGE)
        } else {
            arrayListOf<String>()
        }
        return permissions.let { list ->
            list.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    @SuppressLint("Range")
    private fun loadLatestMediaThumbnail() {

        // Hidden first, so it stays hidden when neither query finds anything.
        binding.thumbnail.visibility = View.GONE

        var uri: Uri? = null
        var timestamp = 0L

        context.contentResolver.query(
                Video.Media.EXTERNAL_CONTENT_URI,
                MediaProjections.VIDEO_PROJECTION,
                null,
                null,
                Video.Media.DATE_ADDED + " desc"
        )?.use {

            // An empty cursor gives -1, which leads to the else branch, so no video is chosen.
            val index = if (it.moveToFirst()) {
                it.getColumnIndex(Video.Media._ID)
            } else {
                -1
            }

            if (index >= 0) {

                val id = it.getLong(index)

                uri = ContentUris.withAppendedId(Video.Media.EXTERNAL_CONTENT_URI, id)
                // Kept so the newest image can be compared against it. When no video is found it
                // stays 0, and any image with a positive date replaces it.
                timestamp = it.getLong(it.getColumnIndex(Video.Media.DATE_ADDED))
            } else {
                timestamp = 0L
                uri = null
            }
        }

        // A newer image replaces the latest video unless only videos are wanted
        if (!onlySelectVideo) {
            context.contentResolver.query(
                    Images.Media.EXTERNAL_CONTENT_URI,
                    MediaProjections.IMAGE_PROJECTION,
                    null,
                    null,
                    Images.Media.DATE_ADDED + " desc"
            )?.use {
                if (it.moveToFirst()) {
                    val imageTimestamp = it.getLong(it.getColumnIndex(Images.Media.DATE_ADDED))

                    // Example: a video added at 1000 and an image at 1200 select the image. An
                    // image at 1000 ties with the video, so the video stays.
                    if (imageTimestamp > timestamp) {
                        // The image is loaded by its file path from the DATA column, while a video
                        // uses a content URI built from its id.
                        uri = Uri.parse(
                                "file://" + it.getString(it.getColumnIndexOrThrow(Images.Media.DATA))
                        )
                    }
                }
            }
        }

        if (uri != null) {
            Glide.with(context)
                    .load(uri)
                    .centerCrop()
                    .into(binding.thumbnail as ImageView)

            binding.thumbnail.visibility = View.VISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerContentObserver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterContentObserver()
    }

    /**
     * Only the video collection is observed, so a new image alone does not trigger reload.
     */
    private fun registerContentObserver() {
        context.contentResolver.registerContentObserver(
                Video.Media.EXTERNAL_CONTENT_URI,
                true,
                contentObserver
        )
    }

    private fun unregisterContentObserver() {
        context.contentResolver.unregisterContentObserver(contentObserver)
    }
}
