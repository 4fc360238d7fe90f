/*
 * Pairs a node change type with the original and new node.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ugc.nlerecorder.diff.NodeChangeType

data class NodeChangeInfo(
    val changeType: NodeChangeType,
    val oriNode: NLENode,
    val newNode: NLENode
)
