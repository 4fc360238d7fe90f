// Stand-in for part of the card-brand sound and animation SDK (Mastercard Sonic, renamed
// com.sylatix.sonic; outside code, not served), written from its callers in src.
package com.sylatix.sonic.network

import java.io.File

/**
 * The SDK's downloads from the brand's asset server. Plain stand-in: no server is reachable here,
 * so nothing downloads and the SDK keeps its bundled assets.
 */
object NetworkManager {
    fun downloadFile(url: String, destination: File): Boolean = false
}
