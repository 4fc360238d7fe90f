/*
 * Shows one page of the QR code guide: a GIF, a title and subtitle taken from arguments, and an
 * optional panel that scales into view. newInstance packs the arguments. The lazy viewModel copies
 * them into LiveData the first time it is read, which happens when onCreateView assigns it to the
 * binding, and initView then schedules the panel animation. GIF playback follows onResume and
 * onPause. EXTRA_DISMISS decides whether a close click dismisses the parent bottom sheet or
 * finishes the activity and opens OrPayThemeListActivity.
 */
package com.norvitix.android.ui.activity.qrcode

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.sr1.list.OrPayThemeListActivity
import pl.droidsonroids.gif.GifDrawable
import unnamed.FragmentQrcodeUserGuideBinding

class QrCodeUserGuideFragment : NorviTixSuperFragment() {

    private lateinit var binding: FragmentQrcodeUserGuideBinding
    /**
     * Keeps the panel's scale animation reachable after initView starts it.
     */
    private var poiAnimator: ObjectAnimator? = null

    companion object {
        const val EXTRA_GIF_RES_ID = "EXTRA_GIF_RES_ID"
        const val EXTRA_FROM_QR_CODE = "EXTRA_FROM_QR_CODE"
        const val EXTRA_DISMISS = "EXTRA_DISMISS"
        const val EXTRA_SHOW_MORE_POI_VISIBLE = "EXTRA_SHOW_MORE_POI_VISIBLE"
        const val EXTRA_SINGLE_GIF = "EXTRA_SINGLE_GIF"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_SUB_TITLE = "EXTRA_SUB_TITLE"
        fun newInstance(
            gifResId: Int,
            showMorePoiVisible: Boolean,
            singleGif: Boolean,
            dismissable: Boolean,
            title: String,
            subTitle: String,
        ): QrCodeUserGuideFragment {
            val orFragment = QrCodeUserGuideFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_GIF_RES_ID, gifResId)
            bundle.putBoolean(EXTRA_SHOW_MORE_POI_VISIBLE, showMorePoiVisible)
            bundle.putBoolean(EXTRA_SINGLE_GIF, singleGif)
            bundle.putBoolean(EXTRA_DISMISS, dismissable)
            bundle.putString(EXTRA_TITLE, title)
            bundle.putString(EXTRA_SUB_TITLE, subTitle)
            orFragment.arguments = bundle
            return orFragment
        }
    }

    /**
     * Scoped to this fragment by ViewModelProvider(this). When no activity is attached at first
     * access, the lazy value stays null for good and the binding gets no view model.
     */
    private val viewModel: QrCodeUserGuideViewModel? by lazy {
        activity?.let {
            ViewModelProvider(this).get(QrCodeUserGuideViewModel::class.java).apply {
                gifResId.value = arguments?.getInt(EXTRA_GIF_RES_ID)
                // The panel shows only if the flag is true and the host is not
                // OrPayThemeListActivity, so a true flag inside that activity still yields GONE.
                poiVisibility.value =
                    if (arguments?.getBoolean(EXTRA_SHOW_MORE_POI_VISIBLE) == true &&
                        activity !is OrPayThemeListActivity
                    ) View.VISIBLE else View.GONE
                clickListener = View.OnClickListener { onCloseClick(this@QrCodeUserGuideFragment, it) }
                titleText.value = arguments?.getString(EXTRA_TITLE)
                subtitleText.value = arguments?.getString(EXTRA_SUB_TITLE)
            }
        }
    }

    /**
     * Must run after binding is assigned, because it touches binding.shadowLayout.
     */
    override fun initView() {
        arguments?.let { bundle ->
            if (bundle.getBoolean(EXTRA_SHOW_MORE_POI_VISIBLE)) {
                // The panel starts at scale 0, so it stays invisible until the animation grows it.
                // That happens over 500 ms after a 4000 ms delay, making it fully shown 4.5 s
                // after initView runs.
                binding.shadowLayout.scaleX = 0.0f
                binding.shadowLayout.scaleY = 0.0f
                ObjectAnimator.ofPropertyValuesHolder(
                    binding.shadowLayout,
                    PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1f),
                    PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1f)).apply {
                    duration = 500
                    startDelay = 4000
                    start()
                    poiAnimator = this
                }
            }
        }
    }

    override fun onResume() {
        (binding.gifImage.drawable as? GifDrawable)?.let {
            // Only a stopped GifDrawable is started, and any other drawable type is ignored.
            if (!it.isRunning) {
                it.start()
            }
        }
        super.onResume()
    }

    override fun onPause() {
        (binding.gifImage.drawable as? GifDrawable)?.let {
            // Playback halts while the fragment is paused, and onResume restarts it.
            it.stop()
        }
        super.onPause()
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_qrcode_user_guide
    }

    /**
     * Left empty because every value arrives through arguments and the view model.
     */
    override fun loadData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned here, before initView runs, as initView requires. The next line's
        // read of viewModel triggers its lazy setup.
        binding = DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        this.rootView = binding.root
        initView()
        return binding.root
    }

    private fun onCloseClick(qrCodeUserGuideFragment: QrCodeUserGuideFragment, view: View) {
        // The dismiss path acts only when the parent fragment is a
        // QrCodeUserGuideBottomSheetDialog, and otherwise nothing happens.
        if (qrCodeUserGuideFragment.arguments?.getBoolean(EXTRA_DISMISS) == true) {
            (qrCodeUserGuideFragment.parentFragment as? QrCodeUserGuideBottomSheetDialog)?.dismissAllowingStateLoss()
        } else {
            // The current activity is finished first, then OrPayThemeListActivity is launched with
            // FLAG_ACTIVITY_SINGLE_TOP so an instance already on top is reused.
            qrCodeUserGuideFragment.activity?.finish()
            val intent = Intent(qrCodeUserGuideFragment.activity, OrPayThemeListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            qrCodeUserGuideFragment.startActivity(intent)
        }
    }
}
