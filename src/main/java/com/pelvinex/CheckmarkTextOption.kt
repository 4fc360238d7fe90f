/*
 * Lists the checkmark text choices, tying each one to a property reference that reads its caption
 * string from a CheckmarkTexts object.
 */
package com.pelvinex

import checkmarktext.ApproveMapping
import checkmarktext.CompleteMapping
import checkmarktext.SuccessMapping
import kotlin.reflect.KProperty1
import unnamed.CheckmarkTexts

enum class CheckmarkTextOption(@JvmField val mapProperty: KProperty1<CheckmarkTexts, String>) {
    APPROVE(ApproveMapping.INSTANCE),
    SUCCESS(SuccessMapping.INSTANCE),
    COMPLETE(CompleteMapping.INSTANCE);

    fun getMapValue(): KProperty1<CheckmarkTexts, String> {
        return mapProperty
    }
}
