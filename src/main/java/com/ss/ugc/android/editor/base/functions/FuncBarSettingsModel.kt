/*
 * Gson target for the settings JSON: a switch, and the root of the function tree that
 * FuncBarSettingsManager searches.
 */
package com.ss.ugc.android.editor.base.functions

import com.google.gson.annotations.SerializedName

open class FuncBarSettingsModel {

    /**
     * 功能树形数据
     */
    @SerializedName("function_item_tree")
    var functionItemTree : FunctionItemModel?  = null

    /**
     * 是否可用
     */
    @SerializedName("is_settings_enable")
    var isSettingsEnable = false
}
