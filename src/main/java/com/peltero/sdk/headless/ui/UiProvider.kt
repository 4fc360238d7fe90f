/*
 * Turns UiState values into title and description string resources and supplies the composables
 * that draw the SDK's payment screens. Each public composable checks its matching constructor
 * provider. When one is given, that provider's View is created inside AndroidView; otherwise
 * built-in Compose content is drawn. UiStateDisplay's default layout reuses the UiState resource
 * mappings and AcceptanceMarkDisplay. SignatureScreen reads transaction data from the
 * HeadlessViewModel of the current ViewModelStoreOwner.
 */
package com.peltero.sdk.headless.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.peltero.sdk.headless.R
import android.content.ContentResolver
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.peltero.sdk.headless.model.transaction.Amount
import com.peltero.sdk.headless.model.transaction.PaymentMethod
import com.peltero.sdk.headless.model.transaction.WalletType
import com.peltero.sdk.headless.model.transaction.toDisplayString
import com.peltero.sdk.headless.ui.component.resource.Icon
import com.peltero.sdk.headless.ui.component.resource.getString
import com.peltero.sdk.headless.ui.screen.CvmESignatureScreen
import com.peltero.sdk.headless.ui.theme.HeadlessTheme

/**
 * Composable only because stringResource needs a composition; code outside Compose can call
 * getTitleRes directly.
 */
@Composable
fun UiState.getTitle() = stringResource(getTitleRes())
/**
 * Used as an expression with no else, so it must cover every UiState subtype, and adding one
 * breaks compilation until a title is mapped. All Preparing subtypes share one title, while
 * Awaiting is split into Idle and Retryable.
 */
fun UiState.getTitleRes() = when (this) {
    is UiState.Awaiting.Idle -> R.string.ui_state_title_awaiting
    is UiState.Awaiting.Retryable -> R.string.ui_state_title_awaiting_retryable
    // Matched by equality rather than is, so CvmElectronicSignature is a single object.
    UiState.CvmElectronicSignature -> R.string.ui_state_title_cvm_signature

    is UiState.Preparing -> R.string.ui_state_title_preparing

    is UiState.Processing.Authorize -> R.string.ui_state_title_processing_authorize
    is UiState.Processing.Action -> R.string.ui_state_title_processing_update
    is UiState.Processing.Query -> R.string.ui_state_title_processing_query
    is UiState.SchemeBranding -> R.string.ui_state_title_scheme_branding
}

@Composable
fun UiState.getDescription() = stringResource(getDescriptionRes())
fun UiState.getDescriptionRes() = when (this) {
    is UiState.Awaiting.Idle -> R.string.ui_state_desc_awaiting_idle
    is UiState.Awaiting.Retryable -> res ?: R.string.ui_state_desc_awaiting_retryable_default_invalid_read

    // Unlike the title mapping, Preparing is matched object by object here, so each new Preparing
    // subtype needs its own description entry.
    UiState.Preparing.CheckNfc -> R.string.ui_state_desc_preparing_checking_nfc
    UiState.Preparing.FetchProfile -> R.string.ui_state_desc_preparing_get_profile
    UiState.Preparing.Idle -> R.string.ui_state_desc_preparing_idle
    UiState.Preparing.SetProfile -> R.string.ui_state_desc_preparing_set_profile
    is UiState.Processing.Authorize -> R.string.ui_state_desc_processing_authorize
    is UiState.Processing.Action -> R.string.ui_state_desc_processing_action
    is UiState.Processing.Query -> R.string.ui_state_desc_processing_query
    is UiState.SchemeBranding -> R.string.ui_state_desc_scheme_branding
    UiState.CvmElectronicSignature -> R.string.ui_state_desc_cvm_signature
}

/**
 * Custom view providers for SDK UI components.
 *
 * Allows integrators to provide **custom Android Views** for specific SDK components.
 * When custom views are not provided, default Jetpack Compose content is used.
 *
 * - **AmountView** - Custom amount display
 * - **AwaitCardIndicatorView** - Custom card tap animation
 * - **AcceptanceMarksView** - Custom payment method logos
 * - **ProgressIndicatorView** - Custom loading spinner
 * - **SignatureScreenView** - Custom signature capture (CVM E-Signature)
 *
 * Custom views are wrapped in AndroidView composable automatically.
 */
