/*
 * Every toggle emission, true or false, ends in resetFilterState.
 */
package com.norvitix.android.ui.activity.sr1.list

internal suspend fun Sr1FilterBarBaseFragment.handleDeliveryToggle(isOn: Boolean) {
    resetFilterState()
}
