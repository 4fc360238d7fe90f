/*
 * MutableLiveData that drops a setValue equal, by equals, to the last value it dispatched; the
 * first value always goes through.
 */
package com.ss.android.ugc.aweme.utils

import androidx.lifecycle.MutableLiveData

class UniqueLiveData<T> : MutableLiveData<T>() {

    private var mOldValue: T? = null
    /**
     * Needed because mOldValue starts as null, so a first setValue(null) would otherwise be
     * dropped.
     */
    private var mIsFirst = true

    override fun setValue(value: T) {
        if (mIsFirst) {
            setValueActual(value)
            mIsFirst = false
        } else if (mOldValue != value) {
            setValueActual(value)
        }
    }

    private fun setValueActual(value: T) {
        mOldValue = value
        super.setValue(value)
    }

}
