package com.ss.ugc.android.editor.core.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * Stand-in for the video editor SDK's missing WeakReferenceHandler (outside code, not served by any
 * registry; written from unnamed.PreviewDialog's handler; the app's unnamed one hands messages to a
 * listener instead): a main-thread handler that holds its target weakly and hands each message on
 * with the target, null once the target is gone.
 */
abstract class WeakReferenceHandler<T>(target: T) : Handler(Looper.getMainLooper()) {
    private val targetRef = WeakReference(target)

    abstract fun handleMessageWithTarget(msg: Message, target: T?)

    override fun handleMessage(msg: Message) {
        handleMessageWithTarget(msg, targetRef.get())
    }
}
