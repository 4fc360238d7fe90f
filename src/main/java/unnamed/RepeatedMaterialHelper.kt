/*
 * Groups the uuids of video and image slots by resource file, then numbers only the files used by
 * more than one slot. Everything is kept in shared singleton maps. refresh must run before any
 * lookup, because it clears and rebuilds both maps. The index it assigns drives colorAt and
 * labelFor, and the other indexOf gives a slot's position within its file's group.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLETrack

/**
 * 统计视频轨道上被重复使用的素材，并给出对应的序号、颜色和标签
 */
object RepeatedMaterialHelper {
    // file -> index (1-based, 只有重复使用的文件才有索引)
    private val indexByFile = mutableMapOf<String, Int>()
    // file -> [uuid list]
    private val uuidsByFile = mutableMapOf<String, MutableList<String>>()

    private val colors = listOf(
        "#514EFB",
        "#E9BA15",
        "#FF453A",
        "#0084FF",
        "#0ACE82",
        "#FE7F2E",
        "#3A37B2",
        "#A5840F",
        "#B53129",
        "#005EB5",
        "#07925C",
        "#B45A21",
        "#8A88FC",
        "#F0D162",
        "#FF827B",
        "#54ADFF",
        "#5BDEAB",
        "#FEA973"
    )



    fun refresh(tracks: List<NLETrack>?) {
        indexByFile.clear()
        uuidsByFile.clear()
        // When tracks is null, both maps stay empty, so every later lookup returns -1 or an empty
        // label.
        if (tracks == null) return

        for (track in tracks) {
            for (slot in track.slots) {
                val type = slot.mainSegment.type
                if (type != NLEResType.VIDEO && type != NLEResType.IMAGE) continue

                val file = slot.mainSegment.resource.resourceFile

                uuidsByFile.getOrPut(file) { mutableListOf() }.add(slot.uuid)
            }
        }

        var index = 1

        // mutableMapOf keeps insertion order, so indices follow each file's first appearance. For
        // example, A with 2 slots, B with 1 and C with 3 give A=1 and C=2, and B gets no index.
        uuidsByFile.forEach {
            if (it.value.size > 1) {
                indexByFile[it.key] = index
                index++
            }
        }
    }

    fun indexOf(file: String?): Int {
        if (file == null) return -1
        return indexByFile[file] ?: -1
    }

    /**
     * Returns the uuid's 1-based position among the slots sharing that file. It returns -1 if
     * either argument is null, the uuid is absent, or the file is used only once.
     */
    fun indexOf(file: String?,uuid: String?): Int {
        if (file == null || uuid == null) return -1
        val uuidList = uuidsByFile[file]

        if (uuidList != null && uuidList.contains(uuid)){
            if (uuidList.size <= 1) {
                return -1
            }
            val index = uuidList.indexOf(uuid)
            return index+1
        }
        return -1
    }

    fun colorAt(index: Int):String {
        // Any index outside 1..18 falls back to the first color, for example 0, -1 or 19.
        return if (index <= 0 || index > colors.size) colors.get(0) else colors.get(index-1)
    }


    fun labelFor(file: String?): String {
        if (file == null) return ""
        val idx = indexByFile[file]
        // The label is zero-based, so index 1 gives "V0" and index 3 gives "V2".
        return if (idx != null) "V${idx-1}" else ""
    }
}
