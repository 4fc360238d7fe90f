package com.norvitix.android.ui.activity.sr2.enlarge

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.belritec.util.Log
import com.ss.ttvideoengine.TTVideoEngine
import unnamed.CountFormatter
import unnamed.DimensionUtil
import unnamed.DoubleClickListener
import unnamed.FragmentReelBinding
import unnamed.MediaLoaderManager
import unnamed.ReelMediaInfo
import unnamed.ReelPageHost
import unnamed.ReelPageListener

class ReelFragment
    : NorviTixSuperFragment(),
    ReelPageHost,
    ReelPageListener {
    private var mediaInfo: ReelMediaInfo? = null
    private var isMute = false
    private var player: TTVideoEngine? = null
    private var binding: FragmentReelBinding? = null
    private val factoryProvider: Lazy<*>
    private val activityResultLauncher: ActivityResultLauncher<Intent>
    private val reelViewModelLazy: Lazy<*>
    private val imageViewModelLazy: Lazy<*>

    private fun updateBookmarkState() {
        val i = 2 % 2
        val bookmarkSwitch: AnimationSwitch = (dispatch(arrayOf(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).bookmarkSwitch
        bookmarkSwitch.setOnCheckedChangeListener { animationSwitch, checked ->
            val i4 = 2 % 2
            val i5 = counter + 43
            index = i5 % 128
            val i6 = i5 % 2
            dispatch(arrayOf(this, animationSwitch, checked), -1406628396, 1406628406,
                System.currentTimeMillis().toInt())
            val i7 = index + 121
            counter = i7 % 128
            if (i7 % 2 != 0) {
                val i8 = 95 / 0
            }
        }

        // Set bookmarked state
        val value: PoiModel? = imageViewModel().poiModel.value
        // A missing POI model counts as not bookmarked, so the switch falls back to its negative
        // state.
        var isBookmarked = false
        if (value != null) {
            val i1 = index + 69
            counter = i1 % 128
            // Both branches read value.isBookmarked, so the parity test only advances the shared
            // counter and never changes the result.
            isBookmarked = if (i1 % 2 != 0) value.isBookmarked else value.isBookmarked
        }
        if (isBookmarked) {
            val i2 = index + 69
            counter = i2 % 128
            val i3 = i2 % 2
            bookmarkSwitch.setPositive(false)
        } else {
            val i1 = index + 113
            counter = i1 % 128
            val i2 = i1 % 2
            bookmarkSwitch.setNegative(false)
        }

        val value1: PoiModel? = imageViewModel().poiModel.value
        // With no POI model the count text is left as it was rather than cleared.
        if (value1 != null) {
            val i1 = index + 117
            counter = i1 % 128
            val i2 = i1 % 2
            val bookmarkedUserCount = value1.bookmarkedUserCount
            (dispatch(arrayOf(this), 2034697954, -2034697951,
                System.identityHashCode(this)) as FragmentReelBinding).bookmarkCountText
                .setText(CountFormatter.format(bookmarkedUserCount))
        }
    }

    // Height of the info panel depends on the current counter parity.
    private fun expandPanel() {
        val i = 2 % 2
        val i1 = counter + 111
        index = i1 % 128
        val view: View
        val layoutParams: ViewGroup.LayoutParams
        val intValue: Int
        if (i1 % 2 == 0) {
            view = (dispatch(arrayOf(this), 2034697954, -2034697951,
                System.identityHashCode(this)) as FragmentReelBinding).infoPanel
            layoutParams = (dispatch(arrayOf(this), 2034697954, -2034697951,
                System.identityHashCode(this)) as FragmentReelBinding).infoPanel.layoutParams
            intValue = DimensionUtil.dispatch(arrayOf(context, 116), -1099337556, 1099337559, 116) as Int
        } else {
            view = (dispatch(arrayOf(this), 2034697954, -2034697951,
                System.identityHashCode(this)) as FragmentReelBinding).infoPanel
            layoutParams = (dispatch(arrayOf(this), 2034697954, -2034697951,
                System.identityHashCode(this)) as FragmentReelBinding).infoPanel.layoutParams
            intValue = DimensionUtil.dispatch(arrayOf(context, 112), -1099337556, 1099337559, 112) as Int
        }
        // Reassigning the params through view.layoutParams makes the view request a new layout;
        // changing the height field alone would not.
        layoutParams.height = intValue
        view.layoutParams = layoutParams
    }

    private fun collapsePanel() {
        val i = 2 % 2
        val i1 = counter + 21
        index = i1 % 128
        val i2 = i1 % 2
        val view: View = (dispatch(arrayOf(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).infoPanel
        val layoutParams: ViewGroup.LayoutParams = (dispatch(arrayOf(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).infoPanel.layoutParams
        layoutParams.height = DimensionUtil.dispatch(arrayOf(context, 85), -1099337556, 1099337559, 85) as Int
        view.layoutParams = layoutParams
        val i3 = index + 63
        counter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun requestAudioFocus() {
        val i = 2 % 2
        val i1 = counter + 21
        index = i1 % 128
        val i2 = i1 % 2
        val hostActivity: FragmentActivity?
        val audioService: Any?
        try {
            // A failure here returns early, so audio focus is only requested once an AudioManager
            // has been obtained.
            hostActivity = activity
            audioService = hostActivity?.getSystemService(Context.AUDIO_SERVICE)
        } catch (e: Exception) {
            Log.e("Error on request audio focus.", e)
            return
        }
        if (hostActivity != null) {
            val i3 = counter + 59
            index = i3 % 128
            if (i3 % 2 == 0) {
                val i4 = 3 % 2
            }
        }
        // When the fragment is detached, audioService is null and the cast below throws; the catch
        // logs it instead of crashing. The null listener means focus loss is never reported back
        // to this fragment.
        try {
            (audioService as AudioManager).requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        } catch (e: Exception) {
            Log.e("Error on request audio focus.", e)
        }
    }

    private fun postUpdate() {
        val i = 2 % 2
        (dispatch(arrayOf(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).contentLayout.post {
            val i3 = 2 % 2
            val i4 = index + 13
            counter = i4 % 128
            val i5 = i4 % 2
            dispatch(arrayOf(this), -696471443, 696471447, System.currentTimeMillis().toInt())
            val i6 = index + 37
            counter = i6 % 128
            val i7 = i6 % 2
        }
        val i1 = counter + 75
        index = i1 % 128
        val i2 = i1 % 2
    }

    private fun updateMuteState() {
        val i = 2 % 2
        val i1 = counter + 25
        index = i1 % 128
        val i2 = i1 % 2
        val model = reelViewModel()
        val enabled: Boolean
        if (model != null) {
            val i3 = counter + 37
            index = i3 % 128
            if (i3 % 2 == 0) {
                model.muteState()
                throw NullPointerException()
            }
            // A null mute state or a null value is treated as not muted.
            enabled = model.muteState()?.value ?: false
        } else {
            enabled = false
        }
        // Until the media loader hands over a player this call is skipped, and this method does
        // not apply the state to a player created later.
        player?.setIsMute(enabled)
    }

    private fun setupImageListeners() {
        val i = 2 % 2
        (dispatch(arrayOf(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).videoLayout.visibility = View.GONE

        val photoView: PhotoView = (dispatch(arrayOf(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).photoView
        // This replaces PhotoView's default double-tap zoom, so a double tap bookmarks instead of
        // zooming.
        photoView.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            override fun onDoubleTap(p0: MotionEvent): Boolean {
                // Always bookmarks with true; a double tap never removes a bookmark.
                imageViewModelOf(this@ReelFragment).bookmark(true)
                return true
            }

            override fun onDoubleTapEvent(p0: MotionEvent): Boolean {
                return false
            }

            override fun onSingleTapConfirmed(p0: MotionEvent): Boolean {
                return false
            }
        })

        photoView.setOnClickListener(object : DoubleClickListener() {
            override fun onDoubleClick() {
                imageViewModelOf(this@ReelFragment).bookmark(true)
            }

            override fun onSingleClick() {
                imageViewModelOf(this@ReelFragment).onSingleTap()
            }
        })

        Glide.with(photoView)
            .load(imageViewModel().imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    // Load finished is reported on failure too, so the loading state ends either
                    // way.
                    imageViewModelOf(this@ReelFragment).onImageLoadFinished()
                    return false
                }


                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?,
                                             dataSource: DataSource?,
                                             isFirstResource: Boolean): Boolean {
                    imageViewModelOf(this@ReelFragment).onImageLoadFinished()
                    bindingOf(this@ReelFragment).photoView.setImageDrawable(resource)
                    // Returning false lets Glide still apply the resource to the target as usual.
                    return false
                }
            })
            .into(photoView)
        val i1 = counter + 27
        index = i1 % 128
        val i2 = i1 % 2
    }

    override fun loadData() {
        val i = 2 % 2
        val i1 = index + 63
        counter = i1 % 128
        val i2 = i1 % 2
        loadReel()
        if (i2 != 0) {
            val i3 = 64 / 0
        }
        val i3 = counter + 89
        index = i3 % 128
        val i4 = i3 % 2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val i = 2 % 2
        val i1 = counter + 57
        index = i1 % 128
        val i2 = i1 % 2

        // Inflate the layout and bind the view models to it
        val viewBinding = FragmentReelBinding.inflate(inflater)
        // Tying bindings to the view lifecycle stops LiveData updates once the view is destroyed,
        // even if the fragment lives on.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.setImageViewModel(imageViewModel())
        viewBinding.setReelViewModel(reelViewModel())
        viewBinding.setIsVideo(isVideo())
        val model = reelViewModel()
        // mediaInfo may still be null here and is passed on unchanged.
        model?.setMediaInfo(mediaInfo)
        // The binding must be stored before the root is read back through dispatch below.
        binding = viewBinding
        // The image view model follows the fragment lifecycle, not the view's. A repeated
        // onCreateView adds nothing new, because the lifecycle registry ignores an observer that
        // is already registered.
        lifecycle.addObserver(imageViewModel() as LifecycleObserver)

        // The view returned by super is discarded; this fragment's binding root is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val root = (dispatch(arrayOf(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).root
        val i3 = index + 117
        counter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val i = 2 % 2
        val i1 = index + 9
        counter = i1 % 128
        val i2 = i1 % 2
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached only after super.onViewCreated has run.
        observeViewModels()
        dispatch(arrayOf(this), 27869434, -27869422, System.identityHashCode(this))
        val i3 = index + 61
        counter = i3 % 128
        val i4 = i3 % 2
    }

    companion object {
        // Step counters shared by the control-flow checks of this class.
        private var index = 1
        private var counter = 0

        private fun onCloseClicked(fragment: ReelFragment, view: View) {
            val i = 2 % 2
            val i1 = counter + 125
            index = i1 % 128
            val i2 = i1 % 2
            // Closing goes through the image view model; the clicked view plays no part.
            fragment.imageViewModel().close()
            val i3 = index + 77
            counter = i3 % 128
            if (i3 % 2 != 0) {
                val i4 = 81 / 0
            }
        }

        private fun onBookmarkCheckedChanged(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            val animationSwitch = os[1] as AnimationSwitch?
            os[2] as Boolean
            val i = 2 % 2
            val i1 = index + 67
            counter = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            // A null switch skips the toggle entirely.
            if (animationSwitch != null) {
                val i2 = index + 53
                counter = i2 % 128
                val i3 = i2 % 2
                fragment.toggleBookmark()
            }
            val i2 = counter + 105
            index = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun setupMediaLoader(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            val i = 2 % 2
            val i1 = counter + 57
            index = i1 % 128
            val i2 = i1 % 2
            val activity: FragmentActivity? = fragment.activity
            // Without an activity no loader is made, so no player is ever assigned and player
            // stays null.
            val mediaLoaderManager: MediaLoaderManager? = if (activity != null) {
                MediaLoaderManager(activity)
            } else {
                null
            }
            // The callback keeps a reference to the fragment and stores the engine once the loader
            // creates it.
            mediaLoaderManager?.setOnPlayerCreated { engine: TTVideoEngine ->
                fragment.player = engine
            }
            (dispatch(arrayOf(fragment), 2034697954, -2034697951,
                System.identityHashCode(fragment)) as FragmentReelBinding).photoView.visibility = View.GONE
            val i3 = counter + 19
            index = i3 % 128
            val i4 = i3 % 2
            return null
        }
    }
}
