/*
 * Shows a full-height bottom sheet with card-binding terms. Its view model is built from a
 * membership point model and a payment flag, both read from the fragment arguments. The view
 * model's dismissEvent and cancelEvent drive the close and agree paths. An atomic dismissed flag
 * lets only the first of close, agree or dialog dismissal reach the host, apart from one re-arm in
 * performance mode. For membership type "AIA", agreeing and link clicks are sent to analytics.
 * Callers build the sheet through one of the newInstance factories and may attach positive and
 * dismiss listeners.
 */
package com.norvitix.android.ui.activity.member.payment

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.MembershipPointModel
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import com.norvitix.android.ui.activity.member.payment.viewmodel.BindCardBottomSheetViewModel
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.activity.widget.MutableLinkMovementMethod
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AnalyticsTracker
import unnamed.BindCardBottomSheetViewModelFactory
import unnamed.FragmentBindCardBtmSheetBinding
import unnamed.SheetCallback

class BindCardBottomSheet : NorviTixSuperBottomSheetDialogFragment(), SheetCallback {
    private lateinit var viewModel: BindCardBottomSheetViewModel
    private lateinit var binding: FragmentBindCardBtmSheetBinding
    /**
     * Set only by newInstance(context, ...); a sheet built by newInstance(bundle, model) reports 0.
     */
    private var regionId: Int = 0
    /**
     * Tracking source in analytics labels; it becomes "verify" after the first agree in
     * performance mode, so later AIA events report Sr:verify.
     */
    private var source: String = "connect"
    private var positiveClickListener: View.OnClickListener? = null
    private var dismissListener: View.OnClickListener? = null
    /**
     * Shared by onCloseClick, the cancelEvent observer and onDismiss. getAndSet(true) returns
     * false only for the first caller, so only one of them acts. Only the performance-mode branch
     * ever sets it back to false.
     */
    private val dismissed = AtomicBoolean(false)

    private val memberModel: MembershipPointModel? by lazy {
        arguments?.getParcelable(MEMBER_MODEL_KEY)
    }

    /**
     * getInt returns 0 when "PoiID" is absent, so this is null only when there are no arguments;
     * the label code treats both null and 0 as no POI.
     */
    private val poiId: Int? by lazy {
        arguments?.getInt("PoiID")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        val application = context?.applicationContext as Application
        // getBoolean yields false for a missing key, so a bundle without "isPayment" gives a
        // non-payment sheet; the value is null only when there are no arguments.
        val isPayment = arguments?.getBoolean(IS_PAYMENT_KEY)
        viewModel = ViewModelProvider(
            this,
            BindCardBottomSheetViewModelFactory(application, memberModel, isPayment)
        ).get(BindCardBottomSheetViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            val bottomSheetDialog = dialog
            val bottomSheetBehavior: BottomSheetBehavior<*> = bottomSheetDialog.behavior
            // Opens fully expanded and skips the collapsed state; peek height is set to the
            // display height so the collapsed size is no smaller than the screen.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local to this view, so the one-time verify re-arm starts over if the view is recreated.
        var verifySent = false
        val method = MutableLinkMovementMethod().apply {
            setOnUrlClickListener { view, uri ->
                onUrlClick(view, uri)
            }
        }
        this.binding.termsText.movementMethod = method

        // Close events go through onCloseClick so they respect the dismissed guard.
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            onCloseClick(it)
        }
        viewModel.cancelEvent.observe(viewLifecycleOwner) {
            when {
                // An earlier close, agree or dismiss already consumed the guard, so this agree is
                // ignored.
                dismissed.getAndSet(true) -> {}
                // Without a host listener, agreeing opens the saved-card list for this membership
                // type. The sheet is not dismissed and dismissed stays true, so later taps do
                // nothing.
                positiveClickListener == null -> {
                    val intent = Intent(context, EditCreditCardListActivity::class.java)
                    intent.putExtra("listType", memberModel?.membershipPointType)
                    startActivity(intent)
                }
                else -> {
                    trackAgree()
                    positiveClickListener?.onClick(it)
                    // Verification is offered once: switch the tracking source and allow another click
                    if (viewModel.itemScope.isPerformanceMode && !verifySent) {
                        source = "verify"
                        verifySent = true
                        dismissed.set(false)
                    }
                }
            }
        }
    }

