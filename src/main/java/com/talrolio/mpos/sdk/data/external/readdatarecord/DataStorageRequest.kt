package com.talrolio.mpos.sdk.data.external.readdatarecord

import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/** Asks the application to process the card's data storage, with what the card gave so far. */
class DataStorageRequest(processingData: ProcessingData) {
    val pdol: ByteArray? = processingData.findTlv(Tag.PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL.tag)?.content
    val cardFeatureDescriptor: ByteArray? = processingData.findTlv(Tag.CARD_FEATURE_DESCRIPTOR.tag)?.content
    val dataStorageDirectory: ByteArray? = processingData.findTlv(Tag.DATA_STORAGE_DIRECTORY.tag)?.content
}
