package com.norvitix.android.ui.activity.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.TravelCountryModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.home.viewmodel.TravelViewModel
import unnamed.FragmentTravelLayoutBinding

/**
 * The travel list that TravelActivity hosts (written from its pieces: TravelViewModel builds the
 * header and country rows with the listeners set here, fragment_travel_layout binds the list).
 * A country banner (tag TravelCountryModel) picks its first region, a region chip (tag
 * CountryModel) its own; the region is saved as the app's region and the activity returns
 * RESULT_OK, on which HomeActivity (request 2345) resets and restarts, as after RegionPickerFragment.
 */
class TravelFragment : NorviTixSuperFragment() {

    private lateinit var viewModel: TravelViewModel
    private lateinit var binding: FragmentTravelLayoutBinding

    override fun getRootViewLayoutId() = R.layout.fragment_travel_layout

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        viewModel = ViewModelProvider(this)[TravelViewModel::class.java]
        binding = FragmentTravelLayoutBinding.inflate(inflater, container, attachToRoot)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewModel.primaryClickListener = View.OnClickListener { v ->
            (v.tag as? TravelCountryModel)?.regions?.firstOrNull()?.let { selectRegion(it.regionId) }
        }
        viewModel.secondaryClickListener = View.OnClickListener { v ->
            (v.tag as? CountryModel)?.let { selectRegion(it.regionId) }
        }
    }

    override fun loadData() {
        viewModel.fetchCountries(requireContext())
    }

    private fun selectRegion(regionId: Int) {
        val activity = activity ?: return
        val settings = NorviTixApplication.getInstance().getSettingManager()
        settings.setRegionId(regionId)
        settings.setCountryId(RegionManager.getInstance(activity).getCountryIdByRegion(regionId))
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
