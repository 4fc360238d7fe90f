/*
 * Compares two lists of editor nodes and orders the resulting changes. diff matches nodes by uuid
 * and uses stringId to tell whether a matched node changed, producing ADD, UPDATE and DELETE
 * entries. The two sort methods then order such a list by change type, with audio changes ranked
 * differently. sortAudioFirst also groups the changes by track type. All ordering uses sortedBy,
 * which is stable, so ties keep their incoming order.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEClassType
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ugc.nlerecorder.diff.NodeChangeType

object NodeDiffer {

    fun diff(newNodes: List<NLENode>, oldNodes: List<NLENode>): List<NodeChange> {
        val result = mutableListOf<NodeChange>()
        // Maps each old uuid to its stringId; if old nodes share a uuid, the last one wins.
        val uuidToId = HashMap<String, String>()
        oldNodes.forEach { uuidToId[it.uuid] = it.stringId }

        newNodes.forEach { node -> // 遍历新的去找老的
            val stringId = uuidToId[node.uuid]
            // A missing or empty id counts as no match, so the new node is reported as an ADD.
            if (!stringId.isNullOrEmpty() && uuidToId.containsValue(stringId)) {
                if (stringId != node.stringId) { // 存在但是有变化
                    // The origin is found by stringId, so the first old node with that id is used.
                    val origin = oldNodes.firstOrNull { it.stringId == stringId } ?: throw Exception("ori node not found")
                    result.add(
                        NodeChange(
                            NodeChangeType.CHANGE_TYPE_UPDATE,
                            origin,
                            node
                        )
                    )
                }
                // Removing each matched uuid leaves only the old nodes absent from the new list,
                // which the loop below reports as DELETE.
                uuidToId.remove(node.uuid)
            } else {
                // 说明旧的里面不存在，需要新增
                result.add(
                    NodeChange(
                        NodeChangeType.CHANGE_TYPE_ADD,
                        node,
                        node
                    )
                )
            }
        }
        // 需要删除的node
        uuidToId.forEach {
            // For DELETE both slots hold the old node, just as ADD holds the new node twice.
            val node = oldNodes.firstOrNull { node -> node.stringId == it.value } ?: throw Exception("ori node not found")
            result.add(
                NodeChange(
                    NodeChangeType.CHANGE_TYPE_DELETE,
                    node,
                    node
                )
            )
        }

        return result
    }

    fun sortAudioFirst(changes: List<NodeChange>): List<NodeChange> {
        // A change counts as audio if either its origin node or its current node sits on an audio
        // track.
        val audios = changes.filter {
            NLETrack.dynamicCast(it.getOriginNode()).trackType == NLETrackType.AUDIO || NLETrack.dynamicCast(it.getCurrentNode()).trackType == NLETrackType.AUDIO
        }.sortedBy { typeOrderA(it.getChangeType()) }
        // Audio changes are ordered DELETE, ADD, UPDATE, and the others ADD, DELETE, UPDATE.
        val others = (changes - audios).sortedBy { typeOrderB(it.getChangeType()) }
        // The final sort uses the origin node's track type. Because it is stable, non-audio
        // changes stay ahead of audio ones within a rank, and the type order holds within each
        // rank. For example, a VIDEO update (rank 1) precedes an AUDIO delete (rank 3), which
        // precedes an EFFECT add (rank 5).
        return (others + audios).sortedBy { trackOrder(NLETrack.dynamicCast(it.getOriginNode()).trackType) }

    }

    fun sortByChangeType(changes: List<NodeChange>): List<NodeChange> {

        // An audio DELETE and a non-audio ADD both get key 1, so those two keep their incoming
        // order.
        return changes.sortedBy { sortKey(it) }
    }


    // 第一层排序：音频 CHANGE_TYPE_DELETE -> CHANGE_TYPE_ADD -> UPDATE，其他 CHANGE_TYPE_ADD -> CHANGE_TYPE_DELETE -> UPDATE
    private fun sortKey(change: NodeChange): Int {
        // Here audio is judged by the origin slot's main segment class, not by the track type.
        val isAudio = NLETrackSlot.dynamicCast(change.getOriginNode()).mainSegment.classType == NLEClassType.AUDIO
        return if (isAudio) {
            typeOrderA(change.getChangeType())
        } else typeOrderB(change.getChangeType())
    }

    private fun typeOrderA(type: NodeChangeType): Int = when (type) {
        NodeChangeType.CHANGE_TYPE_DELETE -> 1
        NodeChangeType.CHANGE_TYPE_ADD -> 2
        NodeChangeType.CHANGE_TYPE_UPDATE -> 3
    }

    private fun typeOrderB(type: NodeChangeType): Int = when (type) {
        NodeChangeType.CHANGE_TYPE_DELETE -> 2
        NodeChangeType.CHANGE_TYPE_ADD -> 1
        NodeChangeType.CHANGE_TYPE_UPDATE -> 3
    }

    // 第二层排序：TrackType.VIDEO -> TrackType.MV -> TrackType.AUDIO -> TrackType.EFFECT -> TrackType.FILTER
    private fun trackOrder(type: NLETrackType?): Int = when (type) {
        NLETrackType.VIDEO -> 1
        NLETrackType.MV -> 2
        NLETrackType.AUDIO -> 3
        NLETrackType.EFFECT -> 5
        NLETrackType.FILTER -> 6
        // 不足的就直接放到最后其他里，保持原来的走
        else -> 7
    }
}
