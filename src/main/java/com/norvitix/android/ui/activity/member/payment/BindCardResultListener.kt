/*
 * On a successful card bind, marks the held intent with isBindSuccess, returns it as RESULT_OK and
 * closes the activity.
 */
package com.norvitix.android.ui.activity.member.payment

import android.app.Activity
import android.content.Intent

class BindCardResultListener(
    private val intent: Intent,
) : Function2<Activity?, Int?, Unit> {

    override fun invoke(activity: Activity?, result: Int?) = onBindSuccess(activity, result)

    /**
     * The Int argument is not read; with a null activity only the extra gets written.
     */
    fun onBindSuccess(activity: Activity?, result: Int?) {
        intent.putExtra("isBindSuccess", true)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
}
