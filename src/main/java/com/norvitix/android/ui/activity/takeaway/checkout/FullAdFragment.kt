/*
 * Shows one full-screen ad image inside a parent FullAdBanner and opens its target url in a
 * WebViewActivity when tapped. newInstance puts the ad and a payment flag into the arguments, and
 * initView reads them back to set up the image view and its load callback. A successful load may
 * set the ads session flag and, after 1.5s, asks the parent to show its close button. A failed
 * load shows the button at once and stores the url in the view's tag, which setUserVisibleHint
 * uses to retry.
 */
package com.norvitix.android.ui.activity.takeaway.checkout

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.activity.widget.NetworkImageView
import unnamed.AdsManager

class FullAdFragment : NorviTixSuperFragment() {

    companion object {

        /**
         * The "model" and "is_from_payment" keys must match the ones read in initView and
         * onAdImageLoaded.
         */
        fun newInstance(ad: FullAdBanner.AdItem, isFromPayment: Boolean): FullAdFragment {
            val fragment = FullAdFragment()
            val args = Bundle()
            args.putParcelable("model", ad)
            args.putBoolean("is_from_payment", isFromPayment)
            fragment.arguments = args
            return fragment
        }

        /**
         * Ads with a null or empty targetUrl ignore the tap.
         */
        private fun onAdClick(ad: FullAdBanner.AdItem, fragment: FullAdFragment, v: View) {
            if (!ad.targetUrl.isNullOrEmpty()) {
                fragment.startActivity(WebViewActivity.createCommonIntent(fragment.activity, ad.targetUrl))
            }
        }

        /**
         * Does nothing once the activity is gone or finishing, since the callback can arrive after
         * the fragment is detached.
         */
        private fun onAdImageLoaded(fragment: FullAdFragment, ad: FullAdBanner.AdItem, success: Boolean) {
            if (fragment.activity != null && !fragment.requireActivity().isFinishing) {
                if (success) {
                    fragment.adImageView?.tag = null
                    fragment.arguments?.let {
                        if (it.getBoolean("is_from_payment", false)) {
                            // A payment ad has been shown: the persisted flag makes the popup ad
                            // (AdsManager.showInActivity) skip its next load.
                            AdsManager.getInstance().sessionFlag = true
                        }
                    }
                    // Clearing the tag first keeps a later visibility change from reloading an
                    // image that already loaded.
                    fragment.adImageView?.postDelayed({ notifyParentBanner(fragment) }, 1500L)
                } else {
                    // Remember the failed url so it can be reloaded once the page becomes visible
                    fragment.adImageView?.tag = ad.imageUrl
                    (fragment.parentFragment as? FullAdBanner)?.showCloseButton()
                }
            }
        }

        private fun notifyParentBanner(fragment: FullAdFragment) {
            (fragment.parentFragment as? FullAdBanner)?.showCloseButton()
        }
    }

    private var adImageView: NetworkImageView? = null

    override fun getRootViewLayoutId(): Int {
        return R.layout.layout_full_ad
    }

    override fun initView() {
        // Without a "model" argument the view stays unset and nothing is loaded.
        arguments?.getParcelable<FullAdBanner.AdItem>("model")?.let { ad ->
            adImageView = rootView.findViewById(R.id.ad)
            adImageView?.apply {
                // Keeps the image height tied to its width.
                aspectRatio = 0.6f
                val transparentDrawable = ColorDrawable(Color.TRANSPARENT)
                // Transparent placeholder, failure and background images keep any gray or
                // broken-image box from appearing while loading or after a failure.
                hierarchy?.setPlaceholderImage(transparentDrawable)
                hierarchy?.setFailureImage(transparentDrawable)
                hierarchy?.setBackgroundImage(transparentDrawable)
                setOnClickListener { onAdClick(ad, this@FullAdFragment, it) }
                setCallback { success ->
                    onAdImageLoaded(this@FullAdFragment, ad, success)
                }
                loadImageUrl(ad.imageUrl)
            }
        }
    }

    override fun loadData() { }

    /**
     * Retries only when a failed url was stored, then clears it so each failure is retried once
     * per visible event.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            (adImageView?.tag as? String)?.let {
                adImageView?.loadImageUrl(it)
                adImageView?.tag = null
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }
}
