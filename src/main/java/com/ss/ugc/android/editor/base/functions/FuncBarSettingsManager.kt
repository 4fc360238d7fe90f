/*
 * Holds function-bar settings parsed from JSON and uses them to hide or disable FunctionItem
 * entries. init must run before filter for the settings to apply. Before that, after clear, or
 * while the switch is off, filter returns every item unchanged. For each item, isEnable finds the
 * tree node with the same type by breadth-first search and applies that node's enableStrategy.
 */
package com.ss.ugc.android.editor.base.functions

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.LinkedList
import unnamed.e

/**
 * 底栏配置管理
 */
object FuncBarSettingsManager {
    private val gson = Gson()

    private var settingsModel: FuncBarSettingsModel? = null

    /**
     * 初始化，解析 json 字符串到对应 model 中
     */
    fun init(jsonObj: JsonObject?) {
        try {
            // A null argument returns early and keeps any model that was parsed before.
            if (jsonObj == null) {
                "FuncBarSettingsManager".e("jsonObj is null")
                return
            }

            // If parsing throws, the catch below logs it and settingsModel keeps its earlier
            // value.
            settingsModel = gson.fromJson<FuncBarSettingsModel>(jsonObj.toString(), FuncBarSettingsModel::class.java)
        } catch (e: Exception) {
            "FuncBarSettingsManager".e(e)
        }

    }

    /**
     * 将传进来的集合中满足条件的数据取出返回
     */
    fun filter(source: List<FunctionItem>): ArrayList<FunctionItem> {
        val result = ArrayList<FunctionItem>()
        source.forEach { item ->
            if (isEnable(item)) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * 是否满足条件
     */
    private fun isEnable(item: FunctionItem): Boolean {
        val settingsModel = settingsModel ?: return true
        val funcModelTree = settingsModel.functionItemTree ?: return true
        if (settingsModel.isSettingsEnable) {
            val funcItemModel = findFuncItemModelByType(item.type, funcModelTree) ?: return true
            // Strategy 1 drops the item. Strategy 2 keeps it but sets enable to false on the
            // caller's own object. Strategy 0, which is the JSON default, or any other value keeps
            // the item as is. Nothing here sets enable back to true.
            return when (funcItemModel.enableStrategy) {
            // 隐藏
                1 -> false
            // 展示但不可用
                2 -> {
                    item.enable = false
                    true
                }
                else -> true
            }
        }
        return true
    }

    /**
     * 从功能集合树中找出指定 type 的 item
     * 使用广度优先遍历算法
     */
    private fun findFuncItemModelByType(type: String?, itemModel: FunctionItemModel): FunctionItemModel? {
        val queue = LinkedList<FunctionItemModel>()
        queue.offer(itemModel)
        while (queue.isNotEmpty()) {
            val func = queue.poll()
            // TextUtils.equals counts two nulls as equal; when a type occurs more than once, the
            // first node dequeued is returned.
            if (TextUtils.equals(type, func?.type)) {
                return func
            }
            func?.children?.forEach { queue.offer(it) }
            func?.editModeList?.forEach { queue.offer(it) }
        }
        return null
    }

    fun clear() {
        settingsModel = null
    }
}