@OptIn(ExperimentalLayoutApi::class)
open class UiProvider(
    private val amountView: AmountView? = null,
    private val awaitCardIndicatorView: AwaitCardIndicatorView? = null,
    private val acceptanceMarksView: AcceptanceMarksView? = null,
    private val progressIndicatorView: ProgressIndicatorView? = null,
    private val signatureScreenView: SignatureScreenView? = null,
    private val uiStateDisplayView: UiStateDisplayView? = null,
) {
    /**
     * Default card-tap animation that loops a raw video on a 280 dp TextureView, with the video
     * chosen by the system dark theme.
     */
    @Composable
    private fun AwaitCardVideo() {
        // Read at composition and captured by the surface listener, which sets the data source
        // only once. A later theme change therefore shows the other video only after this
        // composable is recreated.
        val dark = isSystemInDarkTheme()
        // remember keeps one MediaPlayer across recompositions; it is released only by the
        // DisposableEffect below.
        val mp = remember {
            MediaPlayer()
        }
        // Held in state so onDispose can release the Surface that is created later, in the
        // listener callback.
        val surface = remember { mutableStateOf<Surface?>(null) }
        AndroidView(
            factory = { context ->
                TextureView(context).apply {
                    surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                        override fun onSurfaceTextureAvailable(tex: SurfaceTexture, w: Int, h: Int) {
                            // Plays the resource through an android.resource URI built from the
                            // package name and the raw resource id; the data source has to be set
                            // before prepareAsync.
                            mp.setDataSource(
                                context,
                                Uri.Builder()
                                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                                    .authority(this@apply.context.packageName)
                                    .appendPath((if (dark) R.raw.anim_await_card_night else R.raw.anim_await_card_day).toString())
                                    .build()
                            )
                            // The Surface wraps the texture and becomes the player's video output;
                            // it is stored so it can be released on dispose.
                            surface.value = Surface(tex).also { mp.setSurface(it) }
                            mp.isLooping = true
                            // prepareAsync returns at once, and playback begins only in the
                            // prepared listener.
                            mp.prepareAsync()
                            mp.setOnPreparedListener { mp.start() }
                        }

                        override fun onSurfaceTextureSizeChanged(
                            tex: SurfaceTexture,
                            w: Int,
                            h: Int
                        ) {
                        }

                        // Returning true lets TextureView release the SurfaceTexture itself once
                        // it is destroyed.
                        override fun onSurfaceTextureDestroyed(tex: SurfaceTexture) = true

                        override fun onSurfaceTextureUpdated(tex: SurfaceTexture) {}
                    }
                }
            },
            modifier = Modifier
                .height(280.dp)
                .width(280.dp)
        )

        // Keyed on Unit, so the effect is set up once; when the composable leaves composition, the
        // player and the Surface are released.
        DisposableEffect(Unit) {
            onDispose {
                mp.release()
                surface.value?.release()
            }
        }
    }

    /**
     * Wallet logos, drawn in this fixed order after the payment method logos when showWallet is
     * true.
     */
    private val walletList = listOf(WalletType.APPLE_PAY, WalletType.GOOGLE_PAY, WalletType.SAMSUNG_PAY, WalletType.HUAWEI_PAY)
    @Composable
    fun AcceptanceMarkDisplay(supportedPayments: List<PaymentMethod>, showWallet: Boolean = true) {
        if (acceptanceMarksView != null)
            // The factory runs only when the view is first created, and no update block is given.
            // Later changes to supportedPayments or showWallet therefore do not reach the custom
            // view.
            AndroidView(factory = {context ->
                acceptanceMarksView.createAcceptanceMarksView(context, supportedPayments, showWallet)
            })
        else FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HeadlessTheme.spacing.xs),
            verticalArrangement = Arrangement.spacedBy(HeadlessTheme.spacing.xs2)
        ) {
            // FlowRow wraps the icons onto further rows when they overflow the width.
            supportedPayments.forEach { p -> p.Icon() } // psp logos
            if (showWallet) walletList.forEach { p -> p.Icon() } // wallet logos
        }
    }

    @Composable
    fun AmountDisplay(amount: Amount, description: String? = null) {
        // As with the other providers, the custom view receives amount and description only at
        // creation.
        if (amountView != null)
            AndroidView(factory = {context ->
                amountView.createAmountView(context, amount, description)
            })
        else Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.label_total_amount),
                color = HeadlessTheme.headlessColors.mutedForeground.toComposeColor(),
                style = HeadlessTheme.typography.titleSmall
            )
            // tnum requests tabular figures so that all digits share one width; the other feature
            // tags depend on the font.
            Text(
                text = amount.toDisplayString(),
                modifier = Modifier.fillMaxWidth(),
                style = HeadlessTheme.typography.headlineMedium.copy(fontFeatureSettings = "ss01,ss04,cv10,tnum"),
            )

            // A null description hides this line, while an empty string shows the
            // label_no_description text instead.
            if (description != null) {
                val desc = description.ifEmpty {
                    stringResource(R.string.label_no_description)
                }
                Text(
                    text = desc,
                    modifier = Modifier,
                    color = HeadlessTheme.headlessColors.mutedForeground.toComposeColor(),
                    style = HeadlessTheme.typography.bodyLarge,
                )
            }
        }
    }

    @Composable
    fun AwaitCardIndicator() {
        // Without a custom provider, the looping video from AwaitCardVideo is shown.
        if (awaitCardIndicatorView != null)
            AndroidView(factory = {context ->
                awaitCardIndicatorView.createAwaitCardIndicatorView(context)
            })
        else AwaitCardVideo()
    }

    @Composable
    fun ProgressIndicator() {
        // The default is an indeterminate 160 dp spinner with an 8 dp rounded stroke.
        if (progressIndicatorView != null)
            AndroidView(factory = {context ->
                progressIndicatorView.createProgressIndicatorView(context)
            })
        else CircularProgressIndicator(
            modifier = Modifier.size(160.dp),
            strokeWidth = 8.dp,
            strokeCap = StrokeCap.Round,
        )
    }

    @Composable
    fun SignatureScreen() {
        // viewModel needs a ViewModelStoreOwner, so this screen must be composed under one;
        // without it, composition fails with IllegalStateException.
        val ownerState = LocalViewModelStoreOwner.current
        if (ownerState == null)
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Fetched from that owner's store, so it is the same HeadlessViewModel instance that any
        // other caller using the same owner gets.
        val viewModel: HeadlessViewModel = viewModel(viewModelStoreOwner = ownerState)
        if (signatureScreenView != null)
            // Transaction fields are read once, when the view is created. Each is null when
            // tranResult is null, and confirmSignature is passed as the confirm callback.
            AndroidView(factory = {context ->
                signatureScreenView.createSignatureView(
                    context,
                    viewModel.tranResult?.amount,
                    viewModel.tranResult?.accountMasked,
                    viewModel.tranResult?.paymentMethod,
                    viewModel.tranResult?.approvalCode,
                    viewModel.signatureState,
                    viewModel::confirmSignature
                )
            })
        else CvmESignatureScreen()
    }

    @Composable
    fun UiStateDisplay(
        modifier: Modifier = Modifier,
        state: UiState,
        countdownSec: Int,
    ) {
        val context = LocalContext.current
        // Created once with the first state and kept by remember, so later states reach the custom
        // view only through onUiStateUpdate, never by recreating it.
        val view = remember {
            mutableStateOf(uiStateDisplayView?.createUiStateDisplayView(context, state))
        }
        if (uiStateDisplayView != null) {
            // When createUiStateDisplayView returned null, nothing is drawn, neither custom nor
            // default content. The update block runs after creation and again when this composable
            // recomposes with new values, calling onUiStateUpdate before onCountdownUpdate.
            view.value?.let {view ->
                AndroidView(
                    factory = { view },
                    update = {
                        uiStateDisplayView.onUiStateUpdate(context, state, countdownSec)
                        uiStateDisplayView.onCountdownUpdate(countdownSec)
                    }
                )
            }
        } else Column(
            modifier = modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = state.getTitle(),
                style = HeadlessTheme.typography.titleLarge,
            )

            Text(
                text = state.getDescription(),
                color = HeadlessTheme.headlessColors.accentForeground.toComposeColor(),
                style = HeadlessTheme.typography.bodyMedium,
            )

            // countdownSec is formatted into var_countdown_second as given, with no clamping of
            // zero or negative values.
            Text(
                text = stringResource(R.string.var_countdown_second, countdownSec),
                modifier = Modifier.padding(top = HeadlessTheme.spacing.xs),
                color = HeadlessTheme.headlessColors.primary.toComposeColor(),
                style = HeadlessTheme.typography.titleSmall,
            )

            // The smart cast gives access to supportedPayments; wallet logos are left out in this
            // state.
            if (state is UiState.Awaiting) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HeadlessTheme.spacing.sm),
                    contentAlignment = Alignment.Center,
                ) {
                    AcceptanceMarkDisplay(supportedPayments = state.supportedPayments, showWallet = false)
                }
            }

            if (state is UiState.Processing.Authorize) {
                Spacer(Modifier.height(HeadlessTheme.spacing.sm))
                // Formats var_parenthesis with the payment method's display name and last4, in
                // that order.
                Text(
                    text = stringResource(R.string.var_parenthesis).format(
                        state.paymentMethod.getString(),
                        state.last4
                    ),
                    modifier = Modifier.padding(top = HeadlessTheme.spacing.sm),
                    color = HeadlessTheme.headlessColors.accentForeground.toComposeColor(),
                    style = HeadlessTheme.typography.bodyMedium,
                )
            }

            if (state is UiState.Processing.Action) {
                // actionType may be null, in which case the literal text n/a is shown.
                Text(
                    text = state.actionType?.getString() ?: "n/a",
                    modifier = Modifier.padding(top = HeadlessTheme.spacing.sm),
                    color = HeadlessTheme.headlessColors.accentForeground.toComposeColor(),
                    style = HeadlessTheme.typography.bodyMedium,
                )
            }

            // Trailing gap below the state text in the default layout.
            Spacer(Modifier.height(HeadlessTheme.spacing.sm))
        }
    }
}
