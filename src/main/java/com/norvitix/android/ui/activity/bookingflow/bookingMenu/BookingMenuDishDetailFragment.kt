/*
 * Shows a dish's menu description and photos in a recycler list built from the fragment arguments.
 * The fragment owns detailLiveData and passes it to CommonRecyclerViewModel through the factory,
 * and the binding's view model exposes that adapter to the layout. onCreateView binds the view
 * model and lifecycle owner, then calls initView. loadData fills the adapter. Tapping a photo
 * rebuilds a PhotoModel list from the same arguments and opens the enlarged photo viewer. Links in
 * the description are handed to UrlOpener.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.DishPhotoModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.base.CommonRecyclerViewModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import unnamed.CommonRecyclerViewModelFactory
import unnamed.DatabindingRecyclerLayoutBinding
import com.norvitix.android.ui.activity.offers.voucher.item.VoucherDishPhotoItem
import unnamed.MultiTypeAdapter
import unnamed.UrlOpener
import unnamed.SpaceItem
import unnamed.WebDescriptionItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem

class BookingMenuDishDetailFragment : NorviTixSuperFragment() {
    private val detailLiveData = MutableLiveData<MultiTypeAdapter>()
    private lateinit var binding: DatabindingRecyclerLayoutBinding
    /**
     * The view model is scoped to the host activity and is null if no activity is attached on
     * first access, which happens at setViewModel in onCreateView.
     */
    private val viewModel: CommonRecyclerViewModel? by lazy {
        activity?.let { activit ->
            val viewModelProvider = ViewModelProvider(activit, CommonRecyclerViewModelFactory(activit.application, detailLiveData))
            viewModelProvider.get(CommonRecyclerViewModel::class.java)
        }
    }

    companion object {
        const val MAX_ITEMS = 8

        /**
         * Argument keys read by this fragment are menuDesc, menuDishPhotos, PoiID, regionId,
         * EXTRA_POI_MODEL and bottom_margin.
         */
        fun newInstance(bundle: Bundle) = BookingMenuDishDetailFragment().apply {
            arguments = bundle
        }
    }

    /**
     * All photo items share this one listener. It converts every DishPhotoModel into a PhotoModel
     * that carries the PoiID, regionId and POI model from the arguments, and passes the whole list
     * along with the tapped view.
     */
    private val enlargeClickListener = View.OnClickListener {
        arguments?.let { args ->
            val photoModels: ArrayList<DishPhotoModel>? = args.getParcelableArrayList("menuDishPhotos")
            val poiId: Int = args.getInt("PoiID")
            val regionId: Int = args.getInt("regionId")
            val photoArray = arrayListOf<PhotoModel>()
            val poiModel = arguments?.getParcelable<PoiModel>("EXTRA_POI_MODEL")
            photoModels?.forEach { photoModel ->
                photoArray.add(
                        PhotoModel().copy(
                                regionId = regionId,
                                poiId = poiId,
                                caption = photoModel.caption,
                                urls = photoModel.urls,
                                url = photoModel.url,
                                height = photoModel.height,
                                width = photoModel.width,
                                poi = poiModel))
            }
            // Every entry gets the same regionId argument, so this photo's regionId equals that
            // argument.
            val selectedPhoto: PhotoModel = photoArray[0]
            val hashCode = args.hashCode()
            val baseApplication = NorviTixApplication.getInstance(
                    arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
            ) as NorviTixApplication
            PoiDishEnlargePhotoActivity.launchViewer(
                    hashCode,
                    baseApplication.applicationContext,
                    it,
                    photoArray,
                    true,
                    selectedPhoto.regionId
            )
        }
    }

    private val webViewClient = object : WebViewClient() {
        // Returning true stops the WebView from navigating, so every clicked link opens through
        // UrlOpener and the description stays in place.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            UrlOpener.openUrl(activity!!, url)
            return true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, rootViewLayoutId, container, false
    ).apply {
        (this as DatabindingRecyclerLayoutBinding).let {
            it.setViewModel(this@BookingMenuDishDetailFragment.viewModel)
            it.lifecycleOwner = this@BookingMenuDishDetailFragment
            binding = it
            rootView = binding.root
            initView()
        }
    }.root

    override fun initView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@BookingMenuDishDetailFragment.context)
        }
        setupSwipeRefreshLayout(binding.swipeRefresh, false, false)
    }

    override fun getRootViewLayoutId(): Int = R.layout.databinding_recycler_layout

    override fun loadData() {
        // A new adapter is created on every load. Observers get it empty at this assignment, and
        // the notify at the end refreshes them once the items are added.
        detailLiveData.value = MultiTypeAdapter()
        arguments?.let { args ->
            detailLiveData.value?.apply {
                // When the description is missing or empty, a 20 spacer takes the top slot instead
                // of the web description item.
                if (args.getString("menuDesc").isNullOrEmpty()) {
                    addItem(SpaceItem(20, true) as NorviTixRecyclerViewItem<*>)
                } else {
                    addItem(WebDescriptionItem(args.getString("menuDesc"), getString(R.string.booking_menu_menu_details), webViewClient) as NorviTixRecyclerViewItem<*>)
                }
                // Dish photos; the index counts only non-null entries
                var index = 0
                // Null entries are skipped without using an index. For example, photos [a, null,
                // b] get the indices 0 and 1.
                args.getParcelableArrayList<DishPhotoModel>("menuDishPhotos")?.forEach { photo ->
                    photo?.let {
                        addItem(VoucherDishPhotoItem(photo, index, enlargeClickListener) as NorviTixRecyclerViewItem<*>)
                        index++
                    }
                }
                //Bottom margin
                if (args.getInt("bottom_margin", 0) > 0) {
                    addItem(SpaceItem(args.getInt("bottom_margin"), true) as NorviTixRecyclerViewItem<*>)
                }
            }
        }
        detailLiveData.value?.notifyDataSetChanged()
    }
}
