/*
 * Runs reward requests taken from an incoming channel one at a time on the given dispatcher and
 * routes each outcome to one of three channels: successful bodies, status codes of unsuccessful
 * responses, or thrown exceptions. All three are rendezvous channels, so every send suspends until
 * a consumer receives, which stalls the collector and any further requests. Destroying the
 * observed lifecycle cancels the collector and closes the output channels.
 */
package com.norvitix.android.ui.activity.emenu.repository

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.norvitix.android.network.models.RewardListRewardResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import retrofit2.Response

import unnamed.RewardRetriever

class RewardOfferRepository constructor(
    private val requestChannel: Channel<RewardRetriever>,
    dispatcher: CoroutineDispatcher,
    private val context: Context
) : LifecycleObserver {

    val responses = Channel<RewardListRewardResponse>()
    val errors = Channel<Exception>()
    val statusCodes = Channel<Int>()

    private val collector: Job

    init {
        // Runs every request that arrives on the request channel, one after another
        collector = CoroutineScope(dispatcher).launch {
            requestChannel.receiveAsFlow().collect {
                fetch(it)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun fetch(graphRequestCreator: RewardRetriever) {
        try {
            // A null response sends nothing anywhere, and a successful response with a null body
            // is likewise dropped.
            val res = graphRequestCreator.retreive(context) as Response<RewardListRewardResponse>?
            if (res != null) {
                if (res.isSuccessful) {
                    res.body()?.let { responses.send(it) }
                } else {
                    // Unsuccessful responses report only their code, for example 404, and their
                    // error body is not read.
                    statusCodes.send(res.code())
                }
            }
        } catch (e: Exception) {
            try {
                errors.send(e)
            } catch (closed: ClosedSendChannelException) {
                // The error channel was closed at destroy; nobody is left to receive it.
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onClear() {
        // The request channel stays open; only the collector that reads it is cancelled.
        collector.cancel()
        responses.close()
        errors.close()
        statusCodes.close()
    }

}
