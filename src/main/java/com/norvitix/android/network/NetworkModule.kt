/*
 * Builds the OkHttpClient.Builder that Dagger provides. It first adds certificate pins when a
 * static map, read by reflection from a class resolved at runtime, holds any entries. It then
 * attaches the shared response cache, fixed timeouts, the modern TLS spec only, the injected
 * hostname verifier and a 3-second ping. In debuggable builds only, it also adds a logging
 * interceptor at BODY level, created by reflection. The builder is returned unbuilt, so callers
 * can add more before calling build().
 */
package com.norvitix.android.network

import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.belritec.util.Log
import dagger.Module
import dagger.Provides
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import unnamed.ClassResolver

@Module
class NetworkModule {


    @Provides
    fun defaultOkHttpClientBuilder(context: Context, hostnameVerifier: NorvitixHostnameVerifier, trustManager: X509TrustManager?): OkHttpClient.Builder {

        val builder = OkHttpClient.Builder()

        // Pins are read from a static map field of a class resolved at runtime
        val securityClone =  (ClassResolver.resolve(12 + ViewConfiguration.getJumpTapTimeout().shr(16),ViewConfiguration.getScrollFriction().let {
            when {
                it > 0 -> 1
                it == 0f -> 0
                else -> -1
            }.dec()
        },KeyEvent.getDeadChar(0,0).plus(13489).toChar()) as Class<*>)
                .getField("updateDebugOverlay").get(null) as Map<*, *>
        // Each key is a host pattern and each value an array of pin strings. An empty map leaves
        // the client without a pinner. Keys or values of any other type throw ClassCastException
        // here.
        if(securityClone.isNotEmpty()){
            val certificatePinner = CertificatePinner.Builder()
            for (entry in securityClone.entries){
                for (it in entry.value as Array<*>){
                    certificatePinner.add(entry.key as String,it as String)
                }
            }
            builder.certificatePinner(certificatePinner.build())
        }

        // The app's one response cache, which the Volley stack's clients share.
        val cache = OkHttpStack.cache(context)

        // All timeouts are in milliseconds: 5 s to connect and 20 s to read and to write. With
        // MODERN_TLS as the only connection spec, older TLS versions and plain http connections
        // are refused.
        builder
                .cache(cache)
                .connectTimeout(DEFAULT_HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_HTTP_READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_HTTP_WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
                .hostnameVerifier(hostnameVerifier)
                .pingInterval(3, TimeUnit.SECONDS)


        // This runs only when the manifest marks the app debuggable. The logging classes are
        // reached by reflection, so their absence ends as a caught, logged exception and the
        // builder stays usable.
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            try {

                val loggingClz = Class.forName("okhttp3.logging.HttpLoggingInterceptor")
                val levelClz = Class.forName("okhttp3.logging.HttpLoggingInterceptor\$Level")
                // The level is matched by name. If no constant matches, levelEnum is null and null
                // is written to the field.
                val levelEnum = levelClz.enumConstants?.firstOrNull { it.toString().uppercase(Locale.ENGLISH) == "BODY" }
                val logging = loggingClz.newInstance().apply {
                    val field = loggingClz.getDeclaredField("level")
                    field.isAccessible = true
                    field.set(this, levelEnum)
                    field.isAccessible = false
                }
                if (logging is Interceptor) {
                    builder.addNetworkInterceptor(logging)
                    Log.d("okHttp added logger")
                } else {
                    Log.w("okHttp cannot added logger")
                }
            } catch (e: Exception) {
                Log.e("Error on set OkHttp logger", e)
            }
        }

        return builder


    }

    companion object{



        // Time in miliseconds
        const val DEFAULT_HTTP_CONNECT_TIMEOUT: Long = 5000
        const val DEFAULT_HTTP_READ_TIMEOUT: Long = 20000
        const val DEFAULT_HTTP_WRITE_TIMEOUT: Long = 20000

    }

}
