package com.peltero.sdk.headless

import android.content.Context
import com.peltero.sdk.headless.model.deviceParam.CapkParam
import com.peltero.sdk.headless.model.deviceParam.CapkType
import com.peltero.sdk.headless.model.deviceParam.EmvParam
import com.peltero.sdk.headless.model.deviceParam.TerminalParam
import com.peltero.sdk.headless.util.jsonUtil
import kotlinx.serialization.decodeFromString

/**
 * SetupOptionBuilder builds the SetupOptions required for initialize the SDK
 */
class SetupOptionBuilder(context: Context) {
    /**
     * Indicate if the "default-capk.json" should only contain test CAPK or not
     *
     *  This value must find only test capk or live capk correspondingly with your POI pairing
     */
    var withTestCapk = false

    private var capks: List<CapkParam>
    private val term: TerminalParam?
    private val emvs: List<EmvParam>

    init {
        capks = runCatching {
            val text = context.applicationContext.assets.open("default-capk.json").bufferedReader().use { it.readText() }
            jsonUtil.decodeFromString<List<CapkParam>>(text)
        }.getOrDefault(listOf())
        term = runCatching {
            val text = context.applicationContext.assets.open("default-term.json").bufferedReader().use { it.readText() }
            jsonUtil.decodeFromString<TerminalParam>(text)
        }.getOrNull()
        emvs = runCatching {
            val text = context.applicationContext.assets.open("default-emv.json").bufferedReader().use { it.readText() }
            jsonUtil.decodeFromString<List<EmvParam>>(text)
        }.getOrDefault(listOf())
    }

    // CAPKs are filtered here so that a later change of withTestCapk takes effect
    internal fun build() = SetupOptions(capks.filter {
        if (withTestCapk) {
            it.capkType == CapkType.TEST
        } else {
            it.capkType == CapkType.LIVE
        }
    }, term, emvs)
}
