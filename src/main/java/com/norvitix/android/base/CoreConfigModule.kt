package com.norvitix.android.base

import android.content.Context

import com.norvitix.android.mobile.R

import javax.net.ssl.X509TrustManager

import unnamed.com_alibaba_ariver_app_api_ExtOpt36
import unnamed.replaceSystemWindowInsets
import unnamed.updatePosition

@updatePosition
class CoreConfigModule {
    @com_alibaba_ariver_app_api_ExtOpt36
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
