/*
 * Wires one ClientHeadlessImpl into all six view slots of the SDK's UiProvider, so every screen is
 * built by that activity's methods, and the status display it creates shares fields with its state
 * updates.
 */
package com.norvitix.android.utils.minesec

import com.peltero.sdk.headless.ui.AcceptanceMarksView
import com.peltero.sdk.headless.ui.AmountView
import com.peltero.sdk.headless.ui.AwaitCardIndicatorView
import com.peltero.sdk.headless.ui.ProgressIndicatorView
import com.peltero.sdk.headless.ui.SignatureScreenView
import com.peltero.sdk.headless.ui.UiProvider
import com.peltero.sdk.headless.ui.UiStateDisplayView

class ClientHeadlessUiProvider internal constructor(impl: ClientHeadlessImpl) : UiProvider(
    amountView = impl,
    awaitCardIndicatorView = impl,
    acceptanceMarksView = impl,
    progressIndicatorView = impl,
    signatureScreenView = impl,
    uiStateDisplayView = impl,
)
