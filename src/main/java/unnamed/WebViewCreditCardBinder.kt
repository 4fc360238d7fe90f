/*
 * Requests a web-view card-binding session from the credit card service on the IO dispatcher and
 * reports the HTTP result to a response handler on the main thread. Each bind call cancels the
 * coroutine started by the previous call, so an older request is not reported once a newer one
 * starts.
 */
package unnamed

import android.content.Context
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.WebViewBindCreditCardData
import com.norvitix.android.network.services.CreditCardService
import com.norvitix.android.network.services.module.RetrofitModule
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebViewCreditCardBinder(private val context: Context) {
    private val ioContext = Dispatchers.IO + CoroutineName("WebViewCreditCardBinder")
    /**
     * Holds the coroutine of the latest bind call and is replaced on every call.
     */
    private var job: Job? = null

    fun bind(
        handler: IResponseHandler<WebViewBindCreditCardData>,
        token: String,
        cardtype: Int?,
        pid: Int?
    ) {
        ioContext.cancelChildren()
        job?.cancel() // Cancel any existing job
        // A new scope is made for each call, so job is the only handle for cancelling it.
        job = CoroutineScope(Dispatchers.Main).launch {
            val response = try {
                // Use IO dispatcher for network call
                withContext(Dispatchers.IO) {
                    // If createApiService yields null, response is null and the handler's
                    // onFailure is called.
                    RetrofitModule().createApiService(context, CreditCardService::class.java)?.webViewAddCard(
                        token,
                        cardtype,
                        "https://localhost/cardBinding/success",
                        "https://localhost/cardBinding/fail",
                        pid
                    )
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation by a later bind ends the coroutine instead of
                // being reported as a failure.
                throw e
            } catch (e: Exception) {
                // Any other exception becomes null and so reaches onFailure with
                // code -1.
                null
            }
            
            // Handle the response on the main thread
            if (response?.isSuccessful == true) {
                handler.onSuccess(response!!.code(), 0, null, response!!.body())
            } else {
                // A response outside the 2xx range passes its own HTTP code here, and a null
                // response passes -1.
                handler.onFailure(response?.code() ?: -1, 0, null, null)
            }
        }
    }
}
