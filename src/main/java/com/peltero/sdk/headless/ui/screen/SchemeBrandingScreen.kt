/*
 * Shows a card-scheme branding animation once a transaction result is available, then routes the
 * flow onward. SchemeBrandingScreen picks the animation from the result's payment method. When
 * that animation reports completion, navigateIfRequireElectronicSignature either emits the
 * electronic-signature UI state or passes the result to finTranComplete. Any other payment method
 * skips the animation and is routed straight away from a LaunchedEffect. Every path reads the same
 * HeadlessViewModel, which supplies both the result and the POI request.
 */
package com.peltero.sdk.headless.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel

import com.sylatix.sonic.listeners.OnCompleteListener
import com.sylatix.sonic.widget.SonicBackground
import com.sylatix.sonic.widget.SonicView
import com.peltero.sdk.headless.HeadlessSetup
import com.peltero.sdk.headless.model.transaction.CvmPerformed
import com.peltero.sdk.headless.model.transaction.CvmSignatureMode
import com.peltero.sdk.headless.model.transaction.PaymentMethod
import com.peltero.sdk.headless.model.transaction.PoiRequest
import com.peltero.sdk.headless.model.transaction.Transaction
import com.peltero.sdk.headless.ui.HeadlessViewModel
import com.peltero.sdk.headless.ui.UiState
import com.peltero.sdk.headless.ui.theme.HeadlessTheme
import com.pelvinex.CheckmarkMode
import com.pelvinex.SensoryBrandingView

import timber.log.Timber

@Composable
fun SchemeBrandingScreen() {
    val log = remember { Timber.tag("SchemeBranding") }
    val headlessViewModel: HeadlessViewModel = viewModel()
    val tranResult = remember {
        headlessViewModel.tranResult
    }

    val paymentMethod = tranResult?.paymentMethod

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        log.d("tranResult: ${headlessViewModel.tranResult?.paymentMethod}")
        when (paymentMethod) {
            PaymentMethod.VISA -> {
                VisaBranding {
                    // The non-null assertion holds because paymentMethod can only equal VISA when
                    // tranResult is non-null.
                    navigateIfRequireElectronicSignature(headlessViewModel, tranResult!!)
                }
            }

            PaymentMethod.MASTERCARD -> {
                MastercardBranding {
                    navigateIfRequireElectronicSignature(headlessViewModel, tranResult!!)
                }
            }

            else -> {
                // Keyed on Unit, so routing happens once per entry into composition; with a null
                // result nothing is routed and the screen stays empty.
                LaunchedEffect(Unit) {
                    tranResult?.let { navigateIfRequireElectronicSignature(headlessViewModel, it) }
                }
            }
        }
    }
}

private fun navigateIfRequireElectronicSignature(
    headlessViewModel: HeadlessViewModel,
    tranResult: Transaction
) {
    // Any other request type gives null here, so the check below fails and the transaction
    // completes.
    val actionNew = headlessViewModel.poiRequest as? PoiRequest.ActionNew
    // Both conditions must hold: the request must ask for electronic signature and the card must
    // have performed signature CVM, so ELECTRONIC_SIGNATURE with any other CVM still completes.
    if (actionNew?.cvmSignatureMode == CvmSignatureMode.ELECTRONIC_SIGNATURE &&
        tranResult.cvmPerformed == CvmPerformed.SIGNATURE
    ) {
        headlessViewModel.emitUiState(UiState.CvmElectronicSignature)
    } else {
        headlessViewModel.finTranComplete(tranResult)
    }
}

@Composable
fun VisaBranding(
    onAnimateComplete: () -> Unit
) {
    val colorVisa = HeadlessTheme.schemeColors.colorVisa
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorVisa),
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            factory = { context ->
                SensoryBrandingView(context, null)
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                view.backdropColor = colorVisa.toArgb()
                view.isSoundEnabled = true
                view.isHapticEnabled = true
                view.checkmarkMode = CheckmarkMode.NONE
                view.getJSHierarchy {
                    onAnimateComplete()
                }
            }
        )
    }
}

@Composable
fun MastercardBranding(
    onAnimateComplete: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so the same instance is handed to play and returned from the AndroidView factory;
    // a new view on recomposition would not be the one playing.
    val view =
        remember { SonicView(context) }

    LaunchedEffect(Unit) {
        HeadlessSetup.mcController.play(view, object : OnCompleteListener {
            // statusCode is ignored, so the flow advances whatever status the playback reports.
            override fun onComplete(statusCode: Int) {
                onAnimateComplete()
            }
        })
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            factory = { context ->
                view.apply {
                    background = SonicBackground.BLACK
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        )
    }
}
