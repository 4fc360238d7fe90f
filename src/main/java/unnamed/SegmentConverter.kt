/*
 * Converts template segments to cut_ui item types and back. toTextItems and toMediaItems read
 * getters off TextSegment and VideoSegment and divide several time values by 1000L. toTextSegments
 * builds new TextSegment objects and multiplies by 1000L. applyMediaItems instead writes MediaItem
 * values into existing VideoSegment objects matched on getMaterialId(). Integer division
 * truncates, so a remainder dropped on the way in is not restored on the way back.
 */
package unnamed

import com.bytedance.ies.cutsameconsumer.templatemodel.TemplateModel
import com.bytedance.ies.cutsameconsumer.templatemodel.TextSegment
import com.bytedance.ies.cutsameconsumer.templatemodel.VideoSegment
import com.ss.android.ugc.cut_ui.ItemCrop
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.TextItem

/**
 * Produces one TextItem per segment, in list order, and an empty list for empty input. The first
 * and fifth arguments are divided by 1000L, so 1999 becomes 1.
 */
fun List<TextSegment>.toTextItems(): ArrayList<TextItem> {
    val textItems = ArrayList<TextItem>()
    for (segment in this) {
        textItems.add(
            TextItem(
                segment.getPercentDownloaded() / 1000L,
                segment.getAuthRequestContext(),
                segment.setCustomHttpHeaders(),
                segment.SeparatorsKtinsertEventSeparatorsseparatorState1(),
                segment.resizeBeatTrackingNum() / 1000L,
                segment.dstDuration()
            )
        )
    }
    return textItems
}


/**
 * Produces one MediaItem per segment, in order. SubSequence() and scheduleImpl() are each passed
 * twice, and resizeBeatTrackingNum() / 1000L fills two adjacent arguments.
 */
fun List<VideoSegment>.toMediaItems(): ArrayList<MediaItem> {
    val mediaItems = ArrayList<MediaItem>()
    for (segment in this) {
        mediaItems.add(
            MediaItem(
                segment.registerStringToReplace(),
                segment.getMaxSymbol() / 1000L,
                segment.getForInit(),
                segment.getPercentDownloaded(),
                segment.initRecordTimeStamp(),
                segment.lookAheadTest(),
                segment.getJSHierarchy().toInt(),
                segment.containerColor_0d7_KjUmaterial3_release_2(),
                segment.SubSequence().toInt(),
                segment.scheduleImpl().toInt(),
                segment.SubSequence().toInt(),
                segment.scheduleImpl().toInt(),
                segment.resizeBeatTrackingNum() / 1000L,
                segment.resizeBeatTrackingNum() / 1000L,
                segment.getUnsignedShort(),
                segment.PrepareContext() / 1000L,
                segment.canKeepMediaPeriodHolder().toFloat(),
                ItemCrop(
                    segment.accessgetDefaultAlphaAndScaleSpringp().resizeBeatTrackingNum().toFloat(),
                    segment.accessgetDefaultAlphaAndScaleSpringp().dstDuration().toFloat(),
                    segment.accessgetDefaultAlphaAndScaleSpringp().setCustomHttpHeaders().toFloat(),
                    segment.accessgetDefaultAlphaAndScaleSpringp().accessgetDefaultAlphaAndScaleSpringp().toFloat()
                ),
                segment.getToStepIndex(),
                targetEndTime =  segment.isLayoutRequested() / 1000L,
                relationVideoGroup = segment.getSupportButtonTintMode()
            )
        )
    }
    return mediaItems
}


/**
 * Builds a fresh TextSegment per item, so the input items are not changed. getTargetStartTime()
 * and getDuration() are multiplied by 1000L, so 2 becomes 2000.
 */
