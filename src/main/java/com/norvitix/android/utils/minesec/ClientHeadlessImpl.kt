/*
 * Hosts a payment SDK's headless activity and supplies all of its on-screen UI. The theme and UI
 * providers it returns point back to this class, whose create methods inflate binding layouts or
 * build views in code for the amount, the card-wait and progress animations, the signature pad,
 * the acceptance marks and the status display. createUiStateDisplayView keeps that display's text
 * views and marks container in fields, and onUiStateUpdate later rewrites their text, colors and
 * visibility, so updates have no effect until a status display has been created. The locale is
 * fixed in attachBaseContext before the activity's base context is attached.
 */
package com.norvitix.android.utils.minesec

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.belritec.util.Log
import com.peltero.sdk.headless.HeadlessActivity
import com.peltero.sdk.headless.model.transaction.Amount
import com.peltero.sdk.headless.model.transaction.PaymentMethod
import com.peltero.sdk.headless.model.transaction.WalletType
import com.peltero.sdk.headless.ui.AcceptanceMarksView
import com.peltero.sdk.headless.ui.AmountView
import com.peltero.sdk.headless.ui.AwaitCardIndicatorView
import com.peltero.sdk.headless.ui.ProgressIndicatorView
import com.peltero.sdk.headless.ui.SignatureScreenView
import com.peltero.sdk.headless.ui.ThemeProvider
import com.peltero.sdk.headless.ui.UiProvider
import com.peltero.sdk.headless.ui.UiState
import com.peltero.sdk.headless.ui.UiStateDisplayView
import com.peltero.sdk.headless.ui.getTitleRes
import com.peltero.sdk.headless.ui.component.SignaturePad
import com.peltero.sdk.headless.ui.component.SignatureState
import com.peltero.sdk.headless.ui.component.resource.getImageRes
import com.peltero.sdk.headless.ui.component.resource.imageRes

import java.text.DecimalFormat
import java.util.Locale

import kotlinx.coroutines.launch

import unnamed.LocaleContextWrapper
import unnamed.NfcReaderAmountBinding
import unnamed.NfcReaderFragmentSignatureBinding
import unnamed.NfcReaderIndicatorBinding
import unnamed.NfcReaderUiStateDisplayBinding

/**
 * Implements all six view interfaces, so one instance can fill every slot of
 * ClientHeadlessUiProvider.
 */
