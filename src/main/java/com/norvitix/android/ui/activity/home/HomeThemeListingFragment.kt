/*
 * Hosts one themed section of the home page and loads its list through a view model chosen by
 * section type. setPoiModel stores the section model, type and source tag, and calls loadData at
 * once only when the view already exists. loadData picks the article or the feature view model,
 * attaches callbacks for the adapter, loading and empty states, binds the model and starts loading
 * with the section query. The view model and the three callbacks are kept in fields so
 * removeViewModelCallbacks can detach them before a rebind and in onDestroy.
 */
package com.norvitix.android.ui.activity.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.network.models.HomePagePoiModelRoot
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.home.viewmodel.HomeArticleChartViewModel
import com.norvitix.android.ui.activity.home.viewmodel.HomeFeatureChartViewModel
import com.norvitix.android.ui.activity.home.viewmodel.HomeThemeListingFragmentBaseViewModel
import unnamed.MultiTypeAdapter
import unnamed.FragmentHomeThemeListingBinding

class HomeThemeListingFragment : NorviTixSuperFragment() {

    /**
     * Null until setPoiModel; loadData then falls back to an empty query and title.
     */
    private var pageModel: HomePagePoiModelRoot.HomePagePoiModel? = null

    /**
     * Compared against HomeAdapter.IndexSectionTypeEnum ordinals. Magazine selects the article
     * model, and any other value selects the feature model.
     */
    private var sectionType: Int = 0

    private var sourceTag: String? = null

    private var binding: FragmentHomeThemeListingBinding? = null

    private var isViewReady = false

    /**
     * Kept with the callbacks below so that exactly these instances can later be removed from this
     * same model.
     */
    private var boundViewModel: HomeThemeListingFragmentBaseViewModel? = null

    private var exceptionCallback: Observable.OnPropertyChangedCallback? = null

    private var loadingCallback: Observable.OnPropertyChangedCallback? = null

    private var emptyCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeThemeListingBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        rootView = binding?.root

        initView()
        return binding?.root
    }

    override fun initView() {

    }

    override fun loadData() {
        // A missing model or field becomes an empty string instead of null.
        val query = pageModel?.query ?: ""
        val title = pageModel?.title ?: ""

        binding?.let { binding ->
            val viewModel: HomeThemeListingFragmentBaseViewModel = when (sectionType) {
                // ViewModelProvider(this) returns the same instance for each class on repeated
                // calls, so callbacks from an earlier call must be removed first, or each change
                // would fire them twice.
                HomeAdapter.IndexSectionTypeEnum.Magazine.ordinal -> ViewModelProvider(this)[HomeArticleChartViewModel::class.java]
                else -> ViewModelProvider(this)[HomeFeatureChartViewModel::class.java]
            }
            viewModel.let {
                // Also detaches from the other model class when sectionType has changed since the
                // last load.
                removeViewModelCallbacks()
                boundViewModel = it
                it.pageTitle = title
                it.url = pageModel?.url
                it.exceptionField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                        if (isActive) {
                            // Although named exceptionField, this field carries the list adapter.
                            // Only a MultiTypeAdapter value replaces the RecyclerView's adapter;
                            // any other value is ignored.
                            val adapter = (sender as? ObservableField<*>)?.get() as? MultiTypeAdapter
                            adapter?.let {
                                this@HomeThemeListingFragment.binding?.recyclerView?.adapter = it
                            }
                        }
                    }
                }.also { cb -> exceptionCallback = cb })
                it.loading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, p1: Int) {
                        if (isActive) {
                            (sender as? ObservableBoolean)?.get()?.let {
                                // true shows the loading view and false hides it with GONE.
                                showLoadingView(if (it) View.VISIBLE else View.GONE)
                            }
                        }
                    }
                }.also { cb -> loadingCallback = cb })
                it.empty.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, p1: Int) {
                        if (isActive) {
                            (sender as? ObservableBoolean)?.get()?.let {
                                // Only emptiness is reported to the parent, as this section type
                                // with false; when empty becomes false, nothing happens.
                                if (it) {
                                    broadCastToParentView(sectionType, false)
                                }
                            }
                        }
                    }
                }.also { cb -> emptyCallback = cb })
                it.sourceTag = sourceTag
                // Assigned before the call below, which reaches the model through binding; if
                // binding is null, no load starts.
                binding.viewModel = it
            }
        }
        binding?.viewModel?.loadData(query)
    }

    fun setPoiModel(poiModel: HomePagePoiModelRoot.HomePagePoiModel, sectionType: Int, sourceTag: String? = null) {
        pageModel = poiModel
        this.sectionType = sectionType
        this.sourceTag = sourceTag
        // Before onViewCreated, the values are only stored.
        if (isViewReady) {
            loadData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewReady = true
    }

    /**
     * Callbacks are removed when the fragment is destroyed, not when its view is destroyed.
     */
    override fun onDestroy() {
        removeViewModelCallbacks()
        super.onDestroy()
    }

    private fun removeViewModelCallbacks() {
        boundViewModel?.let { vm ->
            exceptionCallback?.let { vm.exceptionField.removeOnPropertyChangedCallback(it) }
            loadingCallback?.let { vm.loading.removeOnPropertyChangedCallback(it) }
            emptyCallback?.let { vm.empty.removeOnPropertyChangedCallback(it) }
        }
        // The fields are cleared even when there is no bound model, so a second call removes
        // nothing.
        exceptionCallback = null
        loadingCallback = null
        emptyCallback = null
        boundViewModel = null
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_home_theme_listing
    }
}
