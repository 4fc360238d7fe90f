package com.talrolio.mpos.sdk.card

import com.talrolio.mpos.sdk.card.apdu.applicationdata.ApplicationDataResponse
import com.talrolio.mpos.sdk.card.apdu.readrecord.ReadRecordResponse
import com.talrolio.mpos.sdk.card.apdu.response.ApduResponseImpl
import com.talrolio.mpos.sdk.card.apdu.response2.SelectApduResponse
import com.talrolio.mpos.sdk.card.apdu.selectapplication.SelectApplicationResponse
import com.talrolio.mpos.sdk.card.apdu.selectppse.SelectPPSEResponse
import com.talrolio.mpos.sdk.card.connectors.CardConnector

/** The card commands of the D-PAS kernel, each sent through [connector]. */
internal interface CardCommands {
    var connector: CardConnector

    /** SELECT of an application by its AID (hex). */
    fun transmitHex(hex: String): SelectApplicationResponse

    /** SELECT of a directory by its name (e.g. 2PAY.SYS.DDF01). */
    fun transmitString(string: String): SelectPPSEResponse

    fun getProcessingOptions(data: ByteArray): ApduResponseImpl

    fun resumeGetProcessingOptions(index: Int, data: ByteArray): ApduResponseImpl

    fun getProcessingOptionsData(index: Int, data: ByteArray): ApduResponseImpl

    fun readRecord(sfi: Int, record: Int): ReadRecordResponse

    fun getApplicationData(): ApplicationDataResponse

    fun connect(callback: CardConnectionListener)

    fun disconnect()

    fun putData(data: ByteArray): SelectApduResponse

    fun readRecordAlternate(sfi: Int, record: Int): ReadRecordResponse
}

/** Told when a card has come into the field, with the commands to talk to it. */
internal fun interface CardConnectionListener {
    fun onCardConnected(commands: CardCommands)
}

/** Hands the card commands to [callback] once [connector] reports the card connected. */
internal class ConnectionEstablishedHandler(
    private val connector: CardConnector,
    private val commands: CardCommands,
    private val callback: CardConnectionListener
) : CardConnector.OnConnectionEstablishedCallback {
    override fun onConnectionEstablished() {
        if (connector.enabled) callback.onCardConnected(commands)
    }
}
