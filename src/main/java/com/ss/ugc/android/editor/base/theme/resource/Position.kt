/*
 * Two vertical directions, up and down, with no associated values.
 */
package com.ss.ugc.android.editor.base.theme.resource

enum class Position {
    UP,
    DOWN
}
