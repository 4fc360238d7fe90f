package com.talrolio.mpos.sdk.module

import android.app.Application
import com.talrolio.mpos.sdk.cardreader.CardReader
import com.talrolio.mpos.sdk.config.MPosConfiguration
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.initialization.CustomInitializer

/** The card reader part of the SDK, as DiscoverMPos.init takes it. */
class CardReaderModule internal constructor(internal val cardReader: CardReader)

fun cardReaderModule(
    configuration: MPosConfiguration,
    application: Application,
    initializer: CustomInitializer
): CardReaderModule = CardReaderModule(CardReader(configuration, initializer))

/** The card reader of an initialised SDK; fails when init has not run. */
fun DiscoverMPos.getCardReader(): CardReader = checkNotNull(module) { "DiscoverMPos.init not called" }.cardReader
