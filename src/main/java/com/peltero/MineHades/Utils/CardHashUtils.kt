/*
 * Builds a card identifier string from EMV tag data by joining PAN, PAN sequence number and expiry
 * date as hex text. When tag 5A or 5F24 is missing, the value is taken from Track 2 data, split on
 * "=" or on "D".
 */
package com.peltero.MineHades.Utils

import com.peltero.calvitec.Utils.BytesUtils

object CardHashUtils {

    private fun getExpDataFromTrack2Data(track2Data: String): String {
        if (track2Data.isEmpty()) return track2Data
        var expDate = ""
        val split = track2Data.split(if (track2Data.contains(TRACK_2_DATA_SPLIT)) TRACK_2_DATA_SPLIT else TRACK_2_DATA_SPLIT_STR)
        if (split.size > 1) {
            // Takes the first four digits after the separator, e.g. "4111111111111111D2512101"
            // gives "2512" and then "202512".
            expDate = split[1].substring(0, 4)
        }
        // If there is no separator, only "20" is returned.
        return "20$expDate"
    }

    private fun getPanFromTrack2Data(track2Data: String): String {
        if (track2Data.isEmpty()) return ""
        val split = track2Data.split(if (track2Data.contains(TRACK_2_DATA_SPLIT)) TRACK_2_DATA_SPLIT else TRACK_2_DATA_SPLIT_STR)
        if (split.isNotEmpty()) return split[0]
        else return  ""
    }

    fun getCombinedMessage(data: Map<String, ByteArray>, track2Data: ByteArray): String {
        // Tag 5A gives the PAN with its "F" padding removed.
        val pan = data["5A"]?.let { BytesUtils.bytesToStringNoSpace(it).replace(PAN_APPENDING_CHAR, "") }
            ?: run {
                getPanFromTrack2Data(BytesUtils.bytesToStringNoSpace(track2Data))
            }
        // A missing 5F34 tag becomes "00".
        val panSeqNum = BytesUtils.bytesToStringNoSpace(data["5F34"] ?: byteArrayOf(0x00))
        val expData: ByteArray = data["5F24"] ?: kotlin.run {
            BytesUtils.fromString(
                getExpDataFromTrack2Data(BytesUtils.bytesToStringNoSpace(track2Data))
            )
        }

        return "$pan$panSeqNum${BytesUtils.bytesToStringNoSpace(expData)}"
    }

    private const val PAN_APPENDING_CHAR = "F";
    private const val TRACK_2_DATA_SPLIT = "="
    private const val TRACK_2_DATA_SPLIT_STR = "D"
}
