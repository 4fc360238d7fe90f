/*
 * Defines the int codes that the WindowSize annotation accepts for web view height.
 */
@file:JvmName("WebViewBehaviourModelKt")

package com.norvitix.android.network.models

const val SIZE_FULL = 1

const val SIZE_H70 = 2
