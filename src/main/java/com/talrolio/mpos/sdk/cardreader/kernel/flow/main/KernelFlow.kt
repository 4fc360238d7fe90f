/*
 * Entry step of the kernel: it runs the restriction checks as a child flow whose data comes from
 * the DataSource2 given to the private constructor, which the public constructor sets to a
 * ProcessingRestrictionsDataFetcher. The checks run in the order they are added, and each one
 * either proceeds or terminates the flow. The checks that cast the flow data to
 * ProcessingRestrictionsData depend on this source producing that type.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.main

import com.talrolio.mpos.sdk.cardreader.kernel.flow.checks.ApplicationExpiryCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.checks.DataMismatchCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.checks.EffectiveDateCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.checks.HashMatchCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.checks.MandatoryTagCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.checks.TransactionTypeDispatch
import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.data.ProcessingRestrictionsData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.data.ProcessingRestrictionsDataFetcher
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class KernelFlow private constructor(private val chain: DataSource2<Any>)
    : FlowListener {

    constructor() : this(ProcessingRestrictionsDataFetcher())

    override fun onStep(flow: TransactionFlow) {
        // Each call builds new check instances, so the chain starts fresh for every transaction.
        val steps = ChainBuilder()
            .add(TransactionTypeDispatch())
            .add(EffectiveDateCheck())
            .add(HashMatchCheck())
            .add(MandatoryTagCheck())
            .add(DataMismatchCheck())
            .add(ApplicationExpiryCheck())

        flow.startChild(chain, steps)
    }
}
