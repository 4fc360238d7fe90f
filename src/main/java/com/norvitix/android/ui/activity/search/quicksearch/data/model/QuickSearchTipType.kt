/*
 * Source-only marker for Int properties and parameters that hold one of the TYPE_ codes.
 */
package com.norvitix.android.ui.activity.search.quicksearch.data.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class QuickSearchTipType
