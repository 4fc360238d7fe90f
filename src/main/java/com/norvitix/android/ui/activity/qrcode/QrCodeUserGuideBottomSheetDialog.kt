/*
 * Shows a bottom-sheet guide whose content comes from a QrCodeUserGuideViewModel built in
 * onCreateView. The companion show() passes three boolean flags through arguments. onCreate reads
 * one flag to pick the dialog theme. onCreateView hands the other two flags to the view model and
 * wires the page indicator once pages arrive. onStart opens the sheet fully. dismiss() removes the
 * tagged instance, and tapping the image view turns the guide off in ProfileStore and closes the
 * dialog.
 */
package com.norvitix.android.ui.activity.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import unnamed.SizeUtil
import unnamed.DialogQrcodeUserGuideBinding

class QrCodeUserGuideBottomSheetDialog : NorviTixSuperBottomSheetDialogFragment() {

    private var binding: DialogQrcodeUserGuideBinding? = null

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            hasImages: Boolean,
            dismissable: Boolean = false,
            fromQrCode: Boolean = false
        ) {
            // A previous instance found under the fixed tag is removed in the same transaction
            // that adds the new one, so repeated calls swap the dialog rather than stacking
            // copies.
            val fragmentTransaction = fragmentManager.beginTransaction()
            val prevFragment =
                fragmentManager.findFragmentByTag("QrCodeUserGuideBottomSheetDialog")
            prevFragment?.let { fragmentTransaction.remove(it) }
            val instance = QrCodeUserGuideBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(QrCodeUserGuideFragment.EXTRA_GIF_RES_ID, hasImages)
                    putBoolean(QrCodeUserGuideFragment.EXTRA_DISMISS, dismissable)
                    putBoolean(QrCodeUserGuideFragment.EXTRA_FROM_QR_CODE, fromQrCode)
                }
            }
            // commitAllowingStateLoss lets show() run after the host has saved its state, though
            // the add can then be lost on restore.
            fragmentTransaction.add(
                instance,
                "QrCodeUserGuideBottomSheetDialog"
            )
                .commitAllowingStateLoss()
        }

        /**
         * Does nothing when no fragment holds the tag.
         */
        fun dismiss(fragmentManager: FragmentManager) {
            val prevFragment =
                fragmentManager.findFragmentByTag("QrCodeUserGuideBottomSheetDialog")
            prevFragment?.let {
                fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }

        }

        /**
         * The opt-out is written to ProfileStore before the dialog closes, and
         * dismissAllowingStateLoss closes it even after state has been saved.
         */
        private fun onDontShowAgainClick(bottomSheetDialog: QrCodeUserGuideBottomSheetDialog, view: View) {
            ProfileStore.setShowQrCodeGuide(false)
            bottomSheetDialog.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an EXTRA_FROM_QR_CODE value of true selects CustomBottomSheetDialogThemeNotDim,
        // while missing arguments or false fall back to CustomBottomSheetDialogTheme.
        setStyle(
            STYLE_NORMAL,
            if (arguments?.getBoolean(QrCodeUserGuideFragment.EXTRA_FROM_QR_CODE) == true) {
                R.style.CustomBottomSheetDialogThemeNotDim
            } else {
                R.style.CustomBottomSheetDialogTheme
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogQrcodeUserGuideBinding.inflate(inflater)
        // Lets LiveData-backed expressions in the layout follow the view lifecycle rather than the
        // fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner
        val application = NorviTixApplication.ApplicationContext(
            arrayOf<Any>(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication
        // The view model is built directly instead of through ViewModelProvider, so each
        // onCreateView gets a fresh one that is not kept across configuration changes.
        val qrCodeUserGuideViewModel =
            QrCodeUserGuideViewModel(application)
        qrCodeUserGuideViewModel.lifecycle = this.lifecycle
        qrCodeUserGuideViewModel.fragmentManager = childFragmentManager
        // refreshTrigger receives null when arguments are absent, while guideFlag falls back to
        // false in that case.
        qrCodeUserGuideViewModel.refreshTrigger.value =
            arguments?.getBoolean(QrCodeUserGuideFragment.EXTRA_GIF_RES_ID)
        qrCodeUserGuideViewModel.guideFlag = (arguments?.getBoolean(QrCodeUserGuideFragment.EXTRA_DISMISS)
            ?: false)

        // The indicator is reconfigured on every non-null pages emission, with dp sizes converted
        // to pixels, for example a 5 dp gap and height and a width of 5 to 15 dp.
        qrCodeUserGuideViewModel.pages.observe(viewLifecycleOwner) {
            it?.let {
                binding?.indicatorView?.setSliderGap(SizeUtil.dp(5.0f).toFloat())
                binding?.indicatorView?.setSliderHeight(SizeUtil.dp(5.0f).toFloat())
                binding?.indicatorView?.setSliderWidth(SizeUtil.dp(5.0f).toFloat(), SizeUtil.dp(15.0f).toFloat())
                binding?.viewPager?.let {
                    binding?.indicatorView?.setupWithViewPager(it)
                }
            }
        }

        binding?.viewModel = qrCodeUserGuideViewModel
        binding?.imageView?.setOnClickListener { onDontShowAgainClick(this, it) }
        // Lets back presses and outside touches dismiss the sheet.
        isCancelable = true
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Clear the sheet container background and open the sheet fully
        (dialog)?.window?.let { window ->
            val bottomSheet =
                window.decorView.findViewById<View>(R.id.design_bottom_sheet)
            (binding?.root?.parent as? View)?.setBackgroundColor(
                ContextCompat.getColor(
                    window.context,
                    R.color.transparent
                )
            )
            // Setting STATE_EXPANDED on every onStart opens the sheet at full height instead of
            // its collapsed peek position.
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
