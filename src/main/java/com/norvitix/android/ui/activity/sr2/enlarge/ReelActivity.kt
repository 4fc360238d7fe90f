/*
 * Shows a full-screen swipeable pager of photos and videos that other screens start for a result.
 * The launch helpers store the photo list in the PhotoManager singleton under an int key and pass
 * only that key through the intent; initView reads the list back and either fetches details for a
 * single bare photo or builds the pager. Page changes broadcast the current index through
 * LocalBroadcastManager, and in the Right layout reaching the last page asks the view model for
 * more. New results from viewModel.photoListFlow are appended both to the stored list and to the
 * adapter. PhotoManager.retain() in initView is paired with release() in onDestroy, and the viewed
 * POI ids go back as the result when the caller is Sr1PagerActivity.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayoutMediator
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.SR2PhotoListManager
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity
import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ReelActivityBinding
import unnamed.AlphaBlinkAnimator
import unnamed.FontLoadingStrategy
import unnamed.PhotoManager
import unnamed.ReelsCoachmarkAdapter
import unnamed.PhotoListener
import unnamed.ReelPagerAdapter
import unnamed.ReelPreviewHost
import java.io.Serializable

/**
 * Full-screen pager of photos and videos. The photo list travels through PhotoManager under an
 * int key stored in the "hashcode" extra, not inside the intent. The config is kept both in the
 * holder and in the intent.
 */
class ReelActivity : NorviTixSuperActivity(), ReelPreviewHost {

