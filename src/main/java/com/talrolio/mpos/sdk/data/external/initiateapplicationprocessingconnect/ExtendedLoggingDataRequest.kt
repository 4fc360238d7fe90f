package com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect

import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/** Asks the application for the extended logging data, with what the card gave so far. */
class ExtendedLoggingDataRequest(processingData: ProcessingData) {
    val pdol: ByteArray? = processingData.findTlv(Tag.PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL.tag)?.content
    val cardFeatureVersionNumber: ByteArray? = processingData.findTlv(Tag.CARD_FEATURE_VERSION_NUMBER.tag)?.content
    val cardFeatureDescriptor: ByteArray? = processingData.findTlv(Tag.CARD_FEATURE_DESCRIPTOR.tag)?.content
}
