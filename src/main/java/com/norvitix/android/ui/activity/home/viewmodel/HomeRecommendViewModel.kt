/*
 * Posts a one-shot refresh event when the event's current value differs from lastResult.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent

class HomeRecommendViewModel(
    app: Application
) : AndroidViewModel(app) {

    val lastResult: MutableLiveData<Boolean?> = MutableLiveData()
    val refreshEvent = SingleLiveEvent<Boolean>()

    /**
     * Both null or both true post nothing, while a null event value against false posts true.
     */
    fun notifyIfChanged() {
        // 只有當兩者數值不同時，才發出刷新事件
        if (refreshEvent.value != lastResult.value) {
            refreshEvent.postValue(true)
        }
    }
}
