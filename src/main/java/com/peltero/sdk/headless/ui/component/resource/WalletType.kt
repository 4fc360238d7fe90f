/*
 * Maps each WalletType value to a string and a drawable resource ID, then resolves those IDs
 * inside composition to get the wallet's name and image. Icon puts both together, so the picture
 * it draws and its accessibility label always come from the same wallet type.
 */
package com.peltero.sdk.headless.ui.component.resource

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.peltero.sdk.headless.R
import com.peltero.sdk.headless.model.transaction.WalletType
import com.peltero.sdk.headless.ui.theme.HeadlessTheme

/**
 * The tint is Color.Unspecified so the drawable keeps its own colours instead of taking the
 * content colour. The localized wallet name serves as the content description.
 */
@Composable fun WalletType.Icon(modifier: Modifier = Modifier) = Icon(
    painter = painter,
    contentDescription = string,
    modifier = modifier.size(HeadlessTheme.iconSize.lg),
    tint = Color.Unspecified,
)

/**
 * Both getters call resource functions that need composition, so they can only be read from
 * composable code.
 */
@get:Composable val WalletType.painter: Painter get() = painterResource(imageRes)
@get:Composable val WalletType.string: String get() = stringResource(stringRes)

/**
 * This when has no else branch, so a new WalletType value will not compile until it is mapped here
 * and in imageRes.
 */
val WalletType.stringRes
    get() = when (this) {
        WalletType.GOOGLE_PAY -> R.string.wt_google_pay
        WalletType.APPLE_PAY -> R.string.wt_apple_pay
        WalletType.SAMSUNG_PAY -> R.string.wt_samsung_pay
        WalletType.HUAWEI_PAY -> R.string.wt_huawei_pay
    }

val WalletType.imageRes
    get() = when (this) {
        WalletType.GOOGLE_PAY -> R.drawable.acceptance_google_pay
        WalletType.APPLE_PAY -> R.drawable.acceptance_apple_pay
        WalletType.SAMSUNG_PAY -> R.drawable.acceptance_samsung_pay
        WalletType.HUAWEI_PAY -> R.drawable.acceptance_huawei_pay
    }
