/*
 * Loads a user's inbox through HomeManager and exposes it as LiveData. fetchInbox launches in a
 * main-thread scope, switches to the IO dispatcher, and suspends inside suspendCoroutine until the
 * response handler resumes it. Only a non-null success payload reaches inbox. onCleared cancels
 * job, so nothing new launches in scope after the ViewModel is cleared.
 */
package com.norvitix.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.HomeManager
import com.norvitix.android.network.models.UserInboxModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class InboxViewModel(application: Application) : AndroidViewModel(application) {

    val inbox = MutableLiveData<UserInboxModel>()
    /**
     * Read when fetchInbox builds the request, so set it before calling; it stays 0 if never set.
     */
    var userId: Int = 0

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    fun fetchInbox(orTrackingId: String) {
        scope.launch {
            withContext(Dispatchers.IO) {
                // The handler posts the result and resumes the continuation on success or failure.
                suspendCoroutine<Unit> { cont ->
                    HomeManager.getInstance().getUserInbox(
                        userId,
                        orTrackingId,
                        object : IResponseHandler<UserInboxModel> {
                            override fun onSuccess(requestId: Int, statusCode: Int, responseString: ByteArray?, payload: UserInboxModel?) {
                                // A success with a null payload leaves inbox unchanged; postValue
                                // is used because the handler may run off the main thread.
                                payload?.let { inbox.postValue(it) }
                                cont.resume(Unit)
                            }
                            override fun onFailure(requestId: Int, statusCode: Int, responseString: Exception?, payload: UserInboxModel?) {
                                // Failure posts nothing, but it must still resume, or the
                                // coroutine would stay suspended.
                                cont.resume(Unit)
                            }
                        },
                        javaClass.name
                    )
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
