/*
 * Copies tag values from the processing data into the data objects, but only when a value's length
 * falls in the range TagLengthRules sets for its tag, then advances.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.completion.steps

import com.talrolio.mpos.sdk.card.apdu.validation.CompositeTlvValidator
import com.talrolio.mpos.sdk.card.apdu.validation.TlvLengthRangeValidator
import com.talrolio.mpos.sdk.cardreader.kernel.flow.data.TagLengthRules
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class TagValidationStep : FlowListener {
  override fun onStep(transaction: TransactionFlow) {
    transaction.processingData().let {
      // A tag missing from the processing data is replaced by a TLV built from the tag alone and
      // validated the same way. Tags with no matching data object are skipped.
      TagLengthRules.rules.forEach { kValue ->
        val tlv = it.findTlv(kValue.tag) ?: Tlv(kValue.tag)
        // Only values with a valid length are copied into the data objects
        if (CompositeTlvValidator(TlvLengthRangeValidator(kValue.lengthRange), "OptionalCheckStep").validate(tlv)) {
          it.dataObjects().find(kValue.tag)?.value = tlv.content
        }
      }
    }
    transaction.advance()
  }
}
