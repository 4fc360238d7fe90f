/*
 * Holds the shared code-to-OrderType map that each enum entry fills while initializing.
 */
@file:JvmName("OrderTypeKt")

package com.norvitix.android.network.models

internal val ORDER_TYPE_MAP = HashMap<Int, OrderType>()
