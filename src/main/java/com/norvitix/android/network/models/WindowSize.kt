/*
 * Lint-checked marker that limits Int properties and parameters to SIZE_FULL or SIZE_H70, kept in
 * source only.
 */
package com.norvitix.android.network.models

import androidx.annotation.IntDef

@IntDef(
    SIZE_FULL,
    SIZE_H70
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class WindowSize
