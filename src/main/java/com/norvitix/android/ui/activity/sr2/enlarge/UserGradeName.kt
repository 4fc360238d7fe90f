/*
 * Gives the photo user's grade name, or null if the photo, user or name is missing or empty.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import com.norvitix.android.network.models.PhotoModel

internal fun `userGradeNameOf`(
    `photo`: PhotoModel?,
): String? {
    `photo`?.user?.let { user ->
        if (!user.userGradeName.isNullOrEmpty()) {
            return user.userGradeName
        }
    }
    return null
}
