/*
 * Singleton factory that creates a new ADManager on each invocation.
 */
package com.norvitix.android.ui.activity.sr1.list

import com.norvitix.android.ads.ADManager

object OrPayAdManagerFactory : () -> ADManager {
    override fun invoke(): ADManager {
        return ADManager(0)
    }
}
