/*
 * Dagger module with two unscoped providers: a production flag read from a boolean resource, and
 * an X509TrustManager binding that always returns null.
 */
package com.norvitix.android.base

import android.content.Context

import com.norvitix.android.mobile.R

import dagger.Module
import dagger.Provides

import javax.inject.Qualifier
import javax.net.ssl.X509TrustManager

@Module
class CoreConfigModule {
    @Qualifier
    @Retention(AnnotationRetention.SOURCE)
    annotation class Marker

    @Provides
    fun isProduction(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.is_production)
    }

    @Provides
    fun trustManager(): X509TrustManager? {
        return null
    }
}