class ClientHeadlessImpl : HeadlessActivity(), AmountView, AwaitCardIndicatorView, ProgressIndicatorView,
    SignatureScreenView, AcceptanceMarksView, UiStateDisplayView {
    companion object {
        private const val TAG = "ClientHeadlessImpl"

        const val ACCEPTANCE_MARKS_LIMIT = 8
    }

    override fun provideTheme(): ThemeProvider = ClientHeadlessThemeProvider()

    /**
     * Passes this activity, so the provider's view factories are the methods below.
     */
    override fun provideUi(): UiProvider = ClientHeadlessUiProvider(this)

    override fun createAmountView(context: Context, amount: Amount, description: String?): View {
        val layout: NfcReaderAmountBinding = NfcReaderAmountBinding.inflate(LayoutInflater.from(context), null, false)
        layout.root.setLayoutParams(ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        // Puts the currency symbol, with no space, before the value grouped in threes with at most
        // two decimals and no trailing zeros; 1234567.891 with symbol $ gives $1,234,567.89, and
        // 12.50 gives $12.5.
        layout.amount = String.format("%s%s", amount.currency.symbol, DecimalFormat("#,###,##0.##").format(amount.value))
        // The label is read from the application instance's resources, not from the passed
        // context.
        layout.label = (NorviTixApplication.getInstance(
            arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
        ) as NorviTixApplication).getString(R.string.payment_summary_billdetail_originalamount)
        return layout.root
    }

    /**
     * The await-card and progress indicators differ only in which animated drawable
     * loadGifIndicator plays.
     */
    override fun createAwaitCardIndicatorView(context: Context): View =
        loadGifIndicator(context, R.drawable.nfc_reader_scanning)

    @Deprecated("change to use onUiStateUpdate")
    override fun onCountdownUpdate(countdownSec: Int) {
    }

    override fun createProgressIndicatorView(context: Context): View = loadGifIndicator(context, R.drawable.nfc_reader_loading)

    override fun createSignatureView(
        context: Context,
        amount: Amount?,
        maskedAccount: String?,
        paymentMethod: PaymentMethod?,
        approvalCode: String?,
        signatureState: SignatureState,
        onConfirm: () -> Unit
    ): View {
        val layout: NfcReaderFragmentSignatureBinding =
            NfcReaderFragmentSignatureBinding.inflate(LayoutInflater.from(context), null, false)
        // Fills the parent in both directions, while the other views here only wrap their height.
        layout.root.setLayoutParams(ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        // Amount is optional here; when it is null the binding gets null instead of a formatted
        // string.
        layout.amount = amount?.let {
            String.format("%s%s", amount.currency.symbol, DecimalFormat("#,###,##0.##").format(amount.value))
        }
        layout.maskedAccount = maskedAccount
        layout.paymentMethod = paymentMethod
        layout.approvalCode = approvalCode

        // The pad draws into signatureState, which also feeds the button collectors below.
        layout.composeView.setViewCompositionStrategy(ViewCompositionStrategy.Default)
        layout.composeView.setContent {
            SignaturePad(state = signatureState)
        }

        layout.clearButton.also {
            (context as LifecycleOwner).lifecycleScope.launch {
                signatureState.signatureLines.collect { lines ->
                    it.isEnabled = lines.isNotEmpty()
                }
            }
            // Clearing empties the lines, which the collectors see, so both buttons become
            // disabled again.
            it.setOnClickListener { signatureState.clearSignatureLines() }
        }
        layout.confirmButton.also {
            (context as LifecycleOwner).lifecycleScope.launch {
                signatureState.signatureLines.collect { lines ->
                    it.isEnabled = lines.isNotEmpty()
                }
            }
            // Confirm follows the same enable rule, so onConfirm can only be triggered from this
            // button after at least one line has been drawn.
            it.setOnClickListener { onConfirm.invoke() }
        }
        return layout.root
    }

    override fun createAcceptanceMarksView(context: Context, supportedPayments: List<PaymentMethod>, showWallet: Boolean): View {
        val flexboxLayout = FlexboxLayout(context)
        flexboxLayout.flexWrap = FlexWrap.WRAP
        flexboxLayout.justifyContent = JustifyContent.CENTER
        // Converts dp to pixels with truncation: at density 2.625, dp(4) is 10.5 and becomes 10
        // px.
        val dp = { dp: Int -> (context.resources.displayMetrics.density * dp).toInt() }
        val params = FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

        (supportedPayments.map { it.getImageRes() }.toMutableList())
            .apply {
                // Wallet marks are appended after the supported payment methods, so they always
                // come last.
                if (showWallet) {
                    add(WalletType.APPLE_PAY.imageRes)
                    add(WalletType.GOOGLE_PAY.imageRes)
                    add(WalletType.SAMSUNG_PAY.imageRes)
                    add(WalletType.HUAWEI_PAY.imageRes)
                }
            }.forEach {
                // Adds one ImageView per resource in list order, padded 4dp left, right and
                // bottom, and the flexbox wraps and centers them across rows.
                ImageView(context).apply {
                    setImageResource(it)
                    layoutParams = params
                    setPadding(dp(4), 0, dp(4), dp(4))
                }.also(flexboxLayout::addView)
            }
        return flexboxLayout
    }

    override fun createUiStateDisplayView(context: Context, uiState: UiState): View {
        val layout: NfcReaderUiStateDisplayBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.nfc_reader_ui_state_display,
            null,
            false
        )
        layout.root.layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // The safe cast leaves the binding without an owner, instead of throwing, when the context
        // is not a LifecycleOwner.
        layout.lifecycleOwner = context as? LifecycleOwner


        // These fields are overwritten on each call, so onUiStateUpdate only affects the most
        // recently created display.
        countdownText = layout.countdownText
        statusText = layout.statusText
        detailText = layout.detailText
        this.marksContainer = layout.marksContainer
        // Marks are added only when the initial state is Awaiting, and showWallet is false, so
        // only the supported payment methods appear.
        if (uiState is UiState.Awaiting && marksContainer != null) {
            marksContainer?.addView(createAcceptanceMarksView(context, uiState.supportedPayments, false))
        }
        return layout.root
    }

    /**
     * Each is null until createUiStateDisplayView runs, and onUiStateUpdate skips any that is
     * still null.
     */
    private var statusText: TextView? = null
    private var marksContainer: LinearLayout? = null
    private var countdownText: TextView? = null
    private var detailText: TextView? = null

    private fun loadGifIndicator(context: Context, resId: Int): View {
        val view: NfcReaderIndicatorBinding =
            NfcReaderIndicatorBinding.inflate(LayoutInflater.from(context), null, false)
        view.root.layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // Glide plays the drawable resource as an animated GIF in the indicator image.
        Glide.with(view.indicatorImage).asGif().load(resId).into(view.indicatorImage)
        return view.root
    }

    /**
     * Builds the status text by state: Idle colors one phrase inside its text, Retryable colors
     * the whole error message, and any other state shows its title resource without color.
     */
    override fun onUiStateUpdate(context: Context, uiState: UiState, countdownSec: Int) {
        this.statusText?.let {
            (
                if (uiState is UiState.Awaiting.Idle) {
                    val text = (NorviTixApplication.getInstance(
                        arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                    ) as NorviTixApplication).getString(R.string.payment_tap_card_desc)
                    SpannableStringBuilder(text).apply {
                        val target = (NorviTixApplication.getInstance(
                            arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                        ) as NorviTixApplication).getString(R.string.payment_tap_card_desc_1)
                        // If the phrase is not inside the full text, indexOf returns -1 and no
                        // span is set; a phrase at index 4 with length 4 colors characters 4 to 7.
                        val start = text.indexOf(target)
                        val length = target.length
                        if (start >= 0) {
                            setSpan(
                                ForegroundColorSpan(Color.parseColor("#039b27")),
                                start,
                                start + length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                } else if (uiState is UiState.Awaiting.Retryable) {
                    val text = (NorviTixApplication.getInstance(
                        arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                    ) as NorviTixApplication).getString(R.string.payment_tap_card_detect_error)
                    SpannableStringBuilder(text).apply {
                        // The span runs from 0 to the message length, so the whole text is
                        // colored.
                        setSpan(
                            ForegroundColorSpan(Color.parseColor("#e54e26")),
                            0,
                            text.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    // All other states take their text from getTitleRes, read through the
                    // application's resources.
                    SpannableStringBuilder(
                        (NorviTixApplication.getInstance(
                            arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                        ) as NorviTixApplication).getString(uiState.getTitleRes())
                    )
                }
                ).also { status ->
                it.text = status
            }
        }

        // Details are hidden only while idle and shown in every other state, including Retryable.
        this.detailText?.let { it.visibility = if (uiState is UiState.Awaiting.Idle) View.GONE else View.VISIBLE }
        // The countdown is shown only while awaiting or processing, but its text is updated in
        // every state; 30 renders as 30s.
        this.countdownText?.let { it.isVisible = uiState is UiState.Awaiting || uiState is UiState.Processing }
        this.countdownText?.let { it.text = SpannableStringBuilder("${countdownSec}s") }

        // Acceptance marks stay visible only while awaiting a card.
        this.marksContainer?.let { it.isVisible = uiState is UiState.Awaiting }
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale comes from the app's locale manager, becomes the JVM default and wraps the
        // base context before super.attachBaseContext, because the base context can be attached
        // only once and the activity's resources are resolved from it.
        val locale = (NorviTixApplication.getInstance(
            arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
        ) as NorviTixApplication).getLocaleManager().getForInit()
        Locale.setDefault(locale)
        Log.d(TAG, "attachBaseContext locale: $locale")
        val wrappedContext = LocaleContextWrapper.applyLocale(newBase, locale)
        super.attachBaseContext(wrappedContext)
    }
}
