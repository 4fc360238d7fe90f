/*
 * Holds a list of filter items, empty when none are given.
 */
package com.volcengine.ck.res.bean

data class FilterList(
    val filters: List<FilterItem> = emptyList()
)
