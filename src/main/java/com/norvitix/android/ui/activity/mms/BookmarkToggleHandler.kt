/*
 * Handles the network reply to a bookmark toggle for one landmark. On success it flips the model's
 * bookmarked flag; on either outcome it re-enables the switch from
 * MmsActivity.findAnimationSwitch, and on failure it also resets the switch's selection to the
 * unchanged flag.
 */
package com.norvitix.android.ui.activity.mms

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.mms.MMSLandmarkModel

class BookmarkToggleHandler(
    private val activity: MmsActivity,
    private val model: MMSLandmarkModel
) : IResponseHandler<Any?> {
    override fun onSuccess(status: Int, paramReservedSingle: Int, data: ByteArray?, model: Any?) {
        // The model argument must be null or a Boolean, or the cast throws ClassCastException.
        onToggleSuccess(status, paramReservedSingle, data, model as Boolean?)
    }

    override fun onFailure(
        status: Int,
        paramReservedSingle: Int,
        paramReserved: Exception?,
        model: Any?
    ) {
        onToggleFailure(status, paramReservedSingle, paramReserved, model as Boolean?)
    }

    fun onToggleSuccess(status: Int, paramReservedSingle: Int, data: ByteArray?, encodeFlag: Boolean?) {
        // No model or view update happens once the activity is finishing.
        if (!activity.isFinishing) {
            model.isBookmarked = !model.isBookmarked
            MmsActivity.findAnimationSwitch(activity)?.isEnabled = true
        }
    }

    fun onToggleFailure(
        status: Int, paramReservedSingle: Int, paramReserved: Exception?, encodeFlag: Boolean?
    ) {
        if (!activity.isFinishing) {
            MmsActivity.findAnimationSwitch(activity)?.isEnabled = true
            MmsActivity.findAnimationSwitch(activity)?.isSelected = model.isBookmarked
        }
    }
}
