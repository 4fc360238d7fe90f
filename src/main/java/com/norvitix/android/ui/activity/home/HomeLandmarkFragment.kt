/*
 * Shows a horizontal list of feature landmarks for one home-page point of interest and opens
 * screens when the view model asks. onCreate creates HomeLandmarkViewModel, gives it the region
 * and observes its navigation events. Each event becomes an Intent to the given activity class
 * with optional extras. onCreateView binds the view model to the layout, and bindPoi starts a load
 * from the point's query.
 */
package com.norvitix.android.ui.activity.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.network.models.HomePagePoiModelRoot
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.home.viewmodel.HomeLandmarkViewModel
import kotlin.Triple
import kotlin.reflect.KClass
import unnamed.HomeHorizontalListBinding

class HomeLandmarkFragment : NorviTixSuperFragment() {
    companion object {
        /**
         * Stores the point under "HOME_QUICK_ACTION" and the position under "HOME_ACTION_TYPE" in
         * the fragment arguments.
         */
        @JvmStatic
        fun newInstance(
            needToRetrieveDataFromServer: HomePagePoiModelRoot.HomePagePoiModel,
            position: Int
        ): HomeLandmarkFragment {
            val fragment = HomeLandmarkFragment()
            val bundle = Bundle()
            bundle.putParcelable("HOME_QUICK_ACTION", needToRetrieveDataFromServer)
            bundle.putInt("HOME_ACTION_TYPE", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onCreate only when an activity is attached. onCreateView and bindPoi read it, so
     * they need that to have happened.
     */
    lateinit var viewModel: HomeLandmarkViewModel
    lateinit var binding: HomeHorizontalListBinding

    override fun getRootViewLayoutId() = R.layout.fragment_home_horizontal_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { activity ->
            val viewModel = ViewModelProvider(
                this
            ).get(HomeLandmarkViewModel::class.java)
            viewModel.regionId = this.mRegionID
            // Observed with the fragment as owner, so events arrive only while the fragment is at
            // least started.
            viewModel.navigationEventSource.observe(this) {
                openTarget(it)
            }
            this.viewModel = viewModel
        }
    }

    /**
     * The second element is the activity class to start and the third holds optional extras. A
     * null bundle starts the activity with no extras.
     */
    private fun openTarget(it: Triple<Int,KClass<*>, Bundle?>) {
        val intent = Intent(activity, it.second.java)
        it.third?.let { bundle ->
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    override fun loadData() {
    }

    override fun initView() {
        // Runs on every view creation, so the list starts hidden each time.
        binding.lists.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: HomeHorizontalListBinding = DataBindingUtil.inflate(
            inflater,
            getRootViewLayoutId(),
            container,
            false
        )
        binding.setViewModel(viewModel)
        // The owner is the fragment itself, not viewLifecycleOwner, so binding observation follows
        // the fragment's lifecycle.
        binding.lifecycleOwner = this
        this.binding = binding
        rootView = binding.root
        initView()
        return binding.root
    }

    /**
     * A load starts only when both poi and its query are non-null; otherwise nothing changes.
     */
    fun bindPoi(poi: HomePagePoiModelRoot.HomePagePoiModel?, regionId: String) {
        poi?.query?.let { query ->
            viewModel.loadFeatureLandmarks(query)
        }
    }
}
