package com.talrolio.mpos.sdk.core

import com.talrolio.mpos.sdk.core.debug.Debugger
import com.talrolio.mpos.sdk.module.CardReaderModule

/** The SDK's entry: init with a module, then take the card reader from it (module.getCardReader). */
class DiscoverMPos {
    internal var module: CardReaderModule? = null
        private set

    fun init(module: CardReaderModule) {
        this.module = module
    }

    companion object {
        val debugger = Debugger()
    }
}
