/*
 * Fetches one page of suggested users for a region and publishes it through a read-only state flow
 * that starts as null. Callers set regionId, then call loadSuggestedUsers; the success and failure
 * callbacks both emit the received model, possibly null, into the flow.
 */
package com.norvitix.android.ui.activity.newsfeed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.FollowManager
import com.norvitix.android.network.models.FollowModel
import com.norvitix.android.ui.enums.SearchUserChannelEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SocialFragmentViewModel(app :Application) : AndroidViewModel(app)
{
    private val mutableFollow = MutableStateFlow<FollowModel?>(null)
    val follow: StateFlow<FollowModel?> = mutableFollow.asStateFlow()
    /**
     * Read when buildParams runs, so a change applies only to the next load.
     */
    var regionId = 0

    private fun buildParams(): Map<String, String> {
        val params = HashMap<String, String>()
        // Asks for the first page: offset zero, five rows.
        params["startat"] = "0"
        params["rows"] = "5"
        params["regionId"] = regionId.toString()
        // The channel is sent as the enum's ordinal, so reordering SearchUserChannelEnum changes
        // the value sent.
        params["channel"] = SearchUserChannelEnum.Suggest.ordinal.toString()
        return params
    }

    fun loadSuggestedUsers() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                FollowManager.getInstance().getUserList(
                    buildParams(),
                    object : IResponseHandler<FollowModel> {
                        // A failure still replaces the current value, so collectors may see a null
                        // model or an error body.
                        override fun onFailure(statusCode: Int, responseCode: Int, error: Exception?, responseBody: FollowModel?) {
                            viewModelScope.launch {
                                // Emit suspends and the callback does not, so a new coroutine is
                                // launched.
                                mutableFollow.emit(responseBody)
                            }
                        }

                        override fun onSuccess(statusCode: Int, responseCode: Int, responseBody: ByteArray?, responseObject: FollowModel?) {
                            viewModelScope.launch {
                                mutableFollow.emit(responseObject)
                            }
                        }
                    },
                    this.toString()
                )
            }
        }
    }

}
