/*
 * Shows the premium screen's header banner carousel, fed by a view model shared at activity scope.
 * onCreateView inflates and binds the layout, clears the cached banners, then starts collecting
 * sr1List on the view lifecycle. Each emitted pack fills the title and share message once. The
 * first non-empty banner list builds a looping pager with an indicator and optional auto-scroll. A
 * tap opens the current banner's action URL in WebViewActivity unless UrlHelper marks it special.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.webview.WebViewActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.norvitix.android.ui.activity.sr2.overview.header.InfinitePagerAdapter
import unnamed.BannerAdapter
import unnamed.FragmentPremiumSr1HeadBinding
import unnamed.UrlHelper

class PremiumPoiSr1HeadFragment : NorviTixSuperFragment() {

    /**
     * Scoped to the hosting activity, so it outlives this fragment's view; it is null if first
     * read while no activity is attached, which is why every use goes through safe calls.
     */
    private val viewModel: PremiumPoiSr1ViewModel? by lazy {
        activity?.let {
            val application = NorviTixApplication.getInstance(
                arrayOfNulls<Any>(0),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt(),
            ) as NorviTixApplication
            ViewModelProvider(
                it,
                ViewModelProvider.AndroidViewModelFactory(application),
            )[PremiumPoiSr1ViewModel::class.java]
        }
    }

    private lateinit var binding: FragmentPremiumSr1HeadBinding

    /**
     * Banner list cache; once it holds items, later packs never replace it, so the pager is built
     * at most once per view.
     */
    private var banners: List<PhotoModel>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        initLoadingView()
        // Cleared so a recreated view builds its pager again on the new binding instead of being
        // skipped by the stale cache.
        banners = null
        initView()
        return binding.root
    }

    override fun loadData() {
        // no-op; data comes from Activity ViewModel
    }

    override fun initView() {
        launchBannerCollection()
    }

    fun launchBannerCollection() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view's lifecycle, not the fragment's. Collection runs while the view
            // is at least CREATED and is cancelled when it is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel?.sr1List?.collectLatest { pack ->
                        if (viewModel?.screenTitle?.value == null) {
                            viewModel?.screenTitle?.value = pack?.searchHeader?.greetingMessage
                        }
                        if (viewModel?.shareMessage?.value == null) {
                            viewModel?.shareMessage?.value = pack?.searchHeader?.shareMessages
                        }
                        pack?.banners?.let { each ->
                            if (!banners.isNullOrEmpty()) return@let
                            banners = each
                            // An empty list ends this emission with the cache still empty, so a
                            // later pack can still supply banners.
                            if (banners.isNullOrEmpty()) return@collectLatest

                            viewModel?.bannerCount?.value = banners?.size ?: 0
                            // Keeps every banner page alive; for example, 3 banners give a limit
                            // of 3.
                            binding.viewPager.setOffscreenPageLimit(banners?.size ?: 0)
                            val onBannerClick = View.OnClickListener { onBannerClick(it) }
                            val adapter = BannerAdapter(banners, onBannerClick, binding.root.context)
                            binding.viewPager.adapter = InfinitePagerAdapter(adapter)
                            binding.indicator.setViewPager(binding.viewPager)

                            // Swiping and auto-scroll are enabled only for two or more banners; a
                            // single banner is locked in place.
                            if ((banners?.size ?: 0) > 1) {
                                binding.viewPager.setNoScroll(false)
                                // Interval is given in seconds, default 4
                                val intervalSec = pack.bannerRotationTime
                                // Converts seconds to milliseconds; for example, 5 becomes 5000.
                                binding.viewPager.setInterval(intervalSec * 1000)
                                binding.viewPager.startAutoScroll()
                            } else {
                                binding.viewPager.setNoScroll(true)
                            }
                        }
                    }
                }
            }
        }
    }

    fun setBannerAlpha(alpha: Float) {
        binding.root.alpha = alpha
    }

    private fun onBannerClick(view: View?) {
        val position = binding.viewPager.currentItem
        // A tap is ignored when the pager index falls outside the cached list or no list is
        // cached.
        if (position < 0 || position >= (banners?.size ?: 0)) return
        val bannerModel = banners?.get(position)
        // URLs that UrlHelper reports as special are not opened in the web view.
        if (bannerModel == null || UrlHelper.isSpecialUrl(bannerModel.actionUrl)) return
        startActivity(
            Intent(context, WebViewActivity::class.java).apply {
                putExtra("type", WebViewActivity.WebViewType.COMMON)
                putExtra("url", bannerModel.actionUrl)
            },
        )
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_premium_sr1_head
    }

    companion object {
        const val SLOT_COUNT = 8

        /**
         * The bundle is used as the fragment arguments as is, and may be null.
         */
        fun newInstance(bundle: Bundle?): PremiumPoiSr1HeadFragment {
            return PremiumPoiSr1HeadFragment().apply {
                arguments = bundle
            }
        }
    }
}
