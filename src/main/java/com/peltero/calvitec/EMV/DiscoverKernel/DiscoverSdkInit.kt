/*
 * Wraps one shared DiscoverMPos instance so the card reader is set up once and then fetched. init
 * is synchronized and skips a null configuration. Otherwise it builds an MPosConfiguration and a
 * card reader module whose custom initializer pairs the given connectors with a
 * SecureRandom-backed random source, and only then sets the flag. getReader reads that flag
 * without locking, so init must finish with a non-null configuration before any getReader call.
 */
package com.peltero.calvitec.EMV.DiscoverKernel

import android.app.Application
import android.util.Log
import com.talrolio.mpos.sdk.card.connectors.CardConnector
import com.talrolio.mpos.sdk.card.connectors.ConnectorType
import com.talrolio.mpos.sdk.cardreader.CardReader
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.config.MPosConfiguration
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.initialization.CustomInitializer
import com.talrolio.mpos.sdk.module.cardReaderModule
import com.talrolio.mpos.sdk.module.getCardReader
import com.talrolio.mpos.sdk.security.RandomNumberGenerator
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicBoolean

object DiscoverSdkInit {

    private const val TAG = "DiscoverKernelEntry"

    /**
     * Byte count returned by each nextRandomValue call.
     */
    private const val RANDOM_SEED_LENGTH = 8

    /**
     * Stays false if discoverMpos.init throws, so a later init call tries again.
     */
    private val isInitializeCalled = AtomicBoolean(false)
    private val discoverMpos = DiscoverMPos()

    fun getReader(): CardReader {
        // This throws an Error, not an Exception, so catch (e: Exception) will not catch it. The
        // flag is set only after discoverMpos.init completes.
        if (isInitializeCalled.get()) {
            return discoverMpos.getCardReader()
        } else throw ExceptionInInitializerError("call init first.")
    }

    @Synchronized
    fun init(
        readerConfiguration: ReaderConfiguration?,
        application: Application,
        connectorList: Map<ConnectorType, CardConnector>
    ) {
        // A null configuration leaves the flag false, so getReader keeps throwing until a call
        // with a configuration succeeds.
        if (readerConfiguration == null) {
            Log.d(
                TAG,
                "Discover reader configuration is NULL,check settings for EMV_PARAM and EMV_APPLIST "
            )
            return
        }
        // Only the first successful call with a non-null configuration initializes. Later calls
        // are ignored, including their configuration and connectors.
        if (!isInitializeCalled.get()) {
            DiscoverMPos.debugger.enabled = false
            val mPosConfiguration = MPosConfiguration(
                readerConfiguration
            )
            discoverMpos.init(
                cardReaderModule(
                    mPosConfiguration,
                    application,
                    CustomInitializer(
                        object : RandomNumberGenerator {
                            override fun nextRandomValue(): ByteArray {
                                // Builds a new SecureRandom on each call rather than sharing one.
                                return SecureRandom().generateSeed(RANDOM_SEED_LENGTH)
                            }
                        },
                        connectorList
                    )
                )
            )
            isInitializeCalled.set(true)
            Log.d(TAG, "DiscoverSdkInit.init...Done")
        }
    }
}