    /**
     * Intent extra keys, the request code used for every launch, and the shared-element name that
     * links the caller's view to the preview image here.
     */
    companion object {
        const val KEY_CONFIG = "config"

        const val KEY_PHOTO_ID = "photoId"
        const val KEY_CURRENT_INDEX = "currentIndex"
        const val KEY_IS_FROM_SR1 = "isFromSr1"
        const val KEY_VIEWED_POI_LIST = "viewedPoiList"
        const val REQUEST_CODE = 1000
        const val TRANSITION_NAME = "reelTransit"
        const val ACTION_UPDATE_POSITION = "UPDATE_POSITION_ACTION"

        var isMuted: Boolean? = null

        /**
         * With no view this falls back to start, which plays no shared-element transition;
         * otherwise the caller's view and TRANSITION_NAME become the scene-transition pair, and
         * the result comes back under REQUEST_CODE.
         */
        @JvmStatic
        fun launch(
            activity: Activity,
            photoId: Int,
            photo: PhotoModel,
            from: OrMediaBlock.From?,
            config: FontLoadingStrategy,
            view: View?,
            gaSource: String? = null,
            gaSn: String? = null,
        ) {
            if (view == null) {
                start(activity, photoId, photo, from, config, gaSn, gaSource)
            } else {
                val intent = buildIntent(photo, activity, config, photoId, gaSn)
                intent.putExtra("GASource", gaSource)
                intent.putExtra(KEY_CONFIG, config as Parcelable)
                intent.putExtra("from", from as Serializable?)
                val options = ActivityOptions.makeSceneTransitionAnimation(activity, view, TRANSITION_NAME)
                // This flag makes back and close return the viewed POI ids through
                // setViewedResult.
                if (activity is Sr1PagerActivity) {
                    intent.putExtra(KEY_IS_FROM_SR1, true)
                }
                activity.startActivityForResult(intent, REQUEST_CODE, options.toBundle())
            }
        }

        /**
         * Stores the listener and strategy on the singleton before the intent is built, so
         * initView and the config property can read them once this activity starts.
         */
        @JvmStatic
        fun launchWithList(
            activity: Activity,
            hashKey: Int?,
            photos: List<PhotoModel>?,
            from: OrMediaBlock.From?,
            config: FontLoadingStrategy?,
            currentIndex: Int? = 0,
            view: View?,
            loadMoreSource: PhotoListener? = null,
            regionId: Int? = null,
            isDeeplinkEntry: Boolean = false,
            gaSource: String? = null,
            gaSn: String? = null,
        ) {
            PhotoManager.getInstance().setListener(loadMoreSource)
            // Without hashKey the caller's own hashCode is the key, so two launches from the same
            // activity write to the same slot and the later list replaces the earlier one.
            val key = hashKey ?: activity.hashCode()
            // A non-null empty list makes first() throw, so photos must be null or non-empty.
            val photoId = photos?.first()?.photoId
            PhotoManager.getInstance().putPhotos(key, photos)
            PhotoManager.getInstance().setStrategy(config)
            val intent = Intent(activity, ReelActivity::class.java)
            intent.putExtra(KEY_PHOTO_ID, photoId)
            intent.putExtra("GASN", gaSn)
            intent.putExtra("hashcode", key)
            intent.putExtra(KEY_CURRENT_INDEX, currentIndex)
            intent.putExtra("TEMP_REGION_ID_KEY", regionId)
            intent.putExtra("GASource", gaSource)
            intent.putExtra(KEY_CONFIG, config as Parcelable?)
            intent.putExtra("from", from as Serializable?)
            intent.putExtra("isDeeplinkEntry", isDeeplinkEntry)
            if (activity is Sr1PagerActivity) {
                intent.putExtra(KEY_IS_FROM_SR1, true)
            }
            // With no view the activity starts without a transition bundle, but a result is still
            // requested.
            if (view == null) {
                activity.startActivityForResult(intent, REQUEST_CODE)
            } else {
                activity.startActivityForResult(
                    intent,
                    REQUEST_CODE,
                    ActivityOptions.makeSceneTransitionAnimation(activity, view, TRANSITION_NAME).toBundle(),
                )
            }
        }

        /**
         * Only an Activity context can receive a result; any other context gets a plain
         * startActivity, so nothing comes back to it.
         */
        @JvmStatic
        internal fun start(
            context: Context,
            photoId: Int,
            photo: PhotoModel,
            from: OrMediaBlock.From?,
            config: FontLoadingStrategy,
            gaSn: String? = null,
            gaSource: String? = null,
        ) {
            val intent = buildIntent(photo, context, config, photoId, gaSn)
            intent.putExtra("from", from as Serializable?)
            intent.putExtra("GASource", gaSource)
            if (context is Activity) {
                if (context is Sr1PagerActivity) {
                    intent.putExtra(KEY_IS_FROM_SR1, true)
                }
                context.startActivityForResult(intent, REQUEST_CODE)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Wraps the single photo in a one-item list stored under context.hashCode(); the same
         * number goes into the "hashcode" extra, which is how initView finds the list again.
         */
        private fun buildIntent(
            photo: PhotoModel,
            context: Context,
            config: FontLoadingStrategy,
            photoId: Int,
            gaSn: String?,
        ): Intent {
            val photos = ArrayList<PhotoModel>()
            photos.add(photo)
            PhotoManager.getInstance().putPhotos(context.hashCode(), photos)
            PhotoManager.getInstance().setStrategy(config)
            val intent = Intent(context, ReelActivity::class.java)
            intent.putExtra(KEY_PHOTO_ID, photoId)
            intent.putExtra("GASN", gaSn)
            intent.putExtra("hashcode", context.hashCode())
            intent.putExtra(KEY_CONFIG, config as Parcelable)
            // The region id extra is only added when launched from an NorviTixSuperActivity;
            // otherwise the extra is absent.
            val regionId: Int? = if (context is NorviTixSuperActivity) {
                context.regionId
            } else {
                null
            }
            if (regionId != null) {
                intent.putExtra("TEMP_REGION_ID_KEY", regionId.toInt())
            }
            return intent
        }
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the adapter's pages and this screen
     * can share one instance.
     */
    private val viewModel: ReelViewModel by lazy {
        ViewModelProvider(this)[ReelViewModel::class.java]
    }
    /**
     * The strategy on the singleton takes priority over the intent extra, and the !! throws if
     * neither is set. The value is read on first access, so it reflects whatever was last stored
     * before that moment.
     */
    private val config: FontLoadingStrategy by lazy {
        PhotoManager.getInstance().getStrategy()
            ?: intent?.extras?.getParcelable<FontLoadingStrategy>(KEY_CONFIG)!!
    }

    /**
     * The key into PhotoManager, read from the "hashcode" extra; it stays 0 when there are no
     * extras.
     */
    private var hashCode: Int = 0
    /**
     * Starts from the intent, may be remapped by checkPaidAccount before setupPager applies it,
     * and then follows onPageSelected.
     */
    private var currentIndex: Int = 0
    /**
     * The listener PhotoManager held at launch: told onLoadStart in initView and onLoadEnd in
     * onDestroy, and passed to loadPhotos when paging further.
     */
    private var extension: PhotoListener? = null
    /**
     * A set, so a POI seen on several pages is reported once.
     */
    private val viewedPoiIds = hashSetOf<Int>()
    private var adapter: ReelPagerAdapter? = null
    private var closeButton: ImageButton? = null
    private var viewPager: ViewPager2? = null
    private var isPaidAccount = false

    private lateinit var binding: ReelActivityBinding

    /**
     * The preview is made visible again so the shared-element return animation has an image. A
     * caller from SR1 gets the viewed list and an immediate finish instead of the default back
     * handling.
     */
    override fun onBackPressed() {
        binding.reelPreview.visibility = View.VISIBLE
        if (this.intent.getBooleanExtra(KEY_IS_FROM_SR1, false)) {
            setViewedResult()
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * putIntegerArrayListExtra needs an ArrayList, hence the copy of the set. RESULT_FIRST_USER
     * marks this result for the caller.
     */
    private fun setViewedResult() {
        val intent = Intent()
        intent.putIntegerArrayListExtra(
            KEY_VIEWED_POI_LIST,
            ArrayList(viewedPoiIds.toList()),
        )
        setResult(RESULT_FIRST_USER, intent)
    }

    /**
     * Order matters here: retain runs first so the stored lists stay available while this screen
     * lives, and the binding must exist before the guide container, the pager or the hints are
     * touched.
     */
    override fun initView(savedInstanceState: Bundle?) {
        PhotoManager.getInstance().retain()
        extension = PhotoManager.getInstance().getListener()
        extension?.onLoadStart()
        if (window != null) {
            // Lays content under the status bar, which is then made transparent so the media fills
            // the whole screen.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            setStatusBarColor(Color.TRANSPARENT)
        }
        binding = ReelActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        // When navigation was initiated the guide fades out on its own; otherwise it is hidden at
        // once.
        if (config.isNavInitiated) {
            addViewsFromExtension()
        } else {
            hideGuideContainer()
        }

        viewPager = findViewById(R.id.image_viewpager)
        // Below Android O the orientation is locked to portrait.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Without extras the method returns here, so the pager, close button and hints are never
        // set up.
        val extras = intent.extras ?: return
        hashCode = extras.getInt("hashcode")
        currentIndex = extras.getInt(KEY_CURRENT_INDEX)

        // The !! throws if no list was stored under this key.
        val poiPhotos = PhotoManager.getInstance().getPhotos(hashCode)!!
        val firstPhoto = poiPhotos.getOrNull(0)

        checkPaidAccount(firstPhoto)

        // A photo counts as pending when it has urls and either a positive pending id or photoId
        // 0; for example, urls present with photoPendingId 5, or with photoId 0, is pending.
        val isPendingPhoto =
            (firstPhoto?.urls != null && (firstPhoto.photoPendingId > 0 || firstPhoto.photoId == 0))

        // A lone photo with no POI, no user and not pending is first completed from the server,
        // preferring mediaId over photoId. If both are 0 or below, nothing is fetched and the
        // pager is not built on this path.
        if (poiPhotos.size == 1 && firstPhoto?.poi == null && firstPhoto?.user == null && !isPendingPhoto) {
            firstPhoto?.let {
                if (it.mediaId > 0) {
                    fetchVideoDetail(it.mediaId, mRegionID)
                } else if (it.photoId > 0) {
                    fetchPhotoDetail(it.photoId, mRegionID)
                }
            }

        } else {
            setupPager()
        }
        closeButton = findViewById<View>(R.id.btn_close_pager) as ImageButton
        // Sets the result itself before dispatching back, so the SR1 caller gets the viewed list
        // on this path too.
        closeButton?.setOnClickListener {
            if (this.intent.getBooleanExtra(KEY_IS_FROM_SR1, false)) {
                setViewedResult()
            }
            onBackPressedDispatcher.onBackPressed()
        }
        showHints(firstPhoto?.videoUrls != null)

        // The preview uses the raw index from the extras, not the value that checkPaidAccount may
        // have adjusted.
        poiPhotos.getOrNull(extras.getInt(KEY_CURRENT_INDEX))?.let {
            loadPhotoView(it)
        }
    }

    /**
     * Takes the paid flag from the first photo's POI, otherwise from the POI held by PhotoManager;
     * null counts as not paid. Only the Right layout for non-paid accounts remaps the starting
     * index through positions.adjust.
     */
    private fun checkPaidAccount(firstPhoto: PhotoModel?) {
        val poi = firstPhoto?.poi
        val paidAccount: Boolean? = if (poi != null) {
            poi.isPaidAccount
        } else {
            PhotoManager.getInstance().getPoi()?.isPaidAccount
        }
        isPaidAccount = paidAccount == true
        if (config.layout == FontLoadingStrategy.Layout.Right &&
            !isPaidAccount
        ) {
            currentIndex =
                config.positions.adjust(currentIndex)
        }
    }

    /**
     * Called only when config.isNavInitiated; it registers the guide container's views and starts
     * their fade-out.
     */
    private fun addViewsFromExtension() {
        val runtime = AlphaBlinkAnimator()
        runtime.addViewsFrom(binding.guideContainer)
        runtime.startFadeOut()
    }

    /**
     * Items with videoUrls show their thumbnail; photos show the image itself.
     */
    private fun loadPhotoView(photo: PhotoModel) {
        if (photo.videoUrls == null) {
            loadPhotoPreview(photo)
        } else {
            loadVideoThumbnail(photo)
        }
    }

    /**
     * Both listener branches call startPostponedEnterTransition, so the enter transition runs even
     * when the thumbnail fails. Returning false leaves the image or error handling to Glide.
     */
    private fun loadVideoThumbnail(photo: PhotoModel) {
        val target = binding.reelPreview
        ViewCompat.setTransitionName(binding.reelPreview, TRANSITION_NAME)
        Glide
            .with(target)
            .load(photo.videoUrls?.thumbnail)
            .centerInside()
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    startPostponedEnterTransition()
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    startPostponedEnterTransition()
                    return false
                }
            })
            .into(target)
    }

    private fun loadPhotoPreview(photo: PhotoModel) {
        val view = getRootView().findViewById<ImageView?>(R.id.ivReelPreview)
        view?.let {
            ViewCompat.setTransitionName(
                view,
                TRANSITION_NAME,
            )
            // The full-size url is preferred, with photo.url as the fallback.
            val photoUrl: String? = photo.urls?.full ?: photo.url
            Glide.with(this)
                .load(photoUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        startPostponedEnterTransition()
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        startPostponedEnterTransition()
                        return false
                    }
                })
                .into(view)
        }
    }

