/*
 * Shows search results from the SearchPoiViewModel owned by the host activity, so the keyword
 * typed there drives what is bound here. It mirrors the model's loading flag into the loading view
 * and turns each error code into a connection error whose retry reruns the search from the
 * arguments. It also installs two click listeners on the model, and both read a
 * QuickSearchTipModel from the clicked view's tag. Chain entries are returned to the caller, and
 * other entries open the order screen for the POI id after the '='.
 */
package com.norvitix.android.ui.activity.takeaway.themeListing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.norvitix.android.ui.activity.takeaway.themeListing.SearchPoiActivity.Companion.EXTRA_GEO
import com.norvitix.android.ui.activity.takeaway.themeListing.SearchPoiActivity.Companion.EXTRA_GROUP_BY_CHAIN
import com.norvitix.android.ui.activity.takeaway.themeListing.SearchPoiActivity.Companion.EXTRA_ITEM_MODEL
import com.norvitix.android.ui.activity.takeaway.themeListing.SearchPoiActivity.Companion.EXTRA_TAKE_WAY
import com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.SearchPoiViewModel
import com.belritec.util.Log
import unnamed.FragmentSearchPoiBinding

class SearchPoiFragment : NorviTixSuperFragment() {
    companion object {
        fun newInstance(bundle: Bundle?): SearchPoiFragment {
            return SearchPoiFragment().apply {
                arguments = bundle
            }
        }
    }
    /**
     * Null if the fragment has no activity when this is first read; lazy keeps that null, and
     * every later use is then skipped.
     */
    private val viewModel: SearchPoiViewModel? by lazy { activity?.let { ViewModelProvider(it).get(SearchPoiViewModel::class.java) } }
    private var binding: FragmentSearchPoiBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel
        viewModel?.loading?.observe(viewLifecycleOwner, Observer<Boolean> { t -> showLoadingView(if (t) View.VISIBLE else View.GONE) })
        // Any earlier error view is removed first, so a null code simply clears it.
        viewModel?.errorCode?.observe(viewLifecycleOwner, Observer {
            removeConnectionError()
            if (it == null) return@Observer
            Log.w("Error Code: $it")
            showConnectionError(getString(R.string.empty_api_timeout_action),
                getString(R.string.empty_api_error_message, it),
                getString(R.string.alert_retry),
                View.OnClickListener error@{ _ ->
                    removeConnectionError()
                    // Uses the arguments, which carry the same extras as the activity intent; with
                    // no arguments, the two flags are passed as null.
                    viewModel?.search(
                        mRegionID,
                        arguments?.getString(EXTRA_GEO),
                        arguments?.getBoolean(EXTRA_GROUP_BY_CHAIN, false),
                        arguments?.getBoolean(EXTRA_TAKE_WAY, false)
                    )
                })
        })

        viewModel?.fallbackClickListener = View.OnClickListener { view ->
            val tipModel = (view.tag as? QuickSearchTipModel) ?: return@OnClickListener
            // Only this listener records the tapped tip in recent search history;
            // retryClickListener skips that step.
            viewModel?.recentSearchHistory?.add(context, tipModel)
            // Checked as a substring before any parsing, so any key containing chainId goes back
            // to the caller as RESULT_OK and never opens an order screen.
            if (tipModel.searchKey.contains("chainId")) {
                val valueIntent = Intent()
                valueIntent.putExtra(EXTRA_ITEM_MODEL, tipModel as Parcelable)
                activity?.setResult(Activity.RESULT_OK, valueIntent)
                activity?.finish()
            } else {
                // For example, poiId=123 splits into two pieces and gives 123; a key without '='
                // yields one piece, and the tap does nothing.
                val pieces = tipModel.searchKey.split("=")
                if (pieces.size > 1) {
                    val poiId = pieces[1]
                    viewModel?.openOrderActivity(
                        activity,
                        poiId,
                        mRegionID
                    )
                }
            }
        }

        viewModel?.retryClickListener = View.OnClickListener { view ->
            val tipModel = (view.tag as? QuickSearchTipModel) ?: return@OnClickListener
            if (tipModel.searchKey.contains("chainId")) {
                val valueIntent = Intent()
                valueIntent.putExtra(EXTRA_ITEM_MODEL, tipModel as Parcelable)
                activity?.setResult(Activity.RESULT_OK, valueIntent)
                activity?.finish()
            } else {
                val pieces = tipModel.searchKey.split("=")
                if (pieces.size > 1) {
                    val poiId = pieces[1]
                    viewModel?.openOrderActivity(
                        activity,
                        poiId,
                        mRegionID
                    )
                }
            }
        }
        // Assigned before initView so the base class's rootView field holds the bound layout.
        rootView = binding?.root
        initView()
        return binding?.root
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_search_poi
    }

    override fun loadData() {
    }

    override fun initView() {
    }
}
