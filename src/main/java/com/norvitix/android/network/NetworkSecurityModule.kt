package com.norvitix.android.network

import android.view.View
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import unnamed.ClassResolver

/**
 * Pins the same way as defaultOkHttpClientBuilder. An empty map leaves the builder unpinned, and
 * each value must be an array of pin strings. Returns this builder for chaining.
 */
fun OkHttpClient.Builder.securitySetup(isProduction: Boolean): OkHttpClient.Builder {
    // Pins are read from a static map field of a class resolved at runtime. That class is named by
    // an encrypted string, which ClassResolver does not decode: the pins are not in the tree (a
    // noted gap), so the map stands empty, the case above that leaves the builder unpinned.
    ((ClassResolver.resolve(12 - View.combineMeasuredStates(0, 0), View.combineMeasuredStates(0, 0), (View.resolveSizeAndState(0, 0, 0) + 13489).toChar()) as Class<*>?)?.getField("updateDebugOverlay")?.get(null)
            .let { it as Map<*, *>? ?: emptyMap<Any, Any>() }).apply {
                if (this.isNotEmpty()){
                    val certificatePinner = CertificatePinner.Builder()

                    for (entry in this.entries) {
                        for (psk in entry.value as Array<*>) {
                            certificatePinner.add(entry.key as  String, psk as String)
                        }
                    }

                    this@securitySetup.certificatePinner(certificatePinner.build())
                }
            }

    return this
}
