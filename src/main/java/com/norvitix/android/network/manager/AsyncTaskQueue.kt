/*
 * Runs login requests strictly one after another on an IO coroutine scope. enqueue appends to
 * requestList under the object's lock, and it starts work only when isLock shows nothing is
 * running. When a request finishes, it drops the head of the list and launches the next one, or
 * clears isLock if the list is empty. Each doInBackground has a 30-second limit, and its result is
 * handed to postExec on the main dispatcher, or null if the limit is hit.
 */
package com.norvitix.android.network.manager

import com.norvitix.android.network.models.OAuthModel
import com.belritec.util.Log
import java.util.ArrayList
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object AsyncTaskQueue {

    // Runs queued login requests one at a time

    private const val POST_TIMEOUT = 30000L

    private val loginScope = CoroutineScope(Dispatchers.IO) + CoroutineName("loginScope")
    /**
     * True while a request is in flight, and changed only inside synchronized blocks on this
     * object.
     */
    internal var isLock = false

    /**
     * The head entry is the running request, and it stays in the list until its completion step
     * removes it.
     */
    internal val requestList = ArrayList<MyRequest>()

    fun enqueue(doInBackground: () -> OAuthModel, postExec: (OAuthModel?) -> Unit) {
        //Locked Here
        synchronized(this) {
            // If a request is already running, the new one is only queued, and the completion step
            // of earlier requests picks it up.
            requestList.add(MyRequest(doInBackground, postExec))
            if (isLock != true) {
                isLock = true

                launchRequest(doInBackground, postExec)
            }
        }
    }

    private fun launchRequest(doInBackground: () -> OAuthModel, postExec: (OAuthModel?) -> Unit) {
        loginScope.launch {
            // the login may timeout, and no one will unlock the queue!
            try {
                // Yields null when the limit elapses, and postExec is still called with that null.
                withTimeoutOrNull(POST_TIMEOUT) {
                    doInBackground.invoke()
                }.also { oAuthModel ->
                    Log.d("loginCallback -> ${oAuthModel?.access_token}")
                    withContext(Dispatchers.Main) {
                        postExec.invoke(oAuthModel)
                    }
                }
            } catch (ex: Exception) {
                // Exceptions from doInBackground or postExec are logged and swallowed, so the
                // queue still advances below.
                Log.d("loginCallback error -> ${ex.message}")
            }
            run {
                synchronized(this@AsyncTaskQueue) {
                    try {
                        // Index 0 is always the request that just finished, because only the head
                        // is ever launched.
                        requestList.removeAt(0)
                        if (requestList.isNullOrEmpty() != true) {
                            val nextRequest = requestList[0]
                            // Each successor runs in a new coroutine launched while the lock is
                            // held, so enqueue cannot start a second one in parallel.
                            launchRequest(nextRequest.doInBackground, nextRequest.postExec)
                        } else {
                            isLock = false
                        }
                    } catch (ex: Exception) {
                        // Releases the lock on any failure here, so a later enqueue can start
                        // requests again.
                        isLock = false
                    }
                }
            }
        }
    }

    internal class MyRequest(val doInBackground: () -> OAuthModel, val postExec: (OAuthModel?) -> Unit)

}
