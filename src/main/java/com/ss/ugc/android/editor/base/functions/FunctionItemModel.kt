/*
 * One node of the settings tree. FuncBarSettingsManager searches both child lists and reads
 * enableStrategy, which stays 0 when the JSON omits it.
 */
package com.ss.ugc.android.editor.base.functions

import com.google.gson.annotations.SerializedName

class FunctionItemModel {
    /**
     * 功能 id
     */
    var type: String? = null

    /**
     * 子功能
     */
    var children : List<FunctionItemModel>?  = null

    /**
     * 编辑模式子功能
     */
    @SerializedName("edit_mode_func_list")
    var editModeList: List<FunctionItemModel>?  = null

    /**
     * 显示策略
     */
    @SerializedName("enable_strategy")
    var enableStrategy: Int = 0
}