    /**
     * Returns whether the swipe hint for the current direction should be shown,
     * and marks it as shown.
     */
    private fun hasHint(isVideo: Boolean): Boolean {
        val keyFooterHint = when (config.layout) {
            FontLoadingStrategy.Layout.Center,
            FontLoadingStrategy.Layout.Left,
            -> "_IMAGE_REELS_HINT_H"
            FontLoadingStrategy.Layout.Right -> "_IMAGE_REELS_HINT_V"
        }
        val shouldShow = NorviTixApplication.getInstance().getFlagStore().isFlagSet(keyFooterHint)
        NorviTixApplication.getInstance().getFlagStore().setFlag(keyFooterHint, false)
        return shouldShow
    }

    private fun showHints(isCurrentAVideo: Boolean) {
        if (hasHint(isCurrentAVideo)) {
            val hintViewPager = binding.hintPager
            // Every branch yields exactly one item, so the items.size > 1 check below does not
            // attach tabs for these lists.
            val items: ArrayList<ReelsCoachmarkAdapter.CoachmarkItem> = when (config.layout) {
                FontLoadingStrategy.Layout.Center -> arrayListOf(ReelsCoachmarkAdapter.CoachmarkItem.LeftRight)
                FontLoadingStrategy.Layout.Left -> arrayListOf(ReelsCoachmarkAdapter.CoachmarkItem.LeftRight)
                FontLoadingStrategy.Layout.Right -> arrayListOf(ReelsCoachmarkAdapter.CoachmarkItem.Gesture)
            }
            hintViewPager.visibility = View.VISIBLE
            // A page whose tag is false moves the hint pager to page 1; a true or missing tag
            // hides both the pager and the tabs.
            hintViewPager.adapter =
                ReelsCoachmarkAdapter(items) { view ->
                    val isLastPage = view?.tag as Boolean?
                    if (isLastPage != null && !isLastPage) {
                        binding.hintPager.currentItem = 1
                    } else {
                        hintViewPager.visibility = View.GONE
                        binding.hintTabs.visibility = View.GONE
                    }
                }
            if (items.size > 1) {
                attachHintTabs(binding.hintPager)
            }
        }
    }