fun List<TextItem>.toTextSegments(): ArrayList<TextSegment> {
    val textSegments = ArrayList<TextSegment>()
    for (textItem in this) {
        val textSegment = TextSegment()
        textSegment.getJSHierarchy(textItem.getMaterialId())
        // The same setter name takes a String here and a Long on the next line; Kotlin picks the
        // overload by argument type.
        textSegment.isCompatVectorFromResourcesEnabled(textItem.getText())
        textSegment.isCompatVectorFromResourcesEnabled(textItem.getTargetStartTime() * 1000L)
        textSegment.setCustomHttpHeaders(textItem.getDuration() * 1000L)
        textSegment.getJSHierarchy(textItem.getMutable())
        textSegment.setCustomHttpHeaders(textItem.getRotation())
        textSegments.add(textSegment)
    }
    return textSegments
}

fun List<VideoSegment>.applyMediaItems(mediaItems: List<MediaItem>,
    templateModel: TemplateModel
): ArrayList<VideoSegment> {
    // ArrayList(this) copies only references, so the setters below change the same VideoSegment
    // objects the receiver holds.
    val videoSegments = ArrayList(this)
    for (mediaItem in mediaItems) {

        // find takes the first segment whose registerStringToReplace() equals the item's material
        // id. Unmatched items are skipped, and when two items share an id, the later item's values
        // win.
        val videoSegment = videoSegments.find { mediaItem.getMaterialId() == it.registerStringToReplace() }
        videoSegment?.let {
            it.resizeBeatTrackingNum(mediaItem.getSource())
            it.getAuthRequestContext(mediaItem.getSourceStartTime() * 1000L)
            it.setCustomHttpHeaders(mediaItem.isMutable())
            it.isCompatVectorFromResourcesEnabled(mediaItem.isReverse())
            it.getJSHierarchy(mediaItem.isSubVideo())
            it.setCustomHttpHeaders(mediaItem.getCartoonType())
            it.getAuthRequestContext(mediaItem.getGamePlayAlgorithm())

            it.getJSHierarchy(mediaItem.getAlignMode())
            it.SeparatorsKtinsertEventSeparatorsseparatorState1(mediaItem.getTargetStartTime() * 1000L)
            // When the segment's getPercentDownloaded() is exactly "align_video", width and height
            // come from the media item; otherwise both come from
            // templateModel.getPercentDownloaded().
            if (it.getPercentDownloaded() == "align_video") {
                it.canKeepMediaPeriodHolder(mediaItem.getWidth())
                it.isCompatVectorFromResourcesEnabled(mediaItem.getHeight())
            } else {
                it.canKeepMediaPeriodHolder(templateModel.getPercentDownloaded().getAuthRequestContext())
                it.isCompatVectorFromResourcesEnabled(templateModel.getPercentDownloaded().getJSHierarchy())
            }
            it.getAuthRequestContext(mediaItem.getCropScale())
            it.dstDuration(mediaItem.getType())

            it.getPercentDownloaded(mediaItem.getOriDuration() * 1000L)
            // Crop corners from mediaItem are written into the object returned by
            // accessgetDefaultAlphaAndScaleSpringp(), and each corner value goes to two of its
            // setters.
            it.accessgetDefaultAlphaAndScaleSpringp().getJSHierarchy(mediaItem.getCrop().getUpperLeftX())
            it.accessgetDefaultAlphaAndScaleSpringp().canKeepMediaPeriodHolder(mediaItem.getCrop().getUpperLeftY())
            it.accessgetDefaultAlphaAndScaleSpringp().dstDuration(mediaItem.getCrop().getLowerRightX())
            it.accessgetDefaultAlphaAndScaleSpringp().accessgetDefaultAlphaAndScaleSpringp(mediaItem.getCrop().getUpperLeftY())
            it.accessgetDefaultAlphaAndScaleSpringp().getAuthRequestContext(mediaItem.getCrop().getUpperLeftX())
            it.accessgetDefaultAlphaAndScaleSpringp().isCompatVectorFromResourcesEnabled(mediaItem.getCrop().getLowerRightY())
            it.accessgetDefaultAlphaAndScaleSpringp().setCustomHttpHeaders(mediaItem.getCrop().getLowerRightX())
            it.accessgetDefaultAlphaAndScaleSpringp().getPercentDownloaded(mediaItem.getCrop().getLowerRightY())
        }
    }
    // The returned list keeps the receiver's order and size, including segments that no media item
    // touched.
    return videoSegments
}
