/*
 * Builds the adjustment resource list. It fetches the list from ResourceHelper, sets an icon and a
 * negative-adjust flag on each item by position, and returns that same list. Two arrays and one
 * map stay aligned by index. adjustTypes gives the type at each position, negativeAdjustByType
 * maps a type to its flag, and icons gives the drawable at that position. Position i in the arrays
 * therefore describes item i of the list.
 */
package unnamed

import com.ss.ugc.android.editor.base.resource.ResourceHelper
import com.ss.ugc.android.editor.base.resource.ResourceItem

object AndroidHorizontalScrollContentViewManagerDelegate {
    /**
     * Static field holding this singleton, so Java callers can reach the instance under this name.
     */
    @JvmField
    val isCompatVectorFromResourcesEnabled: AndroidHorizontalScrollContentViewManagerDelegate = this

    fun getPercentDownloaded(): List<ResourceItem> {
        // Adjust types in the order of the adjust list
        val adjustTypes = intArrayOf(
            setForceDarkOn.getPercentDownloaded.getFieldErrorFocusLabelTextColor(),
            setForceDarkOn.getPercentDownloaded.B(),
            setForceDarkOn.getPercentDownloaded.F(),
            setForceDarkOn.getPercentDownloaded.C(),
            setForceDarkOn.getPercentDownloaded.newForSerialization(),
            setForceDarkOn.getPercentDownloaded.A(),
            setForceDarkOn.getPercentDownloaded.D(),
            setForceDarkOn.getPercentDownloaded.createPeriod(),
            setForceDarkOn.getPercentDownloaded.getValueOfTouchPositionAbsolute(),
            setForceDarkOn.getPercentDownloaded.E(),
            setForceDarkOn.getPercentDownloaded.SubSequence()
        )

        // Whether each adjust type can take negative values
        val negativeAdjustByType = mapOf<Int, Boolean>(
            setForceDarkOn.getPercentDownloaded.getFieldErrorFocusLabelTextColor() to true,
            setForceDarkOn.getPercentDownloaded.C() to true,
            setForceDarkOn.getPercentDownloaded.D() to true,
            setForceDarkOn.getPercentDownloaded.newForSerialization() to true,
            setForceDarkOn.getPercentDownloaded.A() to true,
            setForceDarkOn.getPercentDownloaded.B() to true,
            setForceDarkOn.getPercentDownloaded.F() to true,
            setForceDarkOn.getPercentDownloaded.E() to false,
            setForceDarkOn.getPercentDownloaded.getValueOfTouchPositionAbsolute() to false,
            setForceDarkOn.getPercentDownloaded.SubSequence() to false,
            setForceDarkOn.getPercentDownloaded.createPeriod() to false
        )

        // The icons below must follow the same order as adjustTypes and the adjust list, because
        // all three are paired by index.
        val autoList = FilterViewModel_HiltModules.isCompatVectorFromResourcesEnabled.setCustomHttpHeaders().getAdjustIcons()

        val icons = intArrayOf(
            autoList.setCustomHttpHeaders(),
            autoList.getPercentDownloaded(),
            autoList.getJSHierarchy(),
            autoList.isCompatVectorFromResourcesEnabled(),
            autoList.getAuthRequestContext(),
            autoList.getSixthIcon(),
            autoList.resizeBeatTrackingNum(),
            autoList.getEighthIcon(),
            autoList.canKeepMediaPeriodHolder(),
            autoList.dstDuration(),
            autoList.scheduleImpl()
        )

        val result = ResourceHelper.getInstance().getAdjustList()

        // The loop runs over all eleven icon positions, so the adjust list must be non-null and
        // hold at least eleven items, or the !! or get throws. Items past the eleventh are left
        // unchanged.
        for (index in icons.indices) {
            val item = result!![index]
            val icon = icons[index]

            // A zero icon means no resource, so the item keeps its current drawable. For example,
            // if the sixth icon is 0, item 5 keeps its icon but still gets its flag.
            if (icon != 0) {
                item.setDrawableIcon(icon)
            }

            // The index picks a type and the map gives its flag. For example, index 0 has type
            // getFieldErrorFocusLabelTextColor(), which maps to true, so item 0 becomes negative.
            // A type absent from the map falls back to false.
            item.setIsNegativeAdjust(negativeAdjustByType[adjustTypes[index]] ?: false)
        }

        // Returns the same list reference obtained from ResourceHelper, with its items updated in
        // place.
        return result
    }
}
