/*
 * Turns the callback-based follow request into a suspending call: the caller waits until
 * FollowResponseHandler resumes it, on either success or failure.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import com.norvitix.android.network.manager.FollowManager
import kotlin.coroutines.suspendCoroutine

internal suspend fun `followAndAwait`(
    districtId: Int,
    deviceId: String,
    viewModel: ImageFragmentViewModel,
) = suspendCoroutine<Unit> { continuation ->
    FollowManager.getInstance().follow(districtId, deviceId, FollowResponseHandler(viewModel, continuation), "ImageFragmentVM")
}
