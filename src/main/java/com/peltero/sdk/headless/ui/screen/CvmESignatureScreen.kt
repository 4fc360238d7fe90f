/*
 * Renders the signature-capture step of a transaction as a Compose screen, picking a landscape or
 * portrait layout from the current device orientation. Both layouts take the shared
 * HeadlessViewModel and show the amount, payment method, approval code and disclaimer around a
 * SignaturePad bound to the model's signatureState. The signatureLines flow collected from that
 * state drives the Clear and Confirm buttons, which stay disabled while no line has been drawn.
 * Clear empties the lines through signatureState, and Confirm hands off to the model's
 * confirmSignature.
 */
package com.peltero.sdk.headless.ui.screen

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.peltero.sdk.headless.R
import com.peltero.sdk.headless.model.transaction.PoiRequest
import com.peltero.sdk.headless.model.transaction.toDisplayString
import com.peltero.sdk.headless.ui.HeadlessViewModel
import com.peltero.sdk.headless.ui.component.BrandedButton
import com.peltero.sdk.headless.ui.component.ButtonAppearance
import com.peltero.sdk.headless.ui.component.SignaturePad
import com.peltero.sdk.headless.ui.component.resource.getString
import com.peltero.sdk.headless.ui.theme.HeadlessTheme
import com.peltero.sdk.headless.ui.toComposeColor

/**
 * Kindly Note: All string resources used in this file must be loaded from the SDK's string resources file.
 */

@Composable
fun CvmESignatureScreen() {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the helper
    // composables below, which call it themselves, get this same model.
    val model = viewModel<HeadlessViewModel>()

    val configuration = LocalConfiguration.current
    // Orientation comes from LocalConfiguration, so a rotation recomposes into the other layout;
    // both layouts bind to the same signatureState held by the model.
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        SignatureScreenLandscape(model)
    } else {
        SignatureScreenPortrait(model)
    }
}

@Composable
private fun SignatureAmount() {
    val hvm = viewModel<HeadlessViewModel>()
    // Only an ActionNew request supplies the amount shown here; for any other request type nothing
    // is emitted, and in portrait the top-start slot stays empty.
    if (hvm.poiRequest !is PoiRequest.ActionNew) return

    Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            stringResource(R.string.label_total_amount),
            style = HeadlessTheme.typography.titleSmall,
            color = HeadlessTheme.headlessColors.mutedForeground.toComposeColor()
        )
        // The feature string includes tnum, the OpenType tabular-figures feature, so digits take
        // equal widths. Below the amount, a null description adds no line, while an empty one
        // falls back to label_no_description.
        Text(
            (hvm.poiRequest as PoiRequest.ActionNew).amount.toDisplayString(),
            Modifier.fillMaxWidth(),
            style = HeadlessTheme.typography.headlineMedium.copy(fontFeatureSettings = "ss01,ss04,cv10,tnum")
        )
        (hvm.poiRequest as PoiRequest.ActionNew).description?.let { desc ->
            Text(
                desc.takeIf { it.isNotEmpty() } ?: stringResource(R.string.label_no_description),
                Modifier,
                color = HeadlessTheme.headlessColors.mutedForeground.toComposeColor(),
                style = HeadlessTheme.typography.bodyLarge
            )
        }
    }
}

@Composable
private fun SignatureIssuerDisclaimer() {
    // Static text from the SDK strings, shown in the accent foreground colour.
    Text(
        text = stringResource(R.string.ui_state_desc_cvm_signature),
        color = HeadlessTheme.headlessColors.accentForeground.toComposeColor(),
        style = HeadlessTheme.typography.bodyMedium
    )
}

@Composable
private fun SignaturePaymentInfo() {
    val hvm = viewModel<HeadlessViewModel>()
    Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
        // The pair's first element is resolved through getString() and its second is passed as-is
        // into the var_parenthesis format; a null pair skips the line.
        hvm.displayPmAndLast4?.let {
            Text(
                stringResource(R.string.var_parenthesis, it.first.getString(), it.second)
            )
        }
        // Shown only when both tranResult and its approvalCode are non-null, so it is absent
        // before a result arrives.
        hvm.tranResult?.approvalCode?.let {
            Text(
                stringResource(R.string.var_approval_code, it)
            )
        }
    }
}

