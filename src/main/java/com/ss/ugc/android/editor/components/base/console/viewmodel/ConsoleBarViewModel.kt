/*
 * Holds LiveData channels for console-bar code: one carries a ConsoleBarEvent, one a
 * PlayViewState, and the rest are numbered Long, Int, Boolean and Pair channels. Their meaning is
 * fixed only by the code that posts to and observes them. Each channel starts empty, so an
 * observer gets nothing until the first value is set.
 */
package com.ss.ugc.android.editor.components.base.console.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ss.ugc.android.editor.components.base.console.ConsoleBarEvent
import com.ss.ugc.android.editor.components.base.console.PlayViewState

/**
 * As an androidx ViewModel, an instance lasts as long as the scope that created it, so posted
 * values survive the owner's configuration changes.
 */
class ConsoleBarViewModel : ViewModel() {
    val consoleBarEvent: MutableLiveData<ConsoleBarEvent> = MutableLiveData()
    /**
     * The nullable element types let a sender post null to clear a channel rather than leave the
     * last value in place.
     */
    val longEvent1: MutableLiveData<Long?> = MutableLiveData()
    val longEvent2: MutableLiveData<Long?> = MutableLiveData()
    val playViewState: MutableLiveData<PlayViewState> = MutableLiveData()
    val intEvent1: MutableLiveData<Int?> = MutableLiveData()
    val intEvent2: MutableLiveData<Int?> = MutableLiveData()
    val intEvent3: MutableLiveData<Int?> = MutableLiveData()
    val intEvent4: MutableLiveData<Int?> = MutableLiveData()
    val intEvent5: MutableLiveData<Int?> = MutableLiveData()
    val boolEvent1: MutableLiveData<Boolean?> = MutableLiveData()
    val boolEvent2: MutableLiveData<Boolean?> = MutableLiveData()
    val boolEvent3: MutableLiveData<Boolean?> = MutableLiveData()
    val boolEvent4: MutableLiveData<Boolean?> = MutableLiveData()
    val boolEvent5: MutableLiveData<Boolean?> = MutableLiveData()
    val intEvent6: MutableLiveData<Int?> = MutableLiveData()
    /**
     * A Pair channel delivers both values in one update, so observers never see only one of them.
     */
    val pairEvent1: MutableLiveData<Pair<Int, Int>?> = MutableLiveData()
    val pairEvent2: MutableLiveData<Pair<Int, Boolean>?> = MutableLiveData()
}
