/*
 * Turns the live list of offer models into a pager title and a ViewPager2 adapter. Both
 * `layerTitle` and `pagerAdapter` are mapped from `pages`, so each new list rebuilds them. Each
 * rebuild creates fresh item fragments, one per model, in list order.
 */
package com.norvitix.android.ui.activity.voucher.detail

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvitix.android.R
import com.norvitix.android.network.models.RevisitOfferModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class RevisitOfferViewModel(application: Application,
                            val pages: MutableLiveData<List<RevisitOfferModel>>,
                            val lifecycle: Lifecycle,
                            val fragmentManager: FragmentManager) : AndroidViewModel(application) {

    companion object {
        const val STABILITY = 8
    }

    val job = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.Main + job)

    // Title is only shown when there is more than one offer
    val layerTitle = pages.map {
        // Three offers give the formatted title with "3"; one offer or an empty list gives an
        // empty string.
        if (it.size > 1)
            application.getString(R.string.revisit_offer_layer_title, it.size.toString())
        else
            ""
    }

    val isEnabled = MutableLiveData(false)

    val pagerAdapter: LiveData<RevisitOfferPagerAdapter?> = pages.map {
        // `pages` may hold null; the adapter is then null as well, with no fragments built.
        if (it == null) return@map null
        val fragments = ArrayList<RevisitOfferItemFragment>()
        it.forEach { model ->
            fragments.add(RevisitOfferItemFragment.newInstance(model))
        }
        RevisitOfferPagerAdapter(fragmentManager, lifecycle, fragments)
    }

    /**
     * Holds the fragments prebuilt by the map above, rather than creating them lazily on demand.
     */
    inner class RevisitOfferPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, val fragments: ArrayList<RevisitOfferItemFragment>) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the prebuilt instance at `position`, which ranges over 0 until
            // `fragments.size`.
            return fragments.get(position)
        }
    }
}
