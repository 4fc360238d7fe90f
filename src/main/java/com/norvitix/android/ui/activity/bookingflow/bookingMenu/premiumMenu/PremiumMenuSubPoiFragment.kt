/*
 * Shows a point of interest's photos as a paged three-column grid inside a bottom sheet, with a
 * POI-name header and a progress footer around the photo adapter. onCreateView inflates the
 * binding, then initView sets up the sheet, the grid and a title-bar scroll listener, and finally
 * starts feeding paged data into the adapter. The activity-scoped view model is seeded lazily from
 * the arguments, with color resources as fallbacks. Tapping a photo opens ReelActivity and logs an
 * analytics event.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvitix.android.R
import com.norvitix.android.network.ApiConstants
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.PremiumMenuSubPoiViewModel
import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity
import com.norvitix.android.ui.activity.sr2.enlarge.ReelActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FontLoadingStrategy
import unnamed.FragmentPremiumSubPoiBinding
import unnamed.AnalyticsTracker
import unnamed.PhotoPagingAdapter
import unnamed.PremiumPoiLoadStateAdapter
import unnamed.LoadStateFooterAdapter
import unnamed.DisplayUtil
import unnamed.CommonUtils
import unnamed.LoadStateFlows

class PremiumMenuSubPoiFragment : NorviTixSuperFragment() {

    companion object {
        /**
         * Bundle keys read when the view model is first seeded; a missing key leaves a null, true
         * or resource-color default.
         */
        const val ARG_POI_MODEL = "poiModel"
        const val ARG_SOURCE = "source"
        const val ARG_PHOTO_TYPE_ID = "photoTypeId"
        const val ARG_IS_DARK_THEME = "isDarkTheme"
        const val ARG_TEXT_COLOR = "textColor"
        const val ARG_TITLE_TEXT_COLOR = "titleTextColor"
        const val ARG_TITLE_BACKGROUND_COLOR = "titleBackgroundColor"
        const val ARG_BACKGROUND_COLOR = "backgroundColor"

        /**
         * The bundle is attached as is; a null bundle gives every argument its default.
         */
        fun newInstance(bundle: Bundle?): PremiumMenuSubPoiFragment {
            return PremiumMenuSubPoiFragment().apply {
                this.arguments = bundle
            }
        }
    }

    /**
     * Assigned in onCreateView; BottomSheetStateCallback and the view model's color fallbacks read
     * it, so neither may run earlier.
     */
    internal lateinit var binding: FragmentPremiumSubPoiBinding
    /**
     * Created with the fragment rather than its view; clicks pass their position and view on to
     * openPhotoDetail.
     */
    private val photoAdapter = PhotoPagingAdapter { item, position, itemView ->
        onPhotoItemClick(item, position, itemView)
    }
    /**
     * Null until setupBottomSheet runs; BottomSheetStateCallback turns dragging off through it.
     */
    internal var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    // Accumulated vertical scroll of the photo list, kept across view recreation
    private var scrollOffset = 0
    /**
     * Activity-scoped, so fragments of one activity share it and each new fragment overwrites its
     * values on first access; null while detached. First access must follow the binding
     * assignment, since the color fallbacks use binding.root.context.
     */
    internal val viewModel by lazy<PremiumMenuSubPoiViewModel?> {
        activity?.let { activity ->
            ViewModelProvider(activity)[PremiumMenuSubPoiViewModel::class.java].apply {
                cityId.value = mRegionID
                subType.value = arguments?.getString(ARG_SOURCE)
                filterTypes.value = arguments?.getString(ARG_PHOTO_TYPE_ID)
                poi.value = arguments?.getParcelable(ARG_POI_MODEL)
                // Defaults to true both when the key is absent and when there are no arguments.
                isHighlighted.value = arguments?.getBoolean(ARG_IS_DARK_THEME, true) ?: true
                // containsKey comes first because getInt returns 0 for a missing key, which would
                // replace the resource fallback.
                secondaryColor.value = arguments?.takeIf { it.containsKey(ARG_TITLE_TEXT_COLOR) }?.getInt(ARG_TITLE_TEXT_COLOR)
                    ?: ContextCompat.getColor(binding.root.context, R.color.premium_bg)
                primaryColor.value = arguments?.takeIf { it.containsKey(ARG_TITLE_BACKGROUND_COLOR) }?.getInt(ARG_TITLE_BACKGROUND_COLOR)
                    ?: ContextCompat.getColor(binding.root.context, R.color.w)
                backgroundColor.value = arguments?.takeIf { it.containsKey(ARG_BACKGROUND_COLOR) }?.getInt(ARG_BACKGROUND_COLOR)
                    ?: ContextCompat.getColor(binding.root.context, R.color.premium_bg)
                // transparentColor starts as the background at 90% alpha, e.g. 255 becomes 229
                // after truncation, the same scale BottomSheetStateCallback applies at slide
                // offset 0.9.
                backgroundColor.value?.let {
                    val alpha = Color.alpha(it)
                    val red = Color.red(it)
                    val green = Color.green(it)
                    val blue = Color.blue(it)
                    val newAlpha = (alpha * 0.9).toInt()
                    transparentColor.value = Color.argb(newAlpha, red, green, blue)
                }
                highlightColor.value = arguments?.takeIf { it.containsKey(ARG_TEXT_COLOR) }?.getInt(ARG_TEXT_COLOR)
                    ?: ContextCompat.getColor(binding.root.context, R.color.premium_gold_text)
            }
        }
    }
    private var loadStates: LoadStates? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is set before viewModel is read on the next line, which triggers the lazy
        // seeding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_premium_sub_poi, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        rootView = binding.root

        initView()

        return binding.root
    }

    override fun getRootViewLayoutId(): Int = R.layout.fragment_premium_sub_poi

    override fun initView() {
        setupBottomSheet()

        // setupBottomSheet runs first so the header adapter gets a non-null bottomSheetBehavior.
        val poiNameLoadStateAdapter = PremiumPoiLoadStateAdapter(viewModel, getNorviTixSuperActivity(), bottomSheetBehavior)
        // The footer uses the background color and the premium progress drawable when
        // isHighlighted is true, the common one otherwise; its retry callback reloads the failed
        // page.
        val progressLoadStateAdapter =
            LoadStateFooterAdapter(viewModel?.backgroundColor?.value, if (viewModel?.isHighlighted?.value == true) ContextCompat.getDrawable(binding.root.context, R.drawable.premium_progressbar) else ContextCompat.getDrawable(binding.root.context, R.drawable.common_progressbar)) { photoAdapter.retry() }
        binding.photoRecyclerView.layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Positions index header, photos and footer together. With 10 photos and a Loading
                // or Error footer there are 12 items: 1 to 10 take one span, header 0 and footer
                // 11 take three. Without the footer, 11 items give the same split.
                override fun getSpanSize(position: Int): Int =
                    if (position >= (binding.photoRecyclerView.adapter?.itemCount ?: 0)) 3
                    else if (
                        progressLoadStateAdapter.loadState is LoadState.Error
                        || progressLoadStateAdapter.loadState == LoadState.Loading
                        ) {
                        if (position > 0 && position <= (binding.photoRecyclerView.adapter?.itemCount ?: 0) - 2) 1 else 3
                    }
                    else {
                        if (position > 0 && position <= (binding.photoRecyclerView.adapter?.itemCount ?: 0)) 1 else 3
                    }
            }
        }
        // The header, photo adapter and footer become one ConcatAdapter, whose item count the span
        // lookup reads.
        binding.photoRecyclerView.adapter = photoAdapter.withLoadStateHeaderAndFooter(poiNameLoadStateAdapter, progressLoadStateAdapter)
        binding.photoRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy is summed because the listener only gets deltas. The title bar is fully shown
                // or hidden, switching once the sum passes the POI-name view's bottom (0 if not
                // found) plus the CommonUtils.dispatch offset.
                scrollOffset += dy
                if (scrollOffset > (poiNameLoadStateAdapter.findPoiNameView()?.bottom ?: 0) + CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 139), -1099337556, 1099337559, 139) as Int) {
                    binding.titleBar.alpha = 1f
                } else {
                    binding.titleBar.alpha = 0f
                }
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        startCollecting()
    }

    override fun loadData() {
    }

    private fun startCollecting() {
        // Bound to the fragment's lifecycle: both child coroutines run while it is at least
        // CREATED. collectLatest drops an unfinished submitData when newer PagingData arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel?.pagedPhotos()?.collectLatest {
                        photoAdapter.submitData(it)
                    }
                }
                launch {
                    LoadStateFlows.mapLoadStates(photoAdapter.loadStateFlow).collect {
                        loadStates = it
                    }
                }
            }
        }
    }

    private fun setupBottomSheet() {
        binding.closeButton.setOnClickListener(::onCloseButtonClick)
        // Peek height is two thirds of the screen plus 70 dp, e.g. 1600 + 210 = 1810 px on a 2400
        // px screen at 3x density.
        val peekHeight = ((CommonUtils.getScreenHeight(binding.root.context) * 2 / 3).toFloat() + CommonUtils.dpToPx(binding.root.context, 70)).toInt()
        binding.bottomSheet.setMinHeight(peekHeight)
        viewModel?.maxSheetHeight?.value =
            CommonUtils.getScreenHeight(binding.root.context) - DisplayUtil.getStatusBarHeight(binding.root.context)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior?.peekHeight = peekHeight
        // Once the sheet expands, the callback replaces the root and overlay listeners set below.
        bottomSheetBehavior?.addBottomSheetCallback(BottomSheetStateCallback(this))
        binding.root.setOnClickListener(::onRootClick)
        binding.photoRecyclerView.setOnClickListener(::onEmptyClick)
        binding.overlayView.setOnClickListener(::onOverlayClick)
    }

    private fun onCloseButtonClick(view: View) {
        // The button only acts after onSlide in BottomSheetStateCallback has made it visible.
        if (binding.closeButton.visibility == View.VISIBLE) {
            activity?.finish()
        }
    }

    private fun onRootClick(view: View) {
        activity?.finish()
    }

    private fun onOverlayClick(view: View) {
        // Taps finish the activity only while the overlay is not fully opaque, that is before the
        // slide reaches offset 1.
        if (binding.overlayView.alpha != 1f) {
            activity?.finish()
        }
    }

    private fun onEmptyClick(view: View) {
    }

    /**
     * The item is not used; position is looked up again in viewModel.photos.
     */
    private fun onPhotoItemClick(item: PhotoModel, position: Int, view: View?) {
        openPhotoDetail(position, view)
    }

    private fun openPhotoDetail(position: Int, view: View?) {
        // A null list becomes empty, and the bounds check skips positions the adapter holds but
        // the view model's photos list does not.
        val photos = viewModel?.photos?.value.orEmpty()
        if (position >= 0 && position < photos.size &&
            photos.isNotEmpty() &&
            activity != null
        ) {
            val item = photos[position]
            view?.tag = item
            // Only the tapped photo is passed, as a one-item list, with the photo's own regionId.
            ReelActivity.launchWithList(
                requireActivity() as Activity,
                hashCode(),
                listOf(item),
                OrMediaBlock.From.Def,
                FontLoadingStrategy.Primary,
                0,
                null,
                null,
                item.regionId
            )
            // Example label: POIID:5; CityID:2; PhotoID:9; Sr:premiumSubPoi, then Lang: with
            // accept_language and Ver: with APP_VERSION.
            AnalyticsTracker.getInstance()
                .trackEvent(
                    requireActivity() as Context,
                    GAActionGroupEnum.SR2related.gaTagName,
                    GAActionNameEnum.POIPHOTODETAIL.gaTagName,
                    "POIID:${viewModel?.poi?.value?.poiId}" +
                        "; CityID:${mRegionID}" +
                        "; PhotoID:${photos[position].photoId}" +
                        "; Sr:premiumSubPoi" +
                        "; Lang:${getString(R.string.accept_language)}" +
                        "; Ver:${ApiConstants.APP_VERSION}"
                )
            ImageScaleActivity.setGaInfo(
                GAActionGroupEnum.SR2related.gaTagName,
                GAActionNameEnum.POIPHOTODETAIL.gaTagName,
                "POIID:${viewModel?.poi?.value?.poiId}" +
                    "; CityID:${mRegionID}" +
                    "; Sr:premiumSubPoi" +
                    "; Lang:${getString(R.string.accept_language)}" +
                    "; Ver:${ApiConstants.APP_VERSION}"
            )
        }
    }

    /*
     * Char maps the obfuscator's string decoders call (value, position, key). They decode
     * nothing: each gives its value back as a char.
     */
    object CharCipher {
        @JvmStatic
        fun mixChar(value: Int, position: Int, key: Long): Char = value.toChar()

        @JvmStatic
        fun transform(value: Int, position: Int, key: Long): Char = value.toChar()

        @JvmStatic
        fun decodeChar(value: Int, position: Int, key: Long): Char = value.toChar()
    }

    object CharDecoder {
        @JvmStatic
        fun decodeChar(value: Int, position: Int, key: Long): Char = value.toChar()
    }

    object CharMixer {
        @JvmStatic
        fun mix(value: Int, position: Int, key: Long): Char = value.toChar()

        @JvmStatic
        fun mixChar(value: Int, position: Int, key: Long): Char = value.toChar()

        @JvmStatic
        fun transform(value: Int, position: Int, key: Long): Char = value.toChar()
    }

    object CharShifter {
        @JvmStatic
        fun shift(value: Int, position: Int, key: Long): Char = value.toChar()
    }

    object CharCodec {
        @JvmStatic
        fun transform(value: Int, position: Int, key: Long): Char = value.toChar()
    }

    /**
     * Suppresses the naming check for this lowercase object name; decodeChar maps its value like
     * the objects above.
     */
    @Suppress("ClassName")
    object getAuthRequestContext {
        @JvmStatic
        fun decodeChar(value: Int, position: Int, key: Long): Char = value.toChar()
    }
}
