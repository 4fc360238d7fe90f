/*
 * Takes over NFC tag dispatch while this activity is in the foreground, so detected cards come
 * here instead of going to other apps. Dispatch is enabled in onResume and disabled in onPause,
 * because foreground dispatch may only be active while the activity is resumed. Tag intents then
 * arrive through onNewIntent, where they are only logged.
 */
package com.peltero.sdk.headless

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import android.nfc.tech.NfcA
import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import timber.log.Timber

internal class NfcReceivingAct : AppCompatActivity() {
    private val logger by lazy { Timber.tag("NfcReceivingAct") }

    private fun claimNfcForeground() {
        logger.d("register dispatcher to get foreground nfc")
        val nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        // SINGLE_TOP delivers tag intents to the running instance through onNewIntent instead of
        // starting a new one, and the mutable flag lets the system add the tag extras.
        val pendingIntent =
            PendingIntent.getActivity(
                this, 0, Intent(this, NfcReceivingAct::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                ), PendingIntent.FLAG_MUTABLE
            )
        val filters = arrayOf(
            IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
            IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
        )
        // A tag matches only if it supports both NfcA and IsoDep, since the entries in one inner
        // array are combined with AND.
        nfcAdapter.enableForegroundDispatch(
            this,
            pendingIntent,
            filters,
            arrayOf(arrayOf(NfcA::class.java.name, IsoDep::class.java.name))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onResume() {
        super.onResume()
        claimNfcForeground()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Ignore the fresh Intent.
        if (intent?.action == NfcAdapter.ACTION_TECH_DISCOVERED) logger.d("Tech discovered - Redundant card discovered")
    }

    override fun onPause() {
        super.onPause()
        val nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        nfcAdapter.disableForegroundDispatch(this)
    }
}
