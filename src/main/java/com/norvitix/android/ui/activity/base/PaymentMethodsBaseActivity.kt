/*
 * Base activity for payment screens. It loads the payment fragment named by the subclass, gives it
 * the intent extras and shows it in R.id.container. When login is required, a guest is first sent
 * to phone verification. A back press pops the fragment's nested screens or asks whether to cancel
 * or change gateway. Activity results are checked in this order: the gateway's 3-D Secure handler,
 * then the login request, then registered launchers, then the active fragment.
 */
package com.norvitix.android.ui.activity.base

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import com.sylatix.gateway.android.sdk.NorviTixGateway
import com.norvitix.android.R
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity
import com.belritec.util.Log
import unnamed.MineSecUtil
import unnamed.PaymentPresenter

abstract class PaymentMethodsBaseActivity : NfcBaseActivity() {
    val helper = MineSecUtil(this)

    /** The payment presenter this activity holds for its payment fragment. */
    val paymentPresenter = PaymentPresenter()

    /**
     * This stays null until initView runs, and also stays null when the named class is not a
     * PaymentMethodsFragment, so every use checks for null.
     */
    private var paymentMethodsFragment: PaymentMethodsFragment? = null

    open fun showPaymentMethods() {
        // With a null fragment this does nothing. Allowing state loss lets it run from
        // onActivityResult, which can arrive after the state has been saved.
        paymentMethodsFragment?.run {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, this)
                    .commitAllowingStateLoss()
        }
    }

    open fun requiresLogin(): Boolean = true

    companion object {
        private const val REQUEST_LOGIN = 4111
    }

    abstract fun getFragmentClassName(): String

    private fun startPhoneVerification() {
        startActivityForResult(Intent(this, PhoneVerificationActivity::class.java), REQUEST_LOGIN)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_activity)
        // The fragment is built through its public no-argument constructor. A missing class or
        // constructor throws here.
        paymentMethodsFragment = FragmentFactory.loadFragmentClass(
                classLoader,
                getFragmentClassName()
        ).getConstructor().newInstance() as? PaymentMethodsFragment
        paymentMethodsFragment?.arguments = intent.extras
        // The fragment is shown only after verification returns RESULT_OK; any other result ends
        // the activity.
        if (requiresLogin() && AuthStore.getIsGuest()) {
            Log.d("Guest mode. Goto OTP")
            startPhoneVerification()
        } else {
            showPaymentMethods()
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()
        setTitle("")
    }

    override fun onBackPressed() {
        val fragment = paymentMethodsFragment
        if (fragment != null) {
            // Nested screens inside the fragment are popped one per back press before the leave
            // prompt appears.
            fragment.childFragmentManager?.run {
                if (backStackEntryCount > 0) {
                    popBackStack()
                    return
                }
            }
        }
        // The negative button finishes with the current selection, or falls back to the default
        // back action when there is no fragment. The positive button, labelled to change gateway,
        // calls togglePaymentPopup.
        val dialog = ChooseOperationDialogFragment().apply {
            arguments = bundleOf(
                    "message" to this@PaymentMethodsBaseActivity.getString(R.string.payment_dismiss_payment_title),
                    "positiveBtnString" to this@PaymentMethodsBaseActivity.getString(R.string.payment_dismiss_change_gateway),
                    "negativeBtnString" to this@PaymentMethodsBaseActivity.getString(R.string.payment_dismiss_payment_cancel)
            )
            setNegativeClickListener(View.OnClickListener {
                if (fragment != null) {
                    fragment.finishWithCurrentSelection()
                } else {
                    super.onBackPressed()
                }
            })
            setPositiveClickListener(View.OnClickListener {
                if (fragment != null) {
                    fragment.togglePaymentPopup()
                }
            })
        }
        // The dialog is added without a container. State loss is allowed so that a late back press
        // does not throw.
        supportFragmentManager.beginTransaction().add(dialog, "ChooseOperationDialogFragment").commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        paymentMethodsFragment?.also { fragment ->
            if (NorviTixGateway.handleNorviTix3DSecureResult(requestCode, resultCode, data, fragment)) {
                Log.d("MPGS handled result")
                return
            }
        }
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                showPaymentMethods()
            } else {
                Log.d("User not login yet. Quit payment")
                Toast.makeText(this, R.string.my_not_log_in_message, Toast.LENGTH_LONG).show()
                finish()
            }
        } else if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            // Results of the launchers registered here (the tap-to-pay sale, MineSecUtil) go to their callbacks.
            val fragment = paymentMethodsFragment
            // Other results reach the fragment only while it is active (as GatheringDetailActivity does).
            if (fragment != null && fragment.isActive) {
                fragment.onActivityResult(requestCode, resultCode, data)
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Called by the payment fragment before a tap-to-pay (MineSec) payment; onReady starts it once
     * the SoftPOS set-up (licence, attestation, EMV settings and keys) is ready. Until then this
     * runs the set-up, which goes on in the background; the payment waits for the next try.
     */
    fun prepareMineSec(activity: Activity, onReady: Runnable) {
        // onReady is not kept, so the caller must try again after set-up has finished. Each call
        // made before then starts initialize again.
        if (!MineSecUtil.isReady) {
            MineSecUtil.initialize(activity.application)
            return
        }
        onReady.run()
    }

    fun showVpnErrorDialog(activity: Activity, runnable: Runnable) {
        // The dialog cannot be cancelled, so it closes only through confirm, which then runs the
        // runnable.
        AlertDialog.Builder(activity)
                .setMessage(getString(R.string.payment_vpn_error))
                .setPositiveButton(R.string.confirm) { _, _ -> runnable.run() }
                .setCancelable(false)
                .show()
    }
}
