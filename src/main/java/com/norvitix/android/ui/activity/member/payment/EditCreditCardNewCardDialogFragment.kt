/*
 * Shows a bottom sheet where the user picks a card type to add, then passes the choice back to the
 * target fragment as an activity result with code 5559 and closes. Depending on app config, the
 * choice may first require a password change or a weak-password check. A tap goes to
 * selectCardType, which either returns the type at once or starts a password flow. That flow comes
 * back through onActivityResult or a view-model callback. selectedCardType holds the pick across
 * that detour, and isPasswordChangedForNewUser records a finished change.
 */
package com.norvitix.android.ui.activity.member.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvitix.android.R
import com.norvitix.android.network.models.EditCreditCardNewCardDialogViewModel
import com.norvitix.android.network.models.UserProfileModel
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import com.norvitix.android.ui.enums.PhoneConfirmStatusEnum
import unnamed.AppConfigManager
import unnamed.AccountAction
import unnamed.FragmentEditCreditNewCardDialogBinding
import unnamed.ResetPasswordFlow
import unnamed.ToastUtils

class EditCreditCardNewCardDialogFragment: NorviTixSuperBottomSheetDialogFragment() {

    companion object {
        const val TAG = "EditCreditCardNewCardDialogFragment"

        /**
         * Argument key for an int array placed in the view model's supportedCardTypes; if absent,
         * that value becomes null.
         */
        const val ARG_SUPPORTTED_CARD_TYPES = "ARG_SUPPORTTED_CARD_TYPES"
        /**
         * Extra key under which the chosen type (0 or 1 below) is put in the result Intent.
         */
        const val ARG_ADD_CARD_TYPE = "ARG_ADD_CARD_TYPE"
        /**
         * Boolean argument; read on each tap, and a missing argument counts as false.
         */
        const val ARG_IS_FROM_PAYMENT_FLOW = "is_from_payment_flow"
        const val MASTER_VISA_AMEX_CARD_TYPE = 0
        const val UNION_CARD_TYPE = 1
    }
    private var binding: FragmentEditCreditNewCardDialogBinding? = null
    /**
     * Set in onActivityResult after a successful password change by a new user, so later taps skip
     * the forced edit-password screen.
     */
    private var isPasswordChangedForNewUser: Boolean = false
    
    /**
     * Kept so onActivityResult can return the type picked before the password flow began.
     */
    private var selectedCardType: Int = 0

    
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentEditCreditNewCardDialogBinding>(
            inflater, R.layout.fragment_edit_credit_new_card_dialog, container, false)
        binding?.lifecycleOwner = this.viewLifecycleOwner
        // The view model is scoped to the fragment, not to its view, and onDestroy clears it.
        binding?.viewModel = ViewModelProvider(this).get(EditCreditCardNewCardDialogViewModel::class.java)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = binding?.viewModel
        vm?.supportedCardTypes?.value = this.arguments?.getIntArray(ARG_SUPPORTTED_CARD_TYPES)
        vm?.onClick = View.OnClickListener {
            val isFromPaymentFlow = this.arguments?.getBoolean(ARG_IS_FROM_PAYMENT_FLOW) ?: false
            val id = (it)?.id
            // Clicks on any other id do nothing.
            when (id){
                R.id.master_visa_amex_button ->
                    selectCardType(MASTER_VISA_AMEX_CARD_TYPE, isFromPaymentFlow)
                R.id.union_button -> selectCardType(UNION_CARD_TYPE, isFromPaymentFlow)
            }
        }
    }

    private fun selectCardType(type: Int, isFromPaymentFlow: Boolean) {
        selectedCardType = type
        // Missing config counts as not blocking.
        val blockToAddCard = AppConfigManager.getInstance()?.getApplicationInfo()?.blockAddCardWhenWeakPassword ?: false
        if (AppConfigManager.getInstance()?.getApplicationInfo()?.showChangePasswordAlertWhenAddCard == true) {
            // A new user arriving from the payment flow must change the password first, and this
            // selection stops here. It resumes only when onActivityResult gets request code 19101
            // with RESULT_OK.
            if (isFromPaymentFlow && ProfileStore.isIsNewUser()) {
                if (!isPasswordChangedForNewUser) {
                    ResetPasswordFlow.startEditPasswordActivity((activity as AppCompatActivity?), this)
                    return
                }
            }
            if (ProfileStore.isWeakPassword()) {
                // Ignores the profile and returns the type whenever the weak-password check calls
                // back.
                fun onWeakPasswordChecked(profileResponse: UserProfileModel?) {
                    returnCardType(type)
                }
                val vm = binding?.viewModel
                // After the reset-password callback has already been reached, a non-blocking
                // config lets the card through. A blocking one shows the reset dialog again
                // instead.
                if (vm?.isAlreadyGotoResetPasswordCallback()?.value == true && activity != null) {
                    if (!blockToAddCard) {
                        returnCardType(type)
                        return
                    }
                    // regionId defaults to 0. The AccountAction flag is true only when the phone
                    // confirm status equals active.
                    ResetPasswordFlow.showResetPasswordDialogOrNavigate((activity as AppCompatActivity?), true, false,
                        arguments?.getInt("regionId") ?: 0,
                        this, true, AccountAction.create(ProfileStore.getPhoneConfirmStatus() == PhoneConfirmStatusEnum.active.value()))
                    return
                }

                // The return below leaves the result to the callback, so the type is not sent
                // twice.
                vm?.checkUserIsWeakPassword(
                    this,
                    arguments?.getInt("regionId") ?: 0,
                    arguments?.getInt("countryId") ?: 0,
                    callback = ::onWeakPasswordChecked
                )
                return
            }
        }
        // Reached when the config alert is off or the password is not weak.
        returnCardType(type)
    }

    private fun returnCardType(type: Int) {
        // If no target fragment is set, no result is sent, but the sheet still closes.
        targetFragment
            ?.onActivityResult(
                5559,
                Activity.RESULT_OK,
                Intent()
                    .putExtra(ARG_ADD_CARD_TYPE, type)
            )
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The fragment's root sits inside the bottom-sheet container, so its parent supplies the
        // behavior. requireView throws if there is no view.
        val parent = requireView().parent as View

        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Checks behavior.state rather than newState. Dragging and settling are ignored,
                // while collapsed or hidden closes the sheet.
                if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED || behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }
            }
        })
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 19101 && resultCode == Activity.RESULT_OK) {
            val isResetFormPaymentFlow =
                binding?.viewModel?.isAlreadyGotoResetPasswordCallback()?.value == false
            if (ProfileStore.isIsNewUser() == true) {
                isPasswordChangedForNewUser = true
            }

            // Clearing the weak flag lets later taps skip the password check.
            ProfileStore.setWeakPassword(false)
            ToastUtils.showToast(
                this.context,
                getString(R.string.myor_changed_password_successful_toast)
            )
            // Finishes the pick that was paused for the password change.
            returnCardType(selectedCardType)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        viewModelStore.clear()
        super.onDestroy()
    }
}
