package com.norvitix.android.network

import android.content.Context

/**
 * Stand-in for the Play-services security provider update (ProviderInstaller), which no registry
 * serves: the platform's own TLS provider is used as it is.
 */
class GoogleSSLProvider : SSLProvider() {
    override fun checkAndInstallSSL(context: Context) {
    }
}
