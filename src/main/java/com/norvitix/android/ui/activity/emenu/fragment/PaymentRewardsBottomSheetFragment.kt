/*
 * Shows a bottom sheet in which the user picks a credit card promotion reward, or cancels.
 * createInstance stores the card info and a button background in the arguments. When onCreateView
 * first requests the view model, the factory reads those arguments and looks up the bank for the
 * card's membership point type in the current country. The view model reports a choice through
 * rewardSelectionCallback, which dismisses the sheet and then passes the reward to the listener
 * set by setOnRewardSelectedListener. Cancelling the sheet invokes onCancelCallback instead.
 */
package com.norvitix.android.ui.activity.emenu.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.BankModel
import com.norvitix.android.network.models.CreditCardPromotionModel
import com.norvitix.android.network.models.GatewayModel
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.activity.widget.MutableLinkMovementMethod
import com.belritec.util.Log

import unnamed.FragmentPaymentRewardsBottomSheetBinding

class PaymentRewardsBottomSheetFragment: NorviTixSuperBottomSheetDialogFragment() {

    /**
     * Set through setOnRewardSelectedListener; while null, a selection only dismisses the sheet.
     */
    private var onRewardSelected: ((reward: CreditCardPromotionModel?)->Unit)? = null
    var onCancelCallback: (()->Unit)? = null

    private val rewardSelectionCallback = object: PaymentRewardsBottomSheetViewModel.RewardSelectionListener {
        override fun onRewardSelected(reward: CreditCardPromotionModel?) {

            // A null reward is only logged and is still passed to the listener, so listeners must
            // handle null.
            if (reward == null) {
                Log.i("No reward is selected.")
            }

            // dismiss() is requested before the listener runs, so the listener should not assume
            // the sheet is still showing.
            dismiss()

            this@PaymentRewardsBottomSheetFragment.onRewardSelected?.invoke(reward)
        }
    }

    /**
     * ViewModelProvider keeps the created instance in the fragment's store, so this runs only on
     * the first get for the fragment.
     */
    private val viewModelFactory = object: ViewModelProvider.Factory {
        override fun <T: ViewModel> create(modelClass: Class<T>): T {

            // Only the rewards view model can be built here; any other class throws.
            if (modelClass != PaymentRewardsBottomSheetViewModel::class.java) {
                throw IllegalArgumentException("Unsupported view model class - $modelClass")
            }

            val viewModel = PaymentRewardsBottomSheetViewModel(rewardSelectionCallback).apply {

                cardInfo.value = arguments?.getParcelable(ARG_CARD_INFO_MODEL)

                // The fallback background applies only when the key is absent, and createInstance
                // always sets the key.
                selectorBackground.value = arguments?.getInt(KEY_CONTINUE_BUTTON_BG_RES, R.drawable.round_corner_r8_dr_background)
            }

            // Membership point type of the first promotion that has one
            val membershipPointType = viewModel.cardInfo.value?.let { model ->
                val membershipPointType = model.promotions?.firstOrNull { it.paymentParameters?.membershipPointType?.isNotEmpty() == true }?.paymentParameters?.membershipPointType
                membershipPointType
            }
            // This stays null when there is no context or no membership point matches. If no
            // promotion has a non-empty type, membershipPointType is null and only points whose
            // type is also null can match.
            var bankModel: BankModel? = null
            context?.let {
                val application = NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
                bankModel = RegionManager.getInstance(it)
                    .getCountryModel(application.getSettingManager().getCountryId())
                    ?.membershipPoint
                    ?.firstOrNull { point -> point.membershipPointType == membershipPointType }
                    ?.getBankModel(context)
            }
            // The bank is assigned after apply, so the view model is returned with bank already
            // filled.
            viewModel.bank.value = bankModel

            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
    }

    /**
     * Assigned at the end of onCreateView, once the view model and the footer link handling are
     * attached.
     */
    private var binding: FragmentPaymentRewardsBottomSheetBinding? = null

    fun setOnRewardSelectedListener(listener: ((reward: CreditCardPromotionModel?)->Unit)?) {
        onRewardSelected = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle is called in onCreate because the dialog is created later and reads this theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return DataBindingUtil
            .inflate<FragmentPaymentRewardsBottomSheetBinding>(
                inflater,
                R.layout.fragment_payment_rewards_bottom_sheet,
                container,
                false)
            .apply {

                // Lets the layout's LiveData bindings follow the view lifecycle rather than the
                // fragment lifecycle.
                lifecycleOwner = viewLifecycleOwner

                viewModel = ViewModelProvider(this@PaymentRewardsBottomSheetFragment, viewModelFactory)
                    .get(PaymentRewardsBottomSheetViewModel::class.java)

                // Link taps in the spanned footer text open in the in-app WebView instead of the default handler.
                footerView.movementMethod = MutableLinkMovementMethod().apply {

                    setOnUrlClickListener { view, uri ->
                        openUrl(view, uri)
                    }
                }

                binding = this
            }.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return super.onCreateDialog(savedInstanceState).apply {

            (this as? BottomSheetDialog)?.behavior?.apply {

                // The sheet opens fully expanded. With skipCollapsed, dragging it down goes
                // straight to hidden, and a peek height equal to the screen height leaves no
                // partial state.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true

                peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        }
    }

    /**
     * Reached only when the dialog is cancelled, for example by back or an outside tap. dismiss()
     * from a selection does not call this, so the two callbacks do not both fire for one close.
     */
    override fun onCancel(dialog: DialogInterface) {

        super.onCancel(dialog)

        onCancelCallback?.invoke()
    }

    companion object {

        private const val ARG_CARD_INFO_MODEL = "CardInfoModel"

        private const val KEY_CONTINUE_BUTTON_BG_RES = "ContinueButtonBgRes"

        /**
         * The card info must be Parcelable and the background a drawable resource id; both are
         * read back by viewModelFactory.
         */
        @JvmStatic
        fun createInstance(
            cardInfo: GatewayModel.CardInfoModel,
            @DrawableRes continueButtonBgRes: Int
        ): PaymentRewardsBottomSheetFragment {

            return PaymentRewardsBottomSheetFragment().apply {
                
                arguments = Bundle().apply {
                    putParcelable(ARG_CARD_INFO_MODEL, cardInfo)
                    putInt(KEY_CONTINUE_BUTTON_BG_RES, continueButtonBgRes)
                }
            }
        }

        /**
         * Opens the tapped link in WebViewActivity as the COMMON type, using the TextView's
         * context to start it.
         */
        private fun openUrl(view: TextView, uri: Uri) {

            val context = view.context

            val targetIntent = Intent(context, WebViewActivity::class.java).apply {

                putExtra("type", WebViewActivity.WebViewType.COMMON)

                putExtra("url", uri.toString())
            }

            context.startActivity(targetIntent)
        }
    }
}
