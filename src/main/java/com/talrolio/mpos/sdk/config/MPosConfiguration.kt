package com.talrolio.mpos.sdk.config

import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration

/** The SDK's configuration: the reader's settings. */
class MPosConfiguration(val readerConfiguration: ReaderConfiguration)
