/*
 * Gives a SlideAnimation node's keyframe options; any other node type yields null.
 */
@file:JvmName("LocalCacheEntryFactory3")

package unnamed

import com.google.android.gms.maps.model.GroundOverlayOptions

fun keyframeOptions(node: NestedScrollModifierNode): GroundOverlayOptions? {
    return if(node is SlideAnimation) node.indexOfKeyframe()
    else null
}
