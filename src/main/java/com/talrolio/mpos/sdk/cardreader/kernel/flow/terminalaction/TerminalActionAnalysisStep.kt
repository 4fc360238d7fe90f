/*
 * Runs terminal action analysis as a child flow. The factory builds one TerminalActionAnalysisData
 * snapshot, and five rules read it through flow.data in a fixed order. Each rule either ends
 * analysis with an outcome (decline, go online, switch interface) or calls advanceStep to hand
 * over to the next rule, so the first rule that decides wins.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction

import com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.model.TerminalActionAnalysisData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.model.TerminalActionAnalysisDataFactory
import com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.rule.AacDecisionRule
import com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.rule.CardExpiryRule
import com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.rule.NotEffectiveYetRule
import com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.rule.ServiceOrExceptionRule
import com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.rule.TacOnlineRule
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class TerminalActionAnalysisStep private constructor(
    private val analysisSource: DataSource2<TerminalActionAnalysisData>
) : FlowListener {

    /**
     * The public no-arg constructor wires in the factory; the private one accepts any DataSource2
     * for the snapshot.
     */
    constructor() : this(TerminalActionAnalysisDataFactory())

    override fun onStep(flow: TransactionFlow) {
        // Order matters. The AAC check comes first, so a card decline is never overridden by later
        // rules. TacOnlineRule runs before the service, exception and expiry checks, so a TC with
        // failed ODA can switch interface or go online before those declines are looked at.
        flow.startChild(
            analysisSource,
            ChainBuilder()
                .add(AacDecisionRule())
                .add(TacOnlineRule())
                .add(ServiceOrExceptionRule())
                .add(CardExpiryRule())
                .add(NotEffectiveYetRule())
        )
    }
}
