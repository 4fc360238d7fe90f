/*
 * Pairs a flat item list with the same kind of items grouped under category keys.
 */
package com.ss.android.ugc.tools.repository.api

import kotlin.Pair

data class CategoryList<K, V>(
    val list: List<V>,
    val table: List<Pair<K, List<V>>>
)
