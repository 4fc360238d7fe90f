/*
 * Tells whether a FunctionItem has the reserved root type.
 */
package com.ss.ugc.android.editor.base.functions

import android.text.TextUtils

/**
 * 是否为树根节点
 */
fun FunctionItem.isRootItem(): Boolean{
    return TextUtils.equals(this.type, "root_item")
}
