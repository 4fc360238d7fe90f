/*
 * Shows a partner promotion offer as an expanded bottom sheet after a booking, and leads the user
 * from it to a reward detail screen or an external link. show() packs the booking's id, region and
 * promotion into arguments. onStart reads them once to build the view model, whose deep-link and
 * failure LiveData decide where a tap on the action view leads. Every exit route dismisses the
 * sheet, and notifyDismissCallback decides whether the registered DismissCallback hears about that
 * dismissal.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingResult

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.manager.PartnerPromotionModel
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity
import com.belritec.util.Log
import unnamed.BookingCampaignOfferPopLayoutBinding

class BookingCampaignOfferBottomSheetFragment : NorviTixSuperBottomSheetDialogFragment() {

    lateinit var binding: BookingCampaignOfferPopLayoutBinding
    lateinit var viewModel: BookingCampaignOfferPopViewModel
    /**
     * Set only through setDismissCallback; while it is null, no one is told of a dismissal.
     */
    private var dismissCallback: DismissCallback? = null
    /**
     * Cleared before dismissals that hand over to another screen, so onDismiss reports only
     * dismissals that end the flow; nothing sets it back to true.
     */
    private var notifyDismissCallback: Boolean = true
    private var partnerPromotion: PartnerPromotionModel? = null

    companion object {
        private val ARG_PARTNER_PROMOTION_MODEL = "partner_promotion_model"
        private val REQUEST_CODE_REWARD = 1
        fun show(
            bookingModel: BookingModel?,
            fragmentManager: FragmentManager
        ): BookingCampaignOfferBottomSheetFragment? {
            val tag = "BookingCampaignOfferBottomSheetFragment"
            // Returns null without adding anything when a fragment with this tag is already
            // attached, so repeated calls show at most one sheet.
            if (fragmentManager.findFragmentByTag(tag) != null) {
                return null
            }
            val instance = BookingCampaignOfferBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("bookingId", bookingModel?.bookingId)
                    putParcelable(ARG_PARTNER_PROMOTION_MODEL, bookingModel?.partnerPromotion)
                    // regionId is stored only when present, so a missing region leaves the key out
                    // of the bundle instead of writing a default.
                    bookingModel?.regionId?.let {
                        putInt("regionId", it)
                    }
                }
            }
            fragmentManager.beginTransaction()
                .add(instance, tag)
                .commitAllowingStateLoss()
            return instance
        }

    }

    /**
     * Kept as fields so the view model receives one listener instance for each action, built once
     * with the fragment.
     */
    private val onRewardClickListener = View.OnClickListener {
        onRewardClick(it)
    }
    private val onCloseClickListener = View.OnClickListener {
        onCloseClick(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is created, so the custom bottom sheet theme applies
        // to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.booking_campaign_offer_pop_layout, container, false)
        // Tying the binding to viewLifecycleOwner lets LiveData used in the layout update the
        // views while they exist.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog window exists; earlier, dialog?.window may be null and
        // expandBottomSheet would do nothing.
        expandBottomSheet()
        // The view model and its observers are set up once per binding, not on every restart.
        // show() always sets arguments, so viewModel is always assigned here.
        if (binding.viewModel == null) {
            setupViewModel()
        }
    }

    private fun setupViewModel() {
        arguments?.let {
            partnerPromotion = it.getParcelable(ARG_PARTNER_PROMOTION_MODEL)
            val partnerPromotionLiveData: MutableLiveData<PartnerPromotionModel?> = MutableLiveData()
            // Wrapped in LiveData because the view model takes the promotion in that form; the
            // value is null when the booking carried no promotion.
            partnerPromotionLiveData.value = partnerPromotion
            val application: NorviTixApplication = NorviTixApplication.getInstance()
            viewModel = BookingCampaignOfferPopViewModel(application, partnerPromotionLiveData, onRewardClickListener, onCloseClickListener)
            binding.viewModel = viewModel
            binding.actionView.setOnClickListener {
                openActionUrl(it)
            }
            // Only a non-empty map leads to navigation, and missing keys fall back: a map without
            // regionId opens the reward screen with region 0, while offerId and bookingId default
            // to -1.
            binding.viewModel?.deepLinkParams?.observe(viewLifecycleOwner, {
                it?.let {
                    if (it.size > 0) {
                        // Skip the dismiss callback for this dismissal
                        notifyDismissCallback = false
                        dismiss()
                        val offerId = it["offerId"] ?: -1
                        val regionId = it["regionId"] ?: 0
                        val bookingId = it["bookingId"] ?: -1
                        openRewardDetail(offerId, regionId, bookingId)
                    }
                }
            })
            // A failed deep-link lookup falls back to opening the promotion's action URL with
            // ACTION_VIEW, started for result under REQUEST_CODE_REWARD.
            binding.viewModel?.isFailed?.observe(viewLifecycleOwner, Observer {
                if (it) {
                    val actionUrl = viewModel.partnerPromotionModel.value?.backgroundImage?.actionUrl ?: ""
                    val intent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse(actionUrl)
                    }
                    // Skip the dismiss callback for this dismissal
                    notifyDismissCallback = false
                    dismiss()
                    startActivityForResult(intent, REQUEST_CODE_REWARD)
                }
            })
        }
        // Called again after setup; setting an already expanded sheet to STATE_EXPANDED leaves it
        // as it is.
        expandBottomSheet()
    }

    private fun openActionUrl(view: View) {
        val actionUrl = viewModel.partnerPromotionModel.value?.backgroundImage?.actionUrl ?: ""
        // Does nothing when the URL is empty or the fragment has no context, which also keeps
        // requireContext below from throwing.
        if (actionUrl.isNotEmpty() && context != null) {
            try {
                val uri = Uri.parse(actionUrl)
                val path = uri.path ?: ""
                // The view model looks up the link from its host and path; the outcome arrives
                // through deepLinkParams or isFailed, observed in setupViewModel.
                viewModel.fetchOfferDeepLink(requireContext(), path, uri, uri.host ?: "")
            } catch (e: Exception) {
                // Parse or lookup errors are only logged, and the sheet stays open.
                Log.e(e?.message)
            }
        }
    }

    private fun openRewardDetail(offerId: Int, regionId: Int, bookingId: Int){
        val intent = Intent(activity, RewardDetailActivity::class.java)
        intent.putExtra("offerId", offerId)
        intent.putExtra("regionId", regionId)
        intent.putExtra("isSelected", false)
        intent.putExtra("bookingId", bookingId)
        startActivity(intent)
    }

    private fun onRewardClick(view: View) {
        val intent = Intent(activity, RewardDetailActivity::class.java)
        // offerId falls back to 0 when the promotion or its action is missing; bookingId is passed
        // as the String held in arguments.
        val offerId = partnerPromotion?.action?.offerId ?: 0
        intent.putExtra("offerId", offerId)
        intent.putExtra("bookingId", arguments?.getString("bookingId"))
        startActivityForResult(intent, REQUEST_CODE_REWARD)
    }

    private fun onCloseClick(view: View) {
        // Closes without clearing notifyDismissCallback, so the dismiss callback still fires.
        dismissAllowingStateLoss()
    }

    fun expandBottomSheet() {
        // Does nothing until the dialog has a window; design_bottom_sheet is the container view
        // that the Material bottom sheet dialog creates.
        dialog?.window?.let { window ->
            val bottomSheetBehavior: BottomSheetBehavior<View?> =
                BottomSheetBehavior.from(
                    window.decorView.findViewById(R.id.design_bottom_sheet)
                )
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any return under REQUEST_CODE_REWARD closes the sheet whatever the resultCode is;
        // notifyDismissCallback still decides whether the callback is told.
        if (requestCode == REQUEST_CODE_REWARD) {
            dismissAllowingStateLoss()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base class has handled the dismissal, and only when no redirect cleared
        // the flag.
        if (notifyDismissCallback) {
            dismissCallback?.onDismissed()
        }
    }

    fun setDismissCallback(listener: DismissCallback) {
        dismissCallback = listener
    }

    interface DismissCallback {
        fun onDismissed()
    }
}
