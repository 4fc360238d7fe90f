/*
 * Hosts the add-card and edit-card flow inside a secure window, after a root check. initView
 * checks for root off the main thread with a five-second limit, and a rooted or undecided device
 * gets only a warning dialog. Otherwise the add-card type picks the route: UnionPay and
 * click-to-pay are bound through the lazily created WebViewCreditCardBinder. Every other type
 * shows EditCreditCardFragment with a presenter chosen by the Action extra. currentFragment tracks
 * the shown fragment so that onActivityResult can pass 3-D Secure results to it.
 */
package com.norvitix.android.ui.activity.member.payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.sylatix.gateway.android.sdk.NorviTixGateway
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.PaymentCardType
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.base.RootedDeviceWarningDialogFragment
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.WebViewCreditCardBinder
import com.scottyab.rootbeer.RootBeer

class EditCreditCardActivity : NorviTixSuperActivity() {

    /**
     * Set by initView or by CardBindResponseHandler; only an EditCreditCardFragment here receives
     * 3-D Secure results.
     */
    internal var currentFragment: NorviTixSuperFragment? = null

    /**
     * The intent carries an entry's ordinal under the class's simple name, so reordering entries
     * changes which presenter a caller gets.
     */
    enum class Action {
        AddFromSetting,
        AddFromCheckout,
        Edit
    }

    companion object {
        const val DISPLAY_MODE_KEY = "DISPLAY_MODE"
        const val BANK_MODEL_KEY = "bankmodel"
        const val GATEWAY_KEY = "gateway"
        const val MEMBERSHIP_TYPE = "membershipType"
        const val UNION_PAY_TYPE = 1
        const val CLICK_TO_PAY_TYPE = 5
        const val ADD_CARD_TYPE_2 = 2
        const val ADD_CARD_TYPE_3 = 3
    }

    override fun initView(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the card screens out of screenshots and the recent-apps thumbnail.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.common_activity)

        CoroutineScope(Dispatchers.Main).launch {
            showLoadingView(View.VISIBLE)
            // If the check is still running at 5000 ms this yields null, which the next test
            // treats as rooted.
            val isRooted: Boolean? = withTimeoutOrNull(5000) {
                CoroutineScope(Dispatchers.IO).async {
                    RootBeer(this@EditCreditCardActivity).isRooted
                }.await()
            }
            showLoadingView(View.GONE)
            // A check that timed out is treated like a rooted device
            if (isRooted != false) {
                RootedDeviceWarningDialogFragment.createWarning(this@EditCreditCardActivity, true)
                        .show(supportFragmentManager, null)
            } else {
                // Defaults to -1 when the extra is absent, which matches no special type and falls
                // through to the card form.
                val addCardType = intent.getIntExtra("ARG_ADD_CARD_TYPE", -1)
                if (addCardType == CLICK_TO_PAY_TYPE) {
                    this@EditCreditCardActivity.getRootView().findViewById<View>(R.id.toolbar_layout).visibility = View.GONE
                }
                // Only types 1 (UnionPay) and 5 (click-to-pay) go to the web binder; 2, 3 and any
                // other value reach the native form.
                if (addCardType == UNION_PAY_TYPE || addCardType == CLICK_TO_PAY_TYPE) {
                    val title = (NorviTixApplication.dispatch(arrayOf<Any>(), -2_146_534_999, 2_146_535_001, System.currentTimeMillis().toInt()) as NorviTixApplication).getString(if (addCardType == CLICK_TO_PAY_TYPE) {
                        R.string.credit_card_add_ctp
                    } else {
                        R.string.credit_card_unionpay
                    }
                    )

                    // Click-to-pay sends no card type and the ClickToPay gateway value, while
                    // UnionPay sends its card type id and no gateway.
                    this@EditCreditCardActivity.gateway?.bind(
                            CardBindResponseHandler(this@EditCreditCardActivity),
                            title,
                            if (addCardType == CLICK_TO_PAY_TYPE) null else PaymentCardType.UnionPay.id,
                            if (addCardType == CLICK_TO_PAY_TYPE) PaymentGateway.ClickToPay.value() else null)
                } else {
                    val fragment = EditCreditCardFragment.newInstance(intent.extras)
                    currentFragment = fragment
                    // Defaults to -1 when there are no extras or no PoiID; only the checkout
                    // presenter uses it.
                    val poiId = intent.extras?.getInt("PoiID", -1) ?: -1
                    title = getString(R.string.credit_card_add_card_header)
                    // A missing extra gives index 0, which is AddFromSetting, and a value outside
                    // 0..2 throws ArrayIndexOutOfBoundsException.
                    val fragmentAction = Action.values()[intent.getIntExtra(Action::class.java.simpleName, 0)]

                    when (fragmentAction) {
                        Action.AddFromSetting -> {
                            EditCreditCardFromSettingPresenter(fragment)
                        }
                        Action.AddFromCheckout -> {
                            EditCreditCardFromCheckoutPresenter(fragment).setPoiId(poiId)
                        }
                        Action.Edit -> {
                            EditExistingCreditCardPresenter(fragment)
                        }
                    }
                    fragment.arguments = intent.extras
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.container, fragment)
                            .commit()
                }
                title = title
            }
        }
    }


    override fun initTitleBar() {
        super.initTitleBar()
        // The title starts empty, and initView sets one only on the card-form route.
        title = ""
        toolbar.setNavigationIcon(R.drawable.common_close)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val currentFragment = currentFragment
        // The 3-D Secure handler is tried only for the card form; in any other case, or when the
        // handler does not claim the result, default handling runs.
        if (currentFragment != null &&
                currentFragment is EditCreditCardFragment &&
                NorviTixGateway.handleNorviTix3DSecureResult(
                        requestCode, resultCode, data, currentFragment)) {
            Log.d("MPGS handled result")
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    private val gateway: WebViewCreditCardBinder? by lazy {
        WebViewCreditCardBinder(this)
    }
}