@Composable
private fun SignatureScreenLandscape(hvm: HeadlessViewModel) {
    // collectAsState starts from an empty list, so both buttons render disabled until the flow
    // emits a non-empty list.
    val sigLine by hvm.signatureState.signatureLines.collectAsState(emptyList())
    Box(
        Modifier
            .fillMaxSize()
            .padding(HeadlessTheme.spacing.md),
        contentAlignment = Alignment.TopStart
    ) {
        // Both columns carry weight 1f, so after the sm gap each gets half the remaining width.
        Row(
            Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(HeadlessTheme.spacing.sm),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(HeadlessTheme.spacing.sm)
            ) {
                SignatureAmount()
                SignaturePaymentInfo()
                SignatureIssuerDisclaimer()
            }
            Column(
                Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(HeadlessTheme.spacing.sm)
            ) {
                Text(stringResource(R.string.label_prompt_sign))
                // aspectRatio(2f) sets the height to half the width, e.g. a 300dp column gives a
                // 150dp pad. The background comes before the border so the white fill sits under
                // the rounded outline of the same shape.
                SignaturePad(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(2f)
                        .background(Color.White, RoundedCornerShape(HeadlessTheme.spacing.xs))
                        .border(
                            BorderStroke(1.dp, HeadlessTheme.headlessColors.ring.toComposeColor()),
                            RoundedCornerShape(HeadlessTheme.spacing.xs)
                        ),
                    hvm.signatureState
                )
            }
        }
        // Recomputed on every emission of signatureLines, which re-enables or disables both
        // buttons together.
        val noSignature = sigLine.isEmpty()
        // As a later child of the Box, this row is drawn over the bottom of the content Row, which
        // also fills the whole Box.
        Row(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.spacedBy(HeadlessTheme.spacing.sm),
            verticalAlignment = Alignment.Top
        ) {
            // Clearing only empties signatureState's lines; the resulting empty emission makes
            // noSignature true and disables both buttons again.
            BrandedButton(
                { hvm.signatureState.clearSignatureLines() },
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                enabled = !noSignature,
                buttonAppearance = ButtonAppearance.Outlined,
                text = stringResource(R.string.button_clear)
            )
            // Passed as a method reference, so whatever confirming does with the drawn lines is
            // decided inside the model.
            BrandedButton(
                onClick = hvm::confirmSignature,
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                enabled = !noSignature,
                text = stringResource(R.string.button_confirm)
            )
        }
    }
}

@Composable
private fun SignatureScreenPortrait(hvm: HeadlessViewModel) {
    // Same empty-list start as the landscape layout, so the buttons begin disabled here too.
    val sigLine by hvm.signatureState.signatureLines.collectAsState(emptyList())
    Box(
        Modifier
            .fillMaxSize()
            .padding(HeadlessTheme.spacing.md),
        contentAlignment = Alignment.TopStart
    ) {
        // Unlike landscape, only the amount sits at the top; payment info and the disclaimer
        // follow the pad in the centred column.
        SignatureAmount()
        // Centred in the Box both ways, so the pad sits mid-screen regardless of how tall the
        // amount block is.
        Column(
            Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(HeadlessTheme.spacing.sm)
        ) {
            Text(stringResource(R.string.label_prompt_sign))
            SignaturePad(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(2f)
                    .background(Color.White, RoundedCornerShape(HeadlessTheme.spacing.xs))
                    .border(
                        BorderStroke(1.dp, HeadlessTheme.headlessColors.ring.toComposeColor()),
                        RoundedCornerShape(HeadlessTheme.spacing.xs)
                    ),
                hvm.signatureState
            )
            SignaturePaymentInfo()
            SignatureIssuerDisclaimer()
        }
        val noSignature = sigLine.isEmpty()

        // The buttons stack full-width at the bottom; only Confirm gets an explicit height, xl3
        // from the theme spacing.
        Column(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(HeadlessTheme.spacing.sm)
        ) {
            BrandedButton(
                { hvm.signatureState.clearSignatureLines() },
                Modifier.fillMaxWidth(),
                enabled = !noSignature,
                buttonAppearance = ButtonAppearance.Outlined,
                text = stringResource(R.string.button_clear)
            )
            BrandedButton(
                onClick = hvm::confirmSignature,
                Modifier
                    .fillMaxWidth()
                    .height(HeadlessTheme.spacing.xl3),
                enabled = !noSignature,
                text = stringResource(R.string.button_confirm)
            )
        }
    }

}
