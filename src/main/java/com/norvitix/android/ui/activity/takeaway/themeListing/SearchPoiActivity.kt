/*
 * Sets up the POI search screen around an activity-scoped SearchPoiViewModel. The bound layout
 * feeds the keyword, and each keyword change reruns the search with the region and the intent's
 * extras. SearchPoiFragment gets the same extras and shows results from that same ViewModel.
 */
package com.norvitix.android.ui.activity.takeaway.themeListing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.SearchPoiViewModel
import unnamed.ActivitySearchPoiBinding

class SearchPoiActivity : NorviTixSuperActivity() {

    companion object {
        const val EXTRA_TAKE_WAY = "EXTRA_TAKE_WAY"
        const val EXTRA_GEO = "EXTRA_GEO"
        const val EXTRA_ITEM_MODEL = "EXTRA_ITEM_MODEL"
        const val EXTRA_GROUP_BY_CHAIN = "EXTRA_GROUP_BY_CHAIN"
    }
    private val viewModel: SearchPoiViewModel by lazy { ViewModelProvider(this).get(SearchPoiViewModel::class.java) }
    private var binding: ActivitySearchPoiBinding? = null


    override fun initView(savedInstanceState: Bundle?) {
        // Inflated against rootView only for its layout parameters, since attach is false;
        // setContentView below makes it the content.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.activity_search_poi,
            rootView as? ViewGroup,
            false
        )
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        // Every keyword change triggers a new search
        viewModel?.keyword?.observe(this, Observer {
            // Missing extras default to a null geo and false for chain grouping and takeaway.
            // LiveData also delivers an already-set keyword when the observer registers, so a
            // search can run at once.
            viewModel?.search(mRegionID, intent.getStringExtra(EXTRA_GEO), intent.getBooleanExtra(EXTRA_GROUP_BY_CHAIN, false), intent.getBooleanExtra(EXTRA_TAKE_WAY, false))
        })
        setContentView(binding?.root)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, SearchPoiFragment.newInstance(intent.extras))
            .commitAllowingStateLoss()
        binding?.searchInput?.requestFocus()
    }
}
