package com.norvitix.android.base

import android.content.Context

import com.norvitix.android.mobile.R

import javax.inject.Qualifier
import javax.net.ssl.X509TrustManager

import unnamed.replaceSystemWindowInsets
import unnamed.updatePosition

@updatePosition
class CoreConfigModule {
    @Qualifier
    @Retention(AnnotationRetention.SOURCE)
    annotation class Marker

    @replaceSystemWindowInsets
    fun isProduction(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.is_production)
    }

    @replaceSystemWindowInsets
    fun trustManager(): X509TrustManager? {
        return null
    }
}
