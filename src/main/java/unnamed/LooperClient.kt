/*
 * Declares a client that submits requests and runs keyed queries, plus single-bit flag constants
 * that can be OR-ed together and a factory that builds the implementation.
 */
package unnamed

import android.os.Looper

interface LooperClient {
    fun submit(request: ClientRequest)
    fun query(tag: String, mode: Int, keys: List<String>, values: List<Number>): ClientResult

    companion object Factory {
        const val FLAG_BIT_0 = 1
        const val FLAG_BIT_1 = 2
        const val FLAG_BIT_2 = 4
        const val FLAG_BIT_3 = 8
        const val FLAG_BIT_4 = 16

        @JvmOverloads
        fun create(transferMode: ClientOptions, looper: Looper? = null): LooperClient {
            return LooperClientImpl(transferMode, looper)
        }
    }
}
