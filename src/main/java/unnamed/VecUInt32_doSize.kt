/*
 * Converts a template Crop into a new VEVideoCropFilterParam, writing each corner coordinate as a
 * float into cropNodesCoord.
 */
package unnamed

import com.bytedance.ies.cutsameconsumer.templatemodel.Crop
import com.ss.android.dalrivio.filterparam.VEVideoCropFilterParam

/** 把 Crop 的 8 个坐标值依次写入 VE 裁剪参数。 */
fun toCropFilterParam(crop: Crop): VEVideoCropFilterParam {
    val param = VEVideoCropFilterParam()
    // Slots go upper-left, lower-left, upper-right, lower-right, with x before y, so indices 0 to
    // 3 hold the left edge.
    param.cropNodesCoord[0] = crop.getUpperLeftX().toFloat()
    param.cropNodesCoord[1] = crop.getUpperLeftY().toFloat()
    param.cropNodesCoord[2] = crop.getLowerLeftX().toFloat()
    param.cropNodesCoord[3] = crop.getLowerLeftY().toFloat()
    param.cropNodesCoord[4] = crop.getUpperRightX().toFloat()
    param.cropNodesCoord[5] = crop.getUpperRightY().toFloat()
    param.cropNodesCoord[6] = crop.getLowerRightX().toFloat()
    param.cropNodesCoord[7] = crop.getLowerRightY().toFloat()
    return param
}
