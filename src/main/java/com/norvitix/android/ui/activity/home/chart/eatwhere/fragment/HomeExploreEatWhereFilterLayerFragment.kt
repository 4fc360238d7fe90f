/*
 * Shows a filter panel as a dialog positioned just below a pager and keeps its filter selection in
 * step with a parent screen's view model. The static show builds the arguments, attaches the
 * callbacks and adds the fragment under one tag, which dismiss, applyFilters and isShowing use to
 * find it again. The layer's own view model is seeded from the passed search keys, or else from
 * the parent's keys. Apply, reset and dismiss each copy the selection back into the parent. The
 * wasCancelled flag decides whether onDismiss first discards the layer's edits.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.home.chart.eatwhere.data.model.HomeExploreEatWhereFilterLayerViewModel
import com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel.HomeExploreEatWhereViewModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.EatWhereFilterLayerBinding
import unnamed.FilterLayerAdapter
import unnamed.DateTextFormatter
import unnamed.DateTextUtils
import unnamed.CommonUtils
import unnamed.hasSearchKey
import unnamed.putSearchKey
import unnamed.searchKeyName

@AndroidEntryPoint
class HomeExploreEatWhereFilterLayerFragment : Hilt_HomeExploreEatWhereFilterLayerFragment() {

	companion object {
		const val KEY_IS_FROM_QUICK_SEARCH = "EXTRA_IS_FROM_QUICK_SEARCH"
		const val KEY_LOCATION_META = "EXTRA_LOCATION_META"
		const val KEY_CUISINE_META = "EXTRA_CUISINE_META"
		const val KEY_DISH_META = "EXTRA_DISH_META"
		/**
		 * Every static helper looks up the fragment by this one tag, so findFragmentByTag returns
		 * only one layer at a time.
		 */
		private const val TAG_FILTER_LAYER = "javaClass"

		@JvmStatic
		fun show(
			fragmentManager: FragmentManager,
			searchKeys: List<SearchKeyInfo>? = null,
			filterBarData: ArrayList<FilterBarOptionModel>,
			hideAndSelectedSearchOptions: ArrayList<HideAndSelectedSearchOptionModel>?,
			locationMeta: Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>?,
			cuisineMeta: List<SearchCuisineOrDishMetaDataModel>?,
			dishMeta: List<SearchCuisineOrDishMetaDataModel>?,
			adapterPosition: Int,
			optionType: String,
			rootViewHeight: Int,
			viewPagerHeight: Int,
			isFromQuickSearch: Boolean = false,
			viewPagerProvider: (() -> ViewPager2)? = null,
			applyListener: ((List<SearchKeyInfo>) -> Unit)? = null,
			dismissListener: ((List<SearchKeyInfo>) -> Unit)? = null,
			onDismissAction: (() -> Unit)? = null,
		) {
			// Only data that can be put in a Bundle goes here. "EXTRA_POS_Y" holds
			// viewPagerHeight, which onStart reads back as the window's vertical offset.
			val args = Bundle().apply {
				putBoolean(KEY_IS_FROM_QUICK_SEARCH, isFromQuickSearch)
				putInt("EXTRA_ROOT_VIEW_HEIGHT", rootViewHeight)
				putInt("EXTRA_POS_Y", viewPagerHeight)
				putString("EXTRA_OPTION_TYPE", optionType)
				putParcelableArrayList("EXTRA_FILTER_MODEL", filterBarData)
				putParcelableArrayList("EXTRA_HIDE_OPTIONS_MODEL", hideAndSelectedSearchOptions)
				if (locationMeta != null) {
					putSerializable(KEY_LOCATION_META, HashMap(locationMeta))
				}
				if (cuisineMeta != null) {
					putParcelableArrayList(KEY_CUISINE_META, ArrayList(cuisineMeta))
				}
				if (dishMeta != null) {
					putParcelableArrayList(KEY_DISH_META, ArrayList(dishMeta))
				}
				if (searchKeys != null) {
					putParcelableArrayList("searchKey", ArrayList(searchKeys))
				}
				putInt("EXTRA_COUNT", adapterPosition)
			}
			// The callbacks are held only in fields, not in the arguments. A fragment that the
			// system recreates from its arguments therefore has all of them null.
			HomeExploreEatWhereFilterLayerFragment().apply {
				this.arguments = args
				this.viewPagerProvider = viewPagerProvider
				this.onDismissCallback = onDismissAction
				this.applyCallback = applyListener
				this.dismissCallback = dismissListener
			}.also { fragment ->
				fragmentManager.beginTransaction()
					.add(fragment, TAG_FILTER_LAYER)
					.commitAllowingStateLoss()
			}
		}

		@JvmStatic
		fun dismiss(
			fragmentManager: FragmentManager,
			clearOnDismiss: Boolean = false,
			wasCancelled: Boolean = true
		) {
			(fragmentManager.findFragmentByTag(TAG_FILTER_LAYER) as? HomeExploreEatWhereFilterLayerFragment)?.apply {
				// With the dismiss action cleared, onDismiss skips onDismissCallback but still
				// runs the rest of its sync.
				if (clearOnDismiss) {
					onDismissCallback = null
				}
				// The default of true makes onDismiss reset the layer's selection to the parent's
				// keys before syncing.
				this.wasCancelled = wasCancelled
				dismissAllowingStateLoss()
			}
		}

		/**
		 * Runs the apply button's click listener as if the user tapped it. It does nothing when no
		 * layer is found or its view is not yet created.
		 */
		@JvmStatic
		fun applyFilters(fragmentManager: FragmentManager) {
			(fragmentManager.findFragmentByTag(TAG_FILTER_LAYER) as? HomeExploreEatWhereFilterLayerFragment)?.binding?.applyButton?.callOnClick()
		}

		@JvmStatic
		fun isShowing(fragmentManager: FragmentManager): Boolean {
			// The add in show is committed asynchronously, so this can return false until that
			// transaction has executed.
			return fragmentManager.findFragmentByTag(TAG_FILTER_LAYER) is HomeExploreEatWhereFilterLayerFragment
		}
	}

	@Inject
	lateinit var searchCountRepositoryFactory: SearchCountRepositoryFactory
	/**
	 * This is nullable, but the filterViewModel factory asserts it with !!, so building that view
	 * model throws if it is null.
	 */
	private val app: NorviTixApplication? = NorviTixApplication.dispatch(emptyArray<Any>(),-2146534999,2146535001,(System.currentTimeMillis().toInt())) as NorviTixApplication?
	internal val parentViewModel: HomeExploreEatWhereViewModel? by lazy {
		// requireParentFragment throws when the layer is not nested in a fragment, so the error is
		// caught and every use of parentViewModel stays null-safe.
		try {
			ViewModelProvider(requireParentFragment()).get(HomeExploreEatWhereViewModel::class.java)
		} catch (e: Exception) {
			null
		}
	}
	private var viewPagerProvider: (() -> ViewPager2)? = null
	private var onDismissCallback: (() -> Unit)? = null
	private var applyCallback: ((List<SearchKeyInfo>) -> Unit)? = null
	private var dismissCallback: ((List<SearchKeyInfo>) -> Unit)? = null
	private var wasCancelled: Boolean = false
	internal var binding: EatWhereFilterLayerBinding? = null

	/**
	 * The view model is scoped to this fragment. Its factory runs only on first access, so the
	 * search keys are read once.
	 */
	internal val filterViewModel: HomeExploreEatWhereFilterLayerViewModel by viewModels(
		ownerProducer = { this },
		factoryProducer = {
			val searchKeyFromArgs = arguments?.getParcelableArrayList<SearchKeyInfo>("searchKey")
			val effectiveSearchKey = searchKeyFromArgs?.also {
				// A "regionId" key taken from mRegionId is added only when the passed keys lack
				// one. Parent or empty keys are used unchanged.
				if (!it.hasSearchKey("regionId")) {
					it.putSearchKey("regionId", mRegionId.toString(), true, "")
				}
			} ?: parentViewModel?.getSearchKeys() ?: emptyList()

			HomeExploreEatWhereFilterLayerViewModel.provideFactory(
				app!!,
				effectiveSearchKey,
				searchCountRepositoryFactory.repositoryAt(5),
				this,
				arguments
			)
		}
	)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The style must be set here, before the dialog is created in onCreateDialog, to take
		// effect.
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Sr1FilterLayerDialog)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = EatWhereFilterLayerBinding.inflate(inflater, container, false)
		// Lets data-binding expressions in the layout observe LiveData for as long as the view
		// exists.
		binding?.lifecycleOwner = viewLifecycleOwner
		setupLayout()
		return binding?.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Restores pager swiping, which setupLayout turns off while the layer is shown.
		setPagerEnabled(true)
	}

	private fun setPagerEnabled(enabled: Boolean) {
		viewPagerProvider?.invoke()?.isUserInputEnabled = enabled
	}

	private fun setupLayout() {
		val ctx = context ?: return
		// The content's max height is 55% of the summed nav bar, action bar and status bar sizes.
		// For example, 60 + 150 + 90 = 300 px gives a cap of 165 px.
		val screenHeight = (DateTextFormatter.getNavigationBarOffset(ctx) +
			DateTextUtils.getActionBarHeight(ctx) +
			DateTextUtils.getStatusBarHeight(ctx)) * 0.55

		(binding?.contentContainer?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
			matchConstraintMaxHeight = screenHeight.toInt()
			binding?.contentContainer?.requestLayout()
		}

		// In quick search the card is drawn flat, with 16dp corners and no dimmed backdrop.
		if (arguments?.getBoolean(KEY_IS_FROM_QUICK_SEARCH) == true) {
			binding?.cardView?.setCardElevation(0f)
			binding?.cardView?.radius =
				TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP,
					16f,
					binding?.root?.resources?.displayMetrics
				)
			binding?.backgroundView?.setBackgroundColor(Color.TRANSPARENT)
		}

		setPagerEnabled(false)
		setupRecyclerView()
		bindClicks()
	}

	private fun setupRecyclerView() {
		if (context == null) return

		// With no item animator, sections that are swapped on each state update appear without
		// change animations.
		binding?.recyclerView?.itemAnimator = null
		binding?.recyclerView?.adapter = FilterLayerAdapter()
		lifecycleScope.launch {
			// Collection starts at CREATED and runs in the fragment's scope rather than the
			// view's. A null state is skipped, so nothing is bound until the view model emits
			// content.
			repeatOnLifecycle(Lifecycle.State.CREATED) {
				filterViewModel.uiState.collect {
					// The rebuilt sections go to the adapter, and the parent's callbacks are set
					// (UiStateCollector); nothing is built yet while the state is null.
					UiStateCollector(this@HomeExploreEatWhereFilterLayerFragment).collect(it ?: return@collect)
					binding?.recyclerView?.smoothScrollToPosition(0)
				}
			}
		}
		binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				// A direction of 1 checks whether the list can still scroll down. The indicator
				// shows only while more content lies below.
				binding?.scrollIndicator?.visibility =
					if (recyclerView.canScrollVertically(1)) View.VISIBLE else View.GONE
			}
		})
	}

	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		// Back presses and cancels through the dialog mark the close as a cancel, so onDismiss
		// drops unapplied edits.
		wasCancelled = true
	}

	private fun bindClicks() {
		// Restores the view model's search keys and pushes the result to the parent at once,
		// without closing the layer.
		binding?.resetButton?.setOnClickListener {
			filterViewModel.restoreSearchKey()
			parentViewModel?.initSearchKeys(filterViewModel.selectedFilterSearchKey.value)
		}

		binding?.applyButton?.setOnClickListener {
			val selections = filterViewModel.selectedFilterSearchKey.value
			// For example, given selections of a sortBy key plus an option of type "109_109", the
			// parent receives only the "109_109" option.
			val hasSortByCategory = selections.any { it.type == "109_109" }
			// A selected "109_109" option replaces any "sortBy" key
			parentViewModel?.initSearchKeys(
				selections.filter {
					!(hasSortByCategory && it.searchKey.searchKeyName().equals("sortBy", ignoreCase = true))
				}
			)
			// The parent's keys are re-initialised first and then reset, and only after that does
			// applyCallback receive the parent's current keys.
			parentViewModel?.resetSearchKeys()
			applyCallback?.invoke(parentViewModel?.getSearchKeys() ?: emptyList())
			dismissAllowingStateLoss()
		}

		// A tap on the root, outside the card's content, counts as a cancel, just like a back
		// press.
		binding?.root?.setOnClickListener {
			wasCancelled = true
			dismissAllowingStateLoss()
		}

		// A state change can alter the list's length without firing onScrolled, so the indicator
		// is re-checked on every emission while the layer is started.
		lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				filterViewModel.uiState.collect {
					binding?.scrollIndicator?.visibility =
						if (binding?.recyclerView?.canScrollVertically(1) == true) View.VISIBLE else View.GONE
				}
			}
		}
	}

	override fun onStart() {
		super.onStart()
		val window = dialog?.window ?: return
		val params = window.attributes
		// Plain assignment replaces all existing window flags. Without focus, key and touch input
		// outside the window can reach what lies behind it.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
		// With top-start gravity, x and y are pixel offsets from the window's top-left corner.
		params.gravity = Gravity.START or Gravity.TOP
		params.width = WindowManager.LayoutParams.MATCH_PARENT

		val optionType = arguments?.getInt("EXTRA_POS_Y") ?: 0
		val rootViewHeight = arguments?.getInt("EXTRA_ROOT_VIEW_HEIGHT") ?: 0
		val marginBottom =
			TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				21f,
				resources.displayMetrics
			).toInt()

		if (arguments?.getBoolean(KEY_IS_FROM_QUICK_SEARCH) == true) {
			// When the root height is 0, screen height minus status bar height is used instead.
			// The same fallback appears in the other branch.
			val quickSearchHeight =
				if (rootViewHeight > 0) {
					rootViewHeight + DateTextUtils.getActionBarHeight(app)
				} else {
					val deviceHeight = CommonUtils.getScreenHeight(app)
					val statusBarHeight = DateTextUtils.getStatusBarHeight(app)
					deviceHeight - statusBarHeight
				}

			// For example, a root of 1800, an action bar of 150 and an offset of 400 give a height
			// of 1550 placed at y 400.
			params.height =
				quickSearchHeight - optionType
			params.x = 0
			params.y = optionType
		} else {

			val actionBarHeight = DateTextUtils.getActionBarHeight(app).toInt()
			val layoutHeight = if (rootViewHeight > 0) {
				rootViewHeight
			} else {
				val deviceHeight = CommonUtils.getScreenHeight(app)
				val statusBarHeight = DateTextUtils.getStatusBarHeight(app)
				deviceHeight - statusBarHeight
			}

			// For example, a root of 1800, an offset of 400, an action bar of 150 and a margin of
			// 63 (21dp at density 3) give a height of 1463 at y 187.
			params.height = layoutHeight - optionType +
				marginBottom
			params.x = 0
			params.y = optionType - actionBarHeight - marginBottom
		}

		window.attributes = params
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// The order matters here. The dismiss action runs first, then a cancel reverts the layer
		// to the parent's keys, then the selection is written back to the parent. Last,
		// dismissCallback receives the parent's resulting keys.
		onDismissCallback?.invoke()
		if (wasCancelled) {
			filterViewModel.updateSelectedFilterSearchKey(parentViewModel?.getSearchKeys() ?: emptyList())
		}
		parentViewModel?.initSearchKeys(filterViewModel.selectedFilterSearchKey.value)
		dismissCallback?.invoke(parentViewModel?.getSearchKeys() ?: emptyList())
	}
}
