/*
 * Shows two tabs, bookmarks and retention offers, each backed by a BookingListFragment. The tabs
 * sit in a ViewPager under a TabLayout. Each child gets a copy of this fragment's arguments plus
 * its own offerType and an apiV3 flag. The tab map and the child fragment manager are placed in a
 * view model handed to data binding, and initView then links the tab strip to the pager.
 */
package com.norvitix.android.ui.activity.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.enums.OfferTypeEnum
import unnamed.FragmentBookmarkedBookingListBinding

class BookmarkedBookingListFragment : NorviTixSuperFragment() {

    companion object {
        const val TAB_COUNT = 8
    }

    private lateinit var binding: FragmentBookmarkedBookingListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container as parent, so the binding's root is attached by the
        // fragment machinery rather than here.
        binding = FragmentBookmarkedBookingListBinding.inflate(LayoutInflater.from(context))

        // A new view model is built on each view creation, so the tab map and its child fragments
        // are rebuilt every time.
        BookmarkedBookingListFragmentViewModel().let { viewModel ->

            viewModel.fragmentManager = childFragmentManager
            // LinkedHashMap keeps insertion order, so tab order follows the put calls. Keys are
            // tab titles, so two equal titles would leave one tab.
            viewModel.fragments.value =
                LinkedHashMap<String, Fragment>().apply {
                    put(
                        getString(R.string.index_myor_my_bookmarks),
                        BookingListFragment().apply {
                            arguments = Bundle().apply {
                                // Caller arguments are copied first, so the offerType and apiV3
                                // values written after them override any keys with the same name.
                                this@BookmarkedBookingListFragment.arguments?.let { it1 ->
                                    putAll(
                                        it1
                                    )
                                }
                                // offerType is stored as the string form of the enum's value, not
                                // as the enum itself.
                                putString("offerType", OfferTypeEnum.BookingOffer.value().toString())
                                putBoolean("apiV3", true)
                            }
                        })
                    put(
                        getString(R.string.my_booking_retention_offer),
                        BookingListFragment().apply {
                            arguments = Bundle().apply {
                                this@BookmarkedBookingListFragment.arguments?.let { it1 ->
                                    putAll(
                                        it1
                                    )
                                }
                                putString("offerType", OfferTypeEnum.RetentionOffer.value().toString())
                                putBoolean("apiV3", true)
                            }
                        })
                }

            // fragmentManager and fragments are both filled before the view model reaches the
            // binding.
            binding.viewModel = viewModel
            // Setting the lifecycle owner lets the binding observe the fragments LiveData and
            // update the views when it changes.
            binding.lifecycleOwner = viewLifecycleOwner
        }
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun loadData() {
    }

    override fun initView() {
        binding.tabLayout.setCustomView(R.layout.view_8dp_tab, R.id.tab)
        // Tab titles are taken from the pager adapter's page titles, so this must run after the
        // binding has set the adapter up.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_bookmarked_booking_list
    }


}
