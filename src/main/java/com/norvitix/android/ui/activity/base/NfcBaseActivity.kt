/*
 * Base activity that claims NFC tag intents for itself through foreground dispatch while it is
 * resumed, but only when the device has NFC and NFC is turned on. Matched tags come back as an
 * intent to this same activity class, and SINGLE_TOP lets a running top instance receive it.
 */
package com.norvitix.android.ui.activity.base

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import android.nfc.tech.NfcA
import unnamed.DeviceSecurityUtils

abstract class NfcBaseActivity: NorviTixSuperActivity() {

    private fun enableForegroundDispatch() {
        if(DeviceSecurityUtils.hasNfcFeature() && DeviceSecurityUtils.isNfcEnabled(this)) {
            NfcAdapter.getDefaultAdapter(this)?.apply {
                // The intent is mutable so the system can add the tag extras. The single tech-list
                // entry matches only tags that support both NfcA and IsoDep.
                enableForegroundDispatch(
                    this@NfcBaseActivity,
                    PendingIntent.getActivity(
                        this@NfcBaseActivity,
                        0,
                        Intent(this@NfcBaseActivity, this@NfcBaseActivity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                        PendingIntent.FLAG_MUTABLE
                    ),
                    arrayOf(
                        IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
                        IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
                    ),
                    arrayOf(arrayOf(NfcA::class.java.name, IsoDep::class.java.name))
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        enableForegroundDispatch()
    }

    override fun onPause() {
        super.onPause()
        // Dispatch is switched off here only when the activity is finishing; otherwise it is left
        // on, and onResume enables it again.
        if(isFinishing && DeviceSecurityUtils.hasNfcFeature() && DeviceSecurityUtils.isNfcEnabled(this)) {
            NfcAdapter.getDefaultAdapter(this)?.apply {
                disableForegroundDispatch(this@NfcBaseActivity)
            }
        }
    }
}