    /**
     * Logs the link for AIA members, then opens it in WebViewActivity as a COMMON page, started
     * from the text view's context.
     */
    private fun onUrlClick(view: TextView, uri: Uri) {
        val url = uri.toString()
        trackTermsClick(url)
        val intent = Intent(view.context, WebViewActivity::class.java)
        intent.putExtra("type", WebViewActivity.WebViewType.COMMON as Serializable)
        intent.putExtra("url", uri.toString())
        view.context.startActivity(intent)
    }

    /**
     * Only the first close acts. A host dismissListener takes over closing; otherwise the sheet
     * dismisses itself. The onDismiss that follows then finds dismissed already true and calls no
     * listener.
     */
    private fun onCloseClick(view: View) {
        when {
            dismissed.getAndSet(true) -> {}
            dismissListener != null -> {
                dismissListener?.onClick(view)
            }
            else -> {
                dismiss()
            }
        }
    }

    /**
     * Sends AIAAGREE only for membership type "AIA"; any other type, or a null model, sends
     * nothing.
     */
    private fun trackAgree() {
        when (memberModel?.membershipPointType) {
            "AIA" -> {
                // Example: regionId 5, source "connect", poiId 12 gives "RegionId:5; Sr:connect;
                // POIID: 12"; with poiId 0 the POIID part is left off.
                var label = "RegionId:${regionId}; Sr:${source}"
                if (poiId != null && poiId != 0) {
                    label += "; POIID: $poiId"
                }
                AnalyticsTracker.getInstance().trackEvent(
                    context,
                    GAActionGroupEnum.Member.gaTagName,
                    GAActionNameEnum.AIAAGREE.gaTagName,
                    label
                )
            }
        }
    }

    private fun trackTermsClick(url: String) {
        when (memberModel?.membershipPointType) {
            "AIA" -> {
                var label = "RegionId:${regionId}; Sr:${source}"
                if (poiId != null && poiId != 0) {
                    label += "; POIID: $poiId"
                }
                // Same label as trackAgree with the clicked URL appended, sent as AIATC.
                AnalyticsTracker.getInstance().trackEvent(
                    context,
                    GAActionGroupEnum.Member.gaTagName,
                    GAActionNameEnum.AIATC.gaTagName,
                    "$label; url:$url"
                )
            }
        }
    }

    /**
     * Handles dismissals not started by onCloseClick or an agree; the dismissListener then
     * receives a null view.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        when {
            dismissed.getAndSet(true) -> {}
            else -> {
                dismissListener?.onClick(null)
            }
        }
    }

    /**
     * Replaces the default agree action of opening the card list; set it before the user can
     * agree.
     */
    fun setPositiveClickListener(listener: View.OnClickListener) {
        this.positiveClickListener = listener
    }

    fun setDismissListener(listener: View.OnClickListener) {
        this.dismissListener = listener
    }

    override fun onSheetCallback() {
        viewModel.showPopUp2IfNeeded()
    }

    private fun layoutId(): Int = R.layout.fragment_bind_card_btm_sheet

    companion object {
        const val MEMBER_MODEL_KEY = "memberModel"
        private const val IS_PAYMENT_KEY = "isPayment"
        const val REQUEST_CODE = 8

        @JvmStatic
        fun newInstance(bundle: Bundle?, model: MembershipPointModel?) = BindCardBottomSheet().apply {
            val args = bundle ?: Bundle()
            args.putParcelable(MEMBER_MODEL_KEY, model)
            arguments = args
        }

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            context: Context,
            regionId: Int,
            membershipType: String,
            isPayment: Boolean = false
        ): BindCardBottomSheet {
            // Takes the first membership point of the region's country model whose type matches.
            // If the region or type is not found, a null model is stored, and both tracking
            // methods then send nothing.
            val membershipPoint = RegionManager.getInstance(context)
                .getCountryModel(regionId)?.membershipPoint
            val foundMembershipPoint =
                membershipPoint?.firstOrNull { it.membershipPointType == membershipType }
            return BindCardBottomSheet().apply {
                val bundle = Bundle()
                bundle.putParcelable(MEMBER_MODEL_KEY, foundMembershipPoint)
                bundle.putBoolean(IS_PAYMENT_KEY, isPayment)
                arguments = bundle
                this.regionId = regionId
            }
        }
    }
}
