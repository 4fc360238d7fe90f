package com.norvitix.android.ui.activity.settings

import com.norvitix.android.ui.activity.base.NorviTixSuperFragment

/**
 * Base of the screens that link a partner account to this app's account. Each partner names
 * itself (shown on the landing page) and gives the provider key sent with the link.
 */
abstract class ThirdPartyConnectFragment : NorviTixSuperFragment() {

    abstract fun getTitle(): String

    abstract fun getProviderKey(): String
}
