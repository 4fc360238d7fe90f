/*
 * Wraps the creation of a RecordSlotList for a FragmentActivity as a no-argument function; each
 * call constructs a new instance.
 */
package com.ss.ugc.android.editor.main

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.functions.Function0
import unnamed.RecordSlotList

internal class RecordSlotListProvider(private val activity: FragmentActivity) :
    Function0<RecordSlotList> {
    override fun invoke(): RecordSlotList {
        return create()
    }

    fun create(): RecordSlotList {
        return RecordSlotList(activity)
    }

}
