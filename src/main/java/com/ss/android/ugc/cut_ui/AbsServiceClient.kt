/*
 * Binds to a service in the app's own package by intent action and exposes its binder, converted
 * by an InterfaceCreator, through a MutableLiveData. setup creates the binding once and registers
 * a one-shot observer that passes the first delivered value to a listener. suspendSetup wraps that
 * step in a coroutine, and release unbinds the service. When the context is a LifecycleOwner,
 * ON_CREATE triggers setup and ON_DESTROY triggers release, so callers do not have to pair them by
 * hand.
 */
package com.ss.android.ugc.cut_ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class AbsServiceClient<INTERFACE>(
    private val context: Context,
    private val serviceInterface: String,
    private val componentName: ComponentName? = null,
    private val serviceInterfaceCreator: InterfaceCreator<INTERFACE>
) {

    init {
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
                fun onCreate() {
                    setup()
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    release()
                }
            })
        }
    }

    /**
     * Calls its listener with the first value it sees and then drops the listener, so later
     * connects or disconnects do not reach it again.
     */
    private inner class ConnectionObserver(private var listener: ((INTERFACE?) -> Unit)?) :
        Observer<INTERFACE?> {
        override fun onChanged(t: INTERFACE?) {
            listener?.invoke(t)
            listener = null
        }
    }

    private class Connection<INTERFACE>(
        val serviceLiveData: MutableLiveData<INTERFACE?>,
        val creator: InterfaceCreator<INTERFACE>
    ) : ServiceConnection {
        /**
         * onBindingDied and onNullBinding only log and leave the LiveData untouched, so no waiting
         * listener is called from them.
         */
        override fun onBindingDied(name: ComponentName?) {
            Log.i("cutui.UiClient", "onBindingDied $name")
        }

        override fun onNullBinding(name: ComponentName?) {
            Log.i("cutui.UiClient", "onNullBinding $name")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Log.i("cutui.UiClient", "onServiceDisconnected")
            serviceLiveData.value = null
        }

        /**
         * A null binder is ignored, so observers keep waiting instead of receiving null.
         */
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            service?.let {
                serviceLiveData.value = creator.asInterface(it)
            }
        }
    }

    private var connection: Connection<INTERFACE>? = null
    private var observer: ConnectionObserver? = null
    fun getInterface() = connection?.serviceLiveData?.value
    /**
     * Each call adds another forever observer on the same LiveData. If a value is already set,
     * LiveData dispatches it at once, so a late listener gets the current interface immediately.
     * If binding fails, connection stays null and the listener gets null right away.
     */
    fun setup(listener: ((INTERFACE?) -> Unit)? = null) {
        if (connection == null) {
            connection = createConnection()
        }
        connection?.let {
            it.serviceLiveData.observeForever(ConnectionObserver(listener))
        }
        //connection引用到listener来调用，说明一开始就失败了
        if (connection == null) listener?.invoke(null)
    }

    /**
     * Resumes with the first value delivered: the interface on connect, or null if binding fails
     * or null is set before the service connects.
     */
    suspend fun suspendSetup(): INTERFACE? {
        return suspendCoroutine { continuation ->
            setup {
                continuation.resume(it)
            }
        }
    }

    fun release() {
        connection?.let {
            Log.i("cutui.UiClient", "start * unbind * $serviceInterface")
            observer?.let { o ->
                it.serviceLiveData.removeObserver(o)
            }
            context.unbindService(it)
            // Setting null clears getInterface and delivers null to any observer that still holds
            // its listener.
            it.serviceLiveData.value = null
        }
        connection = null
    }

    /**
     * Returns null when no service matches the action in this package or when bindService returns
     * false, and setup then reports null.
     */
    private fun createConnection(): Connection<INTERFACE>? {
        Log.i("cutui.UiClient", "start bind $serviceInterface")

        val intent = Intent(serviceInterface).apply {
            componentName?.let {
                component = componentName
            }
            setPackage(context.packageName)
        }

        // Because setPackage restricts resolution to the app's own package, only the first match
        // found there is bound.
        val infos = context.packageManager.queryIntentServices(intent, 0)
        if (infos.size > 0) {
            val packageName = infos[0].serviceInfo.packageName
            val clsName = infos[0].serviceInfo.name
            intent.component = ComponentName(packageName, clsName)
            Log.d("cutui.UiClient", "createConnection : ${intent.component}")
            val connect = Connection(MutableLiveData<INTERFACE?>(), serviceInterfaceCreator)
            if (context.bindService(intent, connect, Context.BIND_AUTO_CREATE)) {
                return connect
            }
        }
        return null
    }
}