    /**
     * TabLayoutMediator builds one tab per hint page, each inflated from the coachmark tab layout.
     */
    private fun attachHintTabs(pager: ViewPager2) {
        val tabLayout = binding.hintTabs
        tabLayout.visibility = View.VISIBLE
        TabLayoutMediator(
            tabLayout,
            pager,
        ) { tab, _ ->
            tab.customView = layoutInflater.inflate(R.layout.tabl_reel_coachmark, binding.hintTabs, false)
        }.attach()
    }

    /**
     * A single photo with a positive photoId outside the Left layout triggers an explore load, and
     * its results arrive through collectPhotos. Otherwise a non-empty stored list becomes the
     * adapter straight away, and its first photo is passed to addScheduled.
     */
    private fun setupPager() {
        val dataList = PhotoManager.getInstance().getPhotos(hashCode)
        val photoId = intent.getIntExtra(KEY_PHOTO_ID, -1)
        if (photoId > 0 && dataList.size <= 1 && config.layout != FontLoadingStrategy.Layout.Left) {
            viewModel.loadExplore(mRegionID, photoId)
        } else if (dataList != null && dataList.size > 0) {
            viewModel.addScheduled(dataList.first().photoId)
            if (adapter == null) {
                adapter = ReelPagerAdapter(this, dataList.size, intent.extras!!, dataList, config)
            }
            viewPager?.adapter = adapter
        }
        lifecycleScope.launch {
            // With CREATED, collection runs from creation until destroy and restarts if the
            // lifecycle enters that state again.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    collectPhotos(dataList)
                }
            }
        }

        registerPageCallback()
        // Jumps without animation to the starting index, which may have been adjusted by
        // checkPaidAccount.
        viewPager?.setCurrentItem(currentIndex, false)
    }

    private fun registerPageCallback() {
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var lastState = 0
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentIndex = position
                // With 5 pages in the Right layout, selecting position 4 calls loadMore and sends
                // no broadcast; every other selection broadcasts the new index.
                if (position == (adapter?.getItemCount() ?: 0) - 1 &&
                    config.layout == FontLoadingStrategy.Layout.Right
                ) {
                    loadMore()
                } else {
                    LocalBroadcastManager.getInstance(viewPager!!.context)
                        .sendBroadcast(Intent(ACTION_UPDATE_POSITION).putExtra(KEY_CURRENT_INDEX, position))
                }

                hideGuideContainer()
                adapter?.getPage(currentIndex)?.onPageSelected()
            }

            // Tracks the previous scroll state so that a drag which settles while still on the
            // first page closes the screen. For example, on page 0 the states DRAGGING then IDLE
            // lead to finish.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    adapter?.getPage(currentIndex)?.onDragStarted()
                }
                // Dragging back from the first page closes the reel
                if (currentIndex <= 0 &&
                    lastState == ViewPager2.SCROLL_STATE_DRAGGING &&
                    state == ViewPager2.SCROLL_STATE_IDLE
                ) {
                    finish()
                }
                lastState = state
                // Any scroll state change hides the preview, since the pager is by then showing
                // its own content.
                binding.reelPreview.visibility = View.GONE
            }
        })
    }

    /**
     * collectLatest cancels the previous block when a new list arrives, including during the 300
     * ms delay, so only the newest batch is broadcast. Each batch is appended to the stored list
     * and then either starts the adapter or is added to the existing one.
     */
    private suspend fun collectPhotos(initialPhotos: List<PhotoModel>) {
        viewModel.photoListFlow.collectLatest {
            val extra = intent.extras
            if (it?.results != null && extra != null) {
                val poiPhotos = PhotoManager.getInstance().getPhotos(hashCode).toMutableList()
                poiPhotos.addAll(it.results)
                PhotoManager
                    .getInstance()
                    .putPhotos(hashCode, poiPhotos)
                if (adapter == null) {
                    adapter = ReelPagerAdapter(
                        this@ReelActivity,
                        poiPhotos.size,
                        extra,
                        poiPhotos,
                        config,
                    )
                    viewPager?.adapter = adapter
                } else {
                    adapter?.addPhotos(it.results)
                }
                // The short wait gives the adapter time to take the new items before pages are
                // told the current index.
                delay(300)
                LocalBroadcastManager.getInstance(this@ReelActivity)
                    .sendBroadcast(Intent(ACTION_UPDATE_POSITION).putExtra(KEY_CURRENT_INDEX, currentIndex))
            }
        }
    }

    private fun hideGuideContainer() {
        binding.guideContainer.visibility = View.GONE
    }

    /**
     * In modern navigation the next position comes from the adapter's current page, or else from
     * the adjusted index, and the request asks for position + 1; nothing is requested without a
     * listener. Otherwise an explore load is requested only for a positive photoId.
     */
    private fun loadMore() {
        if (config.isModernNavigation) {
            val position =
                adapter?.getCurrentPage()
                    ?: config.positions.adjust(currentIndex, isPaidAccount)
            extension?.let {
                viewModel.loadPhotos(
                    it,
                    position + 1,
                )
            }
            return
        }
        val photoId = intent.getIntExtra(KEY_PHOTO_ID, -1)
        if (photoId > 0) {
            viewModel.loadExploreIfNeeded(mRegionID)
        }
    }

    /**
     * release balances the retain in initView; the listener is told that loading ended, and the
     * static hierarchy on ReelFragment is cleared so it does not outlive this screen.
     */
    override fun onDestroy() {
        PhotoManager.getInstance().release()
        extension?.onLoadEnd()
        ReelFragment.accessSetJsonHierarchy(null)
        super.onDestroy()
    }

    /**
     * Whatever the outcome, loadMore runs afterwards, apart from a success that carries no data,
     * where nothing happens. The fetched video replaces the stored entry with the same mediaId and
     * keeps its isAutoPlay setting.
     */
    private fun fetchVideoDetail(mediaId: Int, regionId: Int) {
        SR2PhotoListManager.getInstance().getSR2VideoDetail(
            this,
            regionId,
            mediaId,
            object : IResponseHandler<PhotoModel> {
                override fun onFailure(
                    url: Int,
                    errorCode: Int,
                    exception: Exception?,
                    entity: PhotoModel?,
                ) {
                    loadMore()
                }

                override fun onSuccess(
                    url: Int,
                    statusCode: Int,
                    headers: ByteArray?,
                    data: PhotoModel?,
                ) {
                    val photo = data
                    if (photo != null) {
                        try {
                            val list = PhotoManager.getInstance().getPhotos(hashCode)!!
                            val oPhoto = list.firstOrNull { o -> o.mediaId == photo.mediaId }
                            if (oPhoto != null) {
                                photo.isAutoPlay = oPhoto.isAutoPlay
                            }
                            // If this throws, the catch below still calls loadMore.
                            list[list.indexOf(oPhoto)] = photo
                            PhotoManager.getInstance().putPhotos(hashCode, list)
                            loadMore()
                        } catch (e: Exception) {
                            loadMore()
                        }
                    }
                }
            },
        )
    }

    /**
     * Same flow as fetchVideoDetail, matched by photoId and without carrying over isAutoPlay.
     */
    private fun fetchPhotoDetail(photoId: Int, regionId: Int) {
        SR2PhotoListManager.getInstance().getSR2PhotoDetail(
            this,
            regionId,
            photoId,
            object : IResponseHandler<PhotoModel> {
                override fun onFailure(
                    url: Int,
                    errorCode: Int,
                    exception: Exception?,
                    entity: PhotoModel?,
                ) {
                    loadMore()
                }

                override fun onSuccess(url: Int, statusCode: Int, headers: ByteArray?, data: PhotoModel?) {
                    val photo = data
                    if (photo != null) {
                        try {
                            val list = PhotoManager.getInstance().getPhotos(hashCode)!!
                            val oPhoto = list.firstOrNull { o -> o.photoId == photo.photoId }
                            list[list.indexOf(oPhoto)] = photo
                            PhotoManager
                                .getInstance()
                                .putPhotos(
                                    hashCode,
                                    list,
                                )
                            loadMore()
                        } catch (e: Exception) {
                            loadMore()
                        }
                    }
                }
            },
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 9 tells the page at the pager's current item that it is visible again.
        if (requestCode == 9) {
            val index = viewPager?.currentItem ?: 0
            adapter?.getPage(index)?.onReturnedFromDetail()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The preview stays over the content for one second before it is hidden, covering the switch
     * to the pager.
     */
    override fun onContentShown() {
        val target = binding.reelPreview
        target.postDelayed({
            binding.reelPreview.visibility = View.GONE
        }, 1000L)
    }

    fun setCloseButtonVisible(visible: Boolean) {
        closeButton?.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The toggle lives in the view model, so it outlasts configuration changes.
     */
    fun setToggleState(toggle: Boolean) {
        viewModel.enabledFlow.value = toggle
    }

    fun getToggleState(): Boolean {
        // A null value reads as false.
        return viewModel.enabledFlow.value ?: false
    }

    /**
     * Pages report each POI they show here, and the set is sent back by setViewedResult.
     */
    fun addViewedPoi(poiId: Int) {
        viewedPoiIds.add(poiId)
    }

}
