/*
 * Shows the gift redemption list backed by GiftRedemptionViewModel and connects the view model's
 * events to navigation and error handling before the first load. onCreateView sets up the view
 * model with the region taken from the arguments and then starts load. Later, scrolling to the end
 * of the NestedScrollView calls load again to fetch more items.
 */
package com.norvitix.android.ui.activity.profile.mypoint

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import kotlin.reflect.KClass
import unnamed.FragmentGiftRedemptionBinding

class GiftRedemptionFragment : NorviTixSuperFragment() {
    private lateinit var binding: FragmentGiftRedemptionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, false)
        binding.lifecycleOwner = this

        ViewModelProvider(this).get(GiftRedemptionViewModel::class.java).apply {
            // If the countryId argument is missing, the region stays at -1.
            cachedRegionId = arguments?.getInt("countryId") ?: -1
            startActivityEvent.observe(viewLifecycleOwner, {
                // The event carries the request code, the target class and the extras, in that
                // order.
                startTargetActivity(it.second, it.third, it.first)
            })
            onConnectionError = {
                showConnectionError(R.id.container, errorCode) {
                    cancelAndReload()
                }
            }
            load()
            binding.setViewModel(this)
        }

        rootView = binding.root
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nsMyPoint.setOnScrollChangeListener { scrollView: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            // Reached the bottom while scrolling down
            if (scrollView.getChildAt(scrollView.childCount - 1) != null) {
                // The bottom counts as reached when scrollY is at least the child height minus the
                // viewport height while scrolling down; for example, a 3000px child in a 1000px
                // viewport qualifies at scrollY 2000.
                if (scrollY >= (scrollView.getChildAt(scrollView.childCount - 1).measuredHeight - scrollView.measuredHeight) &&
                        scrollY > oldScrollY) {
                    // Load more once the last item is visible
                    val visibleItemCount = binding.recyclerView.layoutManager?.childCount ?: 0
                    val totalItemCount = binding.recyclerView.layoutManager?.itemCount
                            ?: 0
                    val firstVisibleItem = (binding.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                            ?: 0

                    // For example, 5 visible items starting at position 15 out of 20 give 20 >= 20
                    // and trigger a load; with no layout manager every count is 0, so load is
                    // still called.
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                        binding.getViewModel()?.load()
                    }
                }
            }
        }
    }

    override fun initView() {
        setupSwipeRefreshLayout(binding.swipeRefreshLayout, false, false)
    }

    override fun loadData() {
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_gift_redemption
    }

    private fun startTargetActivity(kClass: KClass<*>, bundle: Bundle?, requestCode: Int) {
        // The activity starts the target, so the result reaches the activity's onActivityResult,
        // and nothing happens when the fragment is detached.
        activity?.let {
            it.startActivityForResult(Intent(context, kClass.java).apply {
                if (bundle != null) {
                    putExtras(bundle)
                }
            }, requestCode)
        }
    }
}
