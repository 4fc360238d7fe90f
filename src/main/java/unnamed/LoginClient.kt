/*
 * Contract for a login provider: it reports results and pending actions, builds requests and a
 * header view, and resets or clears its session.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity

interface LoginClient {
    fun strategy(): LoginStrategy?

    fun onLoginResult(strategyResult: Int)
    fun onPendingAction(action: Int)

    fun reset()

    fun createRequestBuilder(): LoginRequestBuilder?

    fun loginResult(): LoginResult?

    fun pendingLogin(): PendingLogin?

    fun buildHeaderView(context: FragmentActivity): View?

    fun clearSession()
}
