/*
 * Assigns media items to numbered groups and gives each material id a group, a colour and a
 * running count. initialize must run first, because it clears and rebuilds all three maps from a
 * list; the other methods only read or adjust them and fall back to 0 or null for ids they don't
 * know. All state lives in one singleton object, so every caller shares it and the last initialize
 * call replaces what came before.
 */
package unnamed

import android.graphics.Color
import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.ugc.cut_ui.MediaItem

object RelationVideoGroups {
    /**
     * Maps each group number to the positions its items held in the list given to initialize, in
     * list order.
     */
    private var materialToTrackIndexMap: HashMap<Int, ArrayList<Int>> =
        hashMapOf<Int, ArrayList<Int>>()

    /**
     * Set to 0 for each group during initialize; only incrementGroupCount and decrementGroupCount
     * change it after that, and decrement subtracts from 0 to give -1.
     */
    private var groupTotalCountMap: HashMap<Int, Int> = HashMap<Int, Int>()

    /**
     * Keyed by materialId even though the methods call it slotId; if two items share a materialId,
     * the later item's group wins.
     */
    private var slotIdToGroupIndexMap: HashMap<String, Int> = hashMapOf<String, Int>()

    private val videoGroupColorList = intArrayOf(
        Color.parseColor("#514EFB"),

        Color.parseColor("#E9BA15"),

        Color.parseColor("#FF453A"),

        Color.parseColor("#0084FF"),

        Color.parseColor("#0ACE82"),

        Color.parseColor("#FE7F2E"),

        Color.parseColor("#3A37B2"),

        Color.parseColor("#A5840F"),

        Color.parseColor("#B53129"),

        Color.parseColor("#005EB5"),

        Color.parseColor("#07925C"),


        Color.parseColor("#B45A21"),

        Color.parseColor("#8A88FC"),

        Color.parseColor("#F0D162"),

        Color.parseColor("#FF827B"),

        Color.parseColor("#54ADFF"),

        Color.parseColor("#5BDEAB"),

        Color.parseColor("#FEA973")
    )

    fun initialize(originalMediaItemList: ArrayList<MediaItem>) {
        materialToTrackIndexMap.clear()
        groupTotalCountMap.clear()
        slotIdToGroupIndexMap.clear()

        for (index in originalMediaItemList.indices) {
            // A group's first item creates its index list and resets that group's count to 0.
            // Later items only append.
            if (materialToTrackIndexMap[originalMediaItemList[index].group] == null || materialToTrackIndexMap[originalMediaItemList[index].group]!!.isEmpty()
            ) {
                materialToTrackIndexMap[originalMediaItemList[index].group] = ArrayList();
                groupTotalCountMap[originalMediaItemList[index].group] = 0
            }
            materialToTrackIndexMap[originalMediaItemList[index].group]!!.add(index)
            slotIdToGroupIndexMap[originalMediaItemList[index].materialId] = originalMediaItemList[index].group
        }

        LogUtil.d("RelationVideoGroup", "relation video group initialize")
    }

    fun getGroup(slotId: String): Int {
        return if (slotIdToGroupIndexMap[slotId] == null) 0 else slotIdToGroupIndexMap[slotId]!!
    }

    fun getColor(slotId: String): Int {
        // The index is (group - 1) wrapped into 0..17 across the 18 colours, and the extra + size
        // keeps it non-negative because Kotlin's % keeps the dividend's sign. For example, group 1
        // gives 0, group 19 gives 0, and an unknown id (group 0) gives (-1 % 18 + 18) % 18 = 17,
        // the last colour.
        return videoGroupColorList[((getGroup(slotId) - 1) % videoGroupColorList.size + videoGroupColorList.size) % videoGroupColorList.size]
    }

    fun getGroupCount(slotId: String): Int {
        return if (groupTotalCountMap[getGroup(slotId)] == null) 0 else groupTotalCountMap[getGroup(
            slotId
        )]!!
    }

    fun incrementGroupCount(slotId: String) {
        groupTotalCountMap[getGroup(slotId)] = (if (groupTotalCountMap[getGroup(slotId)] == null) 0
        else groupTotalCountMap[getGroup(slotId)]!!) + 1
    }

    fun decrementGroupCount(slotId: String) {
        groupTotalCountMap[getGroup(slotId)] = (if (groupTotalCountMap[getGroup(slotId)] == null) 0
        else groupTotalCountMap[getGroup(slotId)]!!) - 1
    }

    fun getIndices(slotId: String): ArrayList<Int>? {
        // An unknown id looks up a null group key and returns null. A known id returns the stored
        // list itself, so editing it changes the mapping.
        return materialToTrackIndexMap[slotIdToGroupIndexMap[slotId]]
    }

    /**
     * Same colour getColor gives for any group-1 id.
     */
    fun firstColor(): Int {
        return videoGroupColorList[0]
    }

}
