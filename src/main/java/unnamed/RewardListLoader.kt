/*
 * Turns a stream of reward-list requests into three output channels. Each request received from
 * dataSource is run on the background dispatcher. A successful body goes to responses, an
 * unsuccessful status code goes to codes, and any thrown exception goes to errors. Closing the
 * outputs on lifecycle destroy stops further delivery.
 */
package unnamed

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.norvitix.android.network.models.RewardListRewardResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RewardListLoader(private val dataSource:Channel<RewardListRequest>, backgroundDispatcher:CoroutineDispatcher,private val context: Context):
    LifecycleObserver {

    /**
     * These are rendezvous channels, so each send suspends until something receives it, and
     * requests are handled one at a time.
     */
    val responses = Channel<RewardListRewardResponse>()
    val errors = Channel<Exception>()
    val codes = Channel<Int>()

    init {
        CoroutineScope(backgroundDispatcher).launch {
            dataSource.receiveAsFlow().collect({
                handleRequest(it)
            })
        }
    }

    private suspend fun handleRequest(request: RewardListRequest) {
        try {
            val response = request.retreive(context)
            // A null response, or a successful one without a body, sends nothing.
            if ( response?.isSuccessful == true ) {
                response.body()?.let {
                    responses.send(it)
                }
            } else {
                response?.code()?.let { codes.send(it) }
            }
        } catch (e: Exception) {
            // A send to an already closed responses or codes channel also ends up here, and with
            // errors closed too, the exception is dropped.
            try {
                errors.send(e)
            } catch (closed: ClosedSendChannelException) {
                // The error channel was closed at destroy; nobody is left to receive it.
            }
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onClear() {
        responses.close()
        errors.close()
        codes.close()
    }

}
