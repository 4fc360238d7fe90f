/*
 * Completes a card bind by flagging isBindSuccess on the given intent, setting RESULT_OK with it
 * and finishing the activity.
 */
package com.norvitix.android.ui.activity.member.payment

import android.app.Activity
import android.content.Intent

class BindSuccessFinishListener(
    private val intent: Intent,
) : Function2<Activity?, Int?, Unit> {

    override fun invoke(activity: Activity?, userId: Int?) = onBindSuccess(activity, userId)

    /**
     * userId is ignored; with a null activity nothing is returned or finished.
     */
    fun onBindSuccess(activity: Activity?, userId: Int?) {
        intent.putExtra("isBindSuccess", true)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
}
