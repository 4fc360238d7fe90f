package com.peltero.sdk.headless

import com.peltero.sdk.headless.model.deviceParam.CapkParam
import com.peltero.sdk.headless.model.deviceParam.EmvParam
import com.peltero.sdk.headless.model.deviceParam.TerminalParam

/** What initialSetup loads into the kernel: CA public keys, terminal parameters and EMV applications. */
internal data class SetupOptions(
    val capks: List<CapkParam>,
    val term: TerminalParam?,
    val emvs: List<EmvParam>,
)
