/*
 * Enum of the three kinds of node change: delete, update and add.
 */
package com.bytedance.ugc.nlerecorder.diff

enum class NodeChangeType {
    /**
     * 数据删除
     */
    CHANGE_TYPE_DELETE,

    /**
     * 数据更新
     */
    CHANGE_TYPE_UPDATE,

    /**
     * 数据新增
     */
    CHANGE_TYPE_ADD,
}
