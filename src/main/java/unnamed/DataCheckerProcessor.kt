/*
 * Passes each value through unchanged, except a Response whose isSuccess() is false, which is
 * logged and turned into a StatusCodeException carrying its status code and message.
 */
package unnamed

import com.ss.ugc.effectplatform.exception.StatusCodeException

internal class DataCheckerProcessor<T> : Transformer<T, T> {

    override fun transform(response: T): T {
        // Values that are not a Response are returned without any check.
        if (response is Response) {
            val code = response
            if (!code.isSuccess()) {
                Logx.e(TAG, "code non-zero")
                throw StatusCodeException(response.statusCode(), response.statusMessage())
            }
        }
        return response
    }

    companion object {
        const val TAG = "DataCheckerProcessor"
    }

}
