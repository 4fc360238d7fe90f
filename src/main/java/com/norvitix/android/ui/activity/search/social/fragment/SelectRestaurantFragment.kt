/*
 * Lets the user pick a restaurant from search suggestions and sends the pick to a next step chosen
 * by the fragment's ARG_TYPE argument. onCreateView inflates the data-bound layout and runs
 * initView, which focuses the search field, wires the list and installs the listeners. Suggestions
 * and the selected tip come from SelectRestaurantViewModel as flows, each debounced by
 * DEBOUNCE_MS. A selected tip is copied into a RestaurantModel, which then opens the photo upload,
 * review editor or meal invitation screen, or is returned to the calling activity. An OK result
 * from photo upload comes back through resultLauncher and closes the host activity.
 */
package com.norvitix.android.ui.activity.search.social.fragment

import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvitix.android.R
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot
import com.norvitix.android.ui.activity.invite.MealInvitationActivity
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.norvitix.android.ui.activity.search.social.viewmodel.SelectRestaurantViewModel
import com.norvitix.android.ui.activity.sr2.reviews.editor.CreateReviewActivity
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

import unnamed.ClassResolver
import unnamed.FragmentSelectRestaurantBinding
import unnamed.KeyboardVisibilityListener
import unnamed.KeyboardVisibilityHelper
import unnamed.SelectRestaurantAdapter
import unnamed.toPoiModel

/**
 * Hilt injects through the generated base class, which is what lets the viewModels() delegate
 * below supply an injected view model.
 */
@AndroidEntryPoint
class SelectRestaurantFragment : Hilt_SelectRestaurantFragment() {

