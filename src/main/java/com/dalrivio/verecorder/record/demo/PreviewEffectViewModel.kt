/*
 * Builds the effect tab list once, lazily, and turns the selection state of its items into
 * composer nodes, then into an ordered array of node names. collectSelectedNodes must run before
 * orderedNodeNames, which reads only the list it last filled. resetItems works on the same item
 * objects that tabItems returns.
 */
package com.dalrivio.verecorder.record.demo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.volcengine.ck.res.bean.ComposerItem
import com.volcengine.ck.res.bean.ComposerNode
import com.volcengine.ck.res.bean.ComposerTabItem
import unnamed.EffectTabProvider

class PreviewEffectViewModel : ViewModel() {
    private val mTabItems = lazy { EffectTabProvider().tabItems }
    private val mSelectedNodes = ArrayList<ComposerNode>()
    val itemSelection = MutableLiveData<Pair<ComposerItem, Int>>()

    val tabItems: List<ComposerTabItem>
        get() = mTabItems.value

    val selectedNodes: List<ComposerNode>
        get() = mSelectedNodes

    fun collectSelectedNodes() {
        // 收集用于设置特效的特效节点
        mSelectedNodes.clear()
        for (tabItem in tabItems) {
            // A tab whose first item is selected adds no nodes at all.
            if (tabItem.items.firstOrNull()?.isSelected == true) continue
            for (item in tabItem.items) {
                // Top-level items need only a valid id and a non-empty node name, and their
                // isSelected flag is not checked, unlike children. The same node can be added more
                // than once.
                if (item.composeNode.id != -1) {
                    val node = item.composeNode.node
                    if (node?.length ?:0 > 0) {
                        mSelectedNodes.add(item.composeNode)
                    }
                }
                for (childItem in item.items ?: emptyList()) {
                    if (childItem.isSelected && childItem.composeNode.id != -1) {
                        val node = childItem.composeNode.node
                        if (node?.length ?: 0 > 0) {
                            mSelectedNodes.add(childItem.composeNode)
                        }
                    }
                }
            }
        }
    }

    fun orderedNodeNames(): Array<String> {
        val result = ArrayList<String>()
        val dup = HashSet<String>()

        for (node in mSelectedNodes) {
            // collectSelectedNodes keeps only nodes with a name.
            val name = node.node!!
            // Keeps only the first occurrence of each name.
            if (dup.contains(name)) continue
            dup.add(name)
            // Flagged names are inserted at index 0, so among them the order reverses: flagged A
            // then flagged B gives [B, A, ...].
            if (hasHighFlag(node)) {
                result.add(0, name)
            } else {
                result.add(name)
            }
        }
        return result.toTypedArray()
    }

    fun resetItems(tabItem: ComposerTabItem?) {
        tabItem?.items?.forEach { composerItem ->
            if (!composerItem.isClose()) {
                composerItem.reset()
            }
            composerItem.items?.forEach { child ->
                if (!child.isClose()) {
                    child.reset()
                }
            }
        }
    }

    // id 去掉低 16 位后等于 0x40000 的节点，其节点名排在数组最前面
    private fun hasHighFlag(node: ComposerNode): Boolean {
        // 0xffff.inv() is 0xFFFF0000. An id of 0x40003 masks to 0x40000 and is flagged; 0x50001
        // masks to 0x50000 and is not.
        val mask = (0xffff).inv()
        return (node.id and mask) == (1 shl 18)
    }
}
