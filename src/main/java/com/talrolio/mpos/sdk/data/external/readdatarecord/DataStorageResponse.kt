package com.talrolio.mpos.sdk.data.external.readdatarecord

/** The application's answer to a data storage request: the updated template and its commit control. */
class DataStorageResponse(
    val dataStorageUpdatedTemplate: ByteArray?,
    val commitControlSettings: ByteArray?
)
