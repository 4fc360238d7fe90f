/*
 * The sealed class is empty and implicitly abstract, so it holds no state and can't be
 * instantiated directly.
 */
package com.ss.ugc.android.editor.core.api.params

sealed class CanvasRatio{
}
