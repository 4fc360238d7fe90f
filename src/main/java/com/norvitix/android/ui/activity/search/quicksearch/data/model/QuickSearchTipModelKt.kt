/*
 * Integer codes for quick search tip categories, used as values of the type and quickSearchTipType
 * fields marked with QuickSearchTipType, compiled into QuickSearchTipModelKt.
 */
@file:JvmName("QuickSearchTipModelKt")

package com.norvitix.android.ui.activity.search.quicksearch.data.model

const val TYPE_CUISINES_AND_DISHES = 0
const val TYPE_RESTAURANTS = 1
const val TYPE_OFFER = 2
const val TYPE_NEWS = 3
const val TYPE_OTHER = 4
const val TYPE_DISTRICTS = 5
const val TYPE_LANDMARKS = 6
const val TYPE_POPULAR = 7
const val TYPE_LOCAL_RECENT = 8
const val TYPE_REMOTE_RECENT = 9
const val TYPE_CUISINES = 10
const val TYPE_SOCIAL = 11
const val TYPE_LOCATION = 12
const val TYPE_CUSTOM = 13
