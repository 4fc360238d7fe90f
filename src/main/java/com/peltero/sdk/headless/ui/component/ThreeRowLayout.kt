/*
 * Lays out a full-screen prompt in three vertical bands with ConstraintLayout: an optional amount
 * header, a fixed-size middle slot centred on a guideline, and a footer that fills the remaining
 * height. Callers supply the middle and bottom content as lambdas. The header appears only when
 * the shared view model holds a new-action request.
 */
package com.peltero.sdk.headless.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.peltero.sdk.headless.model.transaction.PoiRequest
import com.peltero.sdk.headless.ui.HeadlessViewModel
import com.peltero.sdk.headless.ui.UiProvider
import com.peltero.sdk.headless.ui.theme.HeadlessTheme

@Composable
internal fun ThreeRowLayout(
    uiProvider: UiProvider,
    middleLayout: @Composable BoxScope.() -> Unit,
    bottomLayout: @Composable ColumnScope.() -> Unit,
) {
    val model: HeadlessViewModel = viewModel()

    val modifier = Modifier.fillMaxSize().padding(all = HeadlessTheme.spacing.md)

    ConstraintLayout(
        modifier = modifier,
    ) {

        // Create references for the composables to constrain
        val (mainTextContainer, middleRef, footerContainer) = createRefs()

        // The guideline sits at the fraction HeadlessTheme.verticalBias.middle of the layout
        // height, measured from the top.
        val divider = createGuidelineFromTop(HeadlessTheme.verticalBias.middle)

        // For any other request type no header is placed; the middle box does not depend on it, so
        // it keeps its position.
        if (model.poiRequest is PoiRequest.ActionNew) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(mainTextContainer) {
                        top.linkTo(parent.top)
                        bottom.linkTo(middleRef.top)
                        // fillToConstraints limits the header to the exact space between the
                        // parent top and the top of the middle box.
                        height = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                uiProvider.AmountDisplay(
                    (model.poiRequest as PoiRequest.ActionNew).amount,
                    (model.poiRequest as PoiRequest.ActionNew).description,
                )
                Spacer(Modifier.height(HeadlessTheme.spacing.md))
            }
        }

        Box(
            modifier = Modifier
                .size(HeadlessTheme.iconSize.animationWrap)
                .constrainAs(middleRef) {
                    // Linking both top and bottom to the same guideline centres the box vertically
                    // on it.
                    top.linkTo(divider)
                    bottom.linkTo(divider)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentAlignment = Alignment.Center,
        ) {
            middleLayout()
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HeadlessTheme.spacing.md)
                .constrainAs(footerContainer) {
                    top.linkTo(middleRef.bottom)
                    bottom.linkTo(parent.bottom)
                    // The footer spans from the bottom of the middle box to the parent bottom, so
                    // its height shrinks as the guideline moves down.
                    height = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The spacer keeps a fixed gap between the middle box and the caller's bottom content.
            Spacer(Modifier.height(HeadlessTheme.spacing.md))

            bottomLayout()
        }
    }
}