    // ── Lifecycle ────────────────────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set before initView, because initView and every listener it installs
        // read this lateinit field. Setting lifecycleOwner lets the layout's data bindings follow
        // the view lifecycle.
        binding = FragmentSelectRestaurantBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SelectRestaurantFragment.viewModel
        }
        // rootView is inherited, so the base class also holds the inflated root.
        rootView = binding.root
        initView()
        return binding.root
    }

    // ── initView ─────────────────────────────────────────────────────────────

    override fun initView() {
        // Runs in this order, after binding and view model exist: focus and keyboard first, then
        // refresh styling, the list and finally the listeners.
        focusSearchInput()
        configureSwipeRefresh()
        setupRecyclerView()
        setupListeners()
    }

    private fun focusSearchInput() {
        binding.searchEditText.isFocusable = true
        binding.searchEditText.isFocusableInTouchMode = true
        binding.searchEditText.requestFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 asks the input method to open the keyboard for the field that just took focus.
        imm.showSoftInput(binding.searchEditText, 0)
    }

    private fun configureSwipeRefresh() {
        setupSwipeRefreshLayout(binding.swipeRefresh, false, false)
    }

    private fun setupRecyclerView() {
        // With no item animator, each new suggestion list replaces the old one without change
        // animations, which would otherwise overlap the jump to the top.
        binding.recyclerView.itemAnimator = null
        val adapter = SelectRestaurantAdapter()
        binding.recyclerView.adapter = adapter

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The scroll-to-top button is visible while the list is dragged or settling and
                // hidden as soon as it is idle.
                val showButton = newState != RecyclerView.SCROLL_STATE_IDLE
                binding.scrollToTopButton.visibility = if (showButton) View.VISIBLE else View.GONE
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // With a 300 ms debounce, several suggestion updates in quick succession
                    // produce one submit of the last list. collectLatest cancels a pending delay
                    // when a newer list arrives. A null list becomes empty, which clears the
                    // adapter.
                    viewModel.suggestions
                        .debounce(DEBOUNCE_MS)
                        .collectLatest { items ->
                            adapter.submitList(items ?: emptyList())
                            // The 100 ms pause gives the submitted list time to reach the
                            // RecyclerView before it scrolls to position 0 with offset 0, so new
                            // results start at the top.
                            delay(100)
                            val lm = binding.recyclerView.layoutManager as? LinearLayoutManager
                            lm?.scrollToPositionWithOffset(0, 0)
                        }
                }
                binding.recyclerView.addOnScrollListener(scrollListener)
            }
        }

        // This scope is cancelled when the fragment's view is destroyed. awaitCancellation
        // suspends until then, and the finally block detaches the scroll listener at that moment.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                awaitCancellation()
            } finally {
                binding.recyclerView.removeOnScrollListener(scrollListener)
            }
        }
    }

    private fun setupListeners() {
        // Both the keyboard callback and the keyword observer share this flag. The clear button
        // shows only when the keyboard is up and the keyword is not blank.
        var isKeyboardVisible = false
        // Without an attached activity, none of the listeners below are installed.
        val localActivity = activity ?: return

        // Track whether the soft keyboard is shown
        KeyboardVisibilityHelper.register(localActivity, object : KeyboardVisibilityListener {
            override fun onVisibilityChanged(context: KeyboardVisibilityHelper.KeyboardState) {
                // Example: keyboard shown with keyword "pizza" makes the clear button visible;
                // when the keyboard hides, the button goes away whatever the text.
                isKeyboardVisible = context.isVisible()
                val text = viewModel.keyword.value
                binding.clearButton.visibility =
                    if (isKeyboardVisible && !text.isNullOrBlank()) View.VISIBLE else View.GONE
            }
        }, true)

        binding.closeButton.setOnClickListener { onCloseClicked(it) }

        binding.searchEditText.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus -> onFocusChanged(view, hasFocus) }

        // Returning true for the Enter key (IME_NULL) and the search action consumes them, so no
        // default editor action follows. Other actions return false.
        binding.searchEditText.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH)
        })

        binding.clearButton.setOnClickListener { onClearClicked(it) }

        // Re-checks the clear button on each keyword change, using the last keyboard state the
        // helper reported.
        viewModel.keyword.observe(viewLifecycleOwner) { keyword ->
            binding.clearButton.visibility =
                if (isKeyboardVisible && keyword!!.isNotBlank()) View.VISIBLE else View.GONE
        }

        lifecycleScope.launch {
            // These collectors run only while the fragment is at least STARTED and restart on
            // every start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.loading.collectLatest { isLoading ->
                        binding.swipeRefresh.isRefreshing = isLoading
                    }
                }
                launch {
                    // When two tips arrive within 300 ms, only the second is handled, so rapid
                    // taps lead to a single navigation.
                    viewModel.selectedTip
                        .debounce(DEBOUNCE_MS)
                        .collectLatest { tip ->
                            handleSelectedTip(tip)
                        }
                }
            }
        }
    }

    private fun onCloseClicked(v: View) {
        activity?.finish()
    }

    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        // The focus hint is shown only while the search field has no focus.
        binding.focusHint.visibility = if (hasFocus) View.GONE else View.VISIBLE
    }

    private fun onClearClicked(v: View) {
        binding.searchEditText.setText("")
    }

    // ── handleSelectedTip ────────────────────────────────────────────────────

    private fun handleSelectedTip(tip: QuickSearchTipModel?) {
        // A null tip, such as an empty initial value, triggers no navigation.
        if (tip == null) return
        // Every destination below receives this same RestaurantModel, built from the tip's id,
        // type, search key, name, address and virtual-POI flag.
        val restaurantModel = RestaurantTipsWithKeywordModelRoot.RestaurantModel().apply {
            id = tip.id
            type = tip.type
            searchKey = tip.searchKey
            name = tip.name
            address = tip.address
            setIsVirtualPoi(tip.isVirtualPoi)
        }

        // Missing arguments or an unrecognised type both fall through to the review editor.
        val type = arguments?.getString(ARG_TYPE)
        when (type) {
            TYPE_UPLOAD_PHOTO -> launchUploadPhoto(restaurantModel)
            TYPE_SELECT_POI -> returnSelectedPoi(restaurantModel)
            TYPE_INVITE -> launchMealInvitation(restaurantModel)
            else -> launchCreateReview(restaurantModel)
        }
    }

    private fun launchMealInvitation(restaurantModel: RestaurantTipsWithKeywordModelRoot.RestaurantModel) {
        val localActivity = activity ?: return
        val intent = android.content.Intent(localActivity, MealInvitationActivity::class.java)
        val bundle = Bundle()
        // The invitation screen gets a one-element list under "pois", converted by toPoiModel.
        val pois = arrayListOf(toPoiModel(restaurantModel))
        bundle.putParcelableArrayList("pois", pois)
        bundle.putBoolean("isSR2", false)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun returnSelectedPoi(restaurantModel: RestaurantTipsWithKeywordModelRoot.RestaurantModel) {
        val localActivity = activity
        // A result is set only if the activity is still attached; the finish call runs either way.
        if (localActivity != null) {
            val resultIntent = android.content.Intent()
            // The cast selects the Parcelable overload of putExtra.
            resultIntent.putExtra("poiModel", restaurantModel as android.os.Parcelable)
            localActivity.setResult(Activity.RESULT_OK, resultIntent)
        }
        activity?.finish()
    }

    private fun launchUploadPhoto(restaurantModel: RestaurantTipsWithKeywordModelRoot.RestaurantModel) {
        val localActivity = activity ?: return
        val intent = android.content.Intent(localActivity, UploadPhotoListActivity::class.java)
        // The extra key is a static field looked up reflectively
        intent.putExtra((ClassResolver.resolve(ImageFormat.getBitsPerPixel(0) + 13, ViewConfiguration.getScrollBarSize() shr 8, (13489 - ExpandableListView.getPackedPositionGroup(0L)).toChar()) as Class<*>).getField("StreamingContent").get(null) as String, restaurantModel as android.os.Parcelable)
        // GASource is forwarded unchanged and is null when the argument is absent.
        intent.putExtra("GASource", arguments?.getString("GASource"))
        intent.putExtra("no_exit", true)
        // Starting through resultLauncher, not startActivity, lets an OK result from the upload
        // screen close this flow as well.
        resultLauncher.launch(intent)
    }

    private fun launchCreateReview(restaurantModel: RestaurantTipsWithKeywordModelRoot.RestaurantModel) {
        val localActivity = activity ?: return
        // The review editor is started without a result callback, so this activity stays open
        // underneath it.
        val intent = android.content.Intent(localActivity, CreateReviewActivity::class.java)
        // The entrance type is the source CreateReviewFragment tracks (its "Sr:" field).
        intent.putExtra(CreateReviewActivity.EXTRA_ENTRANCE_TYPE, arguments?.getString("GASource"))
        intent.putExtra("GASource", arguments?.getString("GASource"))
        // Only the sign of each of these two values is used, as input to the reflective key lookup
        // below.
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The extra key is a static field looked up reflectively
        intent.putExtra((ClassResolver.resolve((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 13, 1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1), (13489 - TextUtils.getCapsMode("", 0, 0)).toChar()) as Class<*>).getField("StreamingContent").get(null) as String, restaurantModel as android.os.Parcelable)
        startActivity(intent)
    }

    // ── loadData ─────────────────────────────────────────────────────────────

    override fun loadData() {
        // An optional "placeholder" argument replaces the layout's hint. Without it the hint is
        // left as it is.
        arguments?.getString("placeholder")?.let { binding.searchEditText.hint = it }
    }

    // ── Root view layout ─────────────────────────────────────────────────────

    override fun getRootViewLayoutId(): Int = R.layout.fragment_select_restaurant

    // ── ActivityResultLauncher ───────────────────────────────────────────────

    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Registered as a property initializer, so it exists before the fragment is created,
            // as the Activity Result API requires. On RESULT_OK, OK is passed on to this
            // activity's caller with no data and the activity closes. Any other result leaves the
            // user here.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    // ── ViewModel / binding ──────────────────────────────────────────────────

    private val viewModel: SelectRestaurantViewModel by viewModels()

    /**
     * Reading this before onCreateView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSelectRestaurantBinding

    // ── Companion ────────────────────────────────────────────────────────────

    companion object {
        /**
         * handleSelectedTip compares these values with the ARG_TYPE argument. This one is private,
         * so outside code can select only the other named types or the review default.
         */
        private const val TYPE_UPLOAD_PHOTO = "uploadPhoto"
        const val TYPE_SELECT_POI = "selectPoi"
        const val TYPE_INVITE = "invite"
        const val ARG_TYPE = "EXTRA_TYPE"
        /**
         * Applied to both the suggestion flow and the selected-tip flow.
         */
        const val DEBOUNCE_MS = 300L

        @JvmStatic
        fun newInstance(regionId: Int, type: String): SelectRestaurantFragment {
            val fragment = SelectRestaurantFragment()
            val args = Bundle()
            // Only the routing type and regionId are stored. "GASource" and "placeholder", read
            // elsewhere in this class, must be added to the arguments by other code.
            args.putString(ARG_TYPE, type)
            args.putInt("regionId", regionId)
            fragment.arguments = args
            return fragment
        }
    }
}
