/*
 * Maps an NLEStyStickerAnim to one of the five integer types by checking its loop flag and which
 * of its in and out animations have a resource file.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEStyStickerAnim

/**
 * StyStickerAnim 动画类型
 */
object StickerAnimType {

    const val NONE = 0

    /**
     * 入场动画
     */
    const val IN = 1

    /**
     * 出场动画
     */
    const val OUT = 2

    /**
     * 入场+出场二合一
     */
    const val IN_AND_OUT = 3

    /**
     * 循环动画
     */
    const val LOOP = 4

    /**
     * 得到动画类型
     * 详见 [NLEStyStickerAnim]
     */
    @JvmStatic
    fun getAnimType(styStickerAnim: NLEStyStickerAnim?): Int {
        // A null argument gives NONE. For example, loop false with only outAnim holding a resource
        // file gives OUT, and loop true with a resource-less inAnim falls through to NONE.
        return styStickerAnim?.run {
            // When loop is set, only inAnim is checked and outAnim is ignored.
            if (loop && inAnim != null && inAnim.hasResourceFile()) {
                LOOP
            } else if (!loop && inAnim != null && inAnim.hasResourceFile() &&
                (outAnim == null || !outAnim.hasResourceFile())
            ) {
                IN
            } else if (!loop && outAnim != null && outAnim.hasResourceFile() &&
                (inAnim == null || !inAnim.hasResourceFile())
            ) {
                OUT
            } else if (!loop && inAnim != null && inAnim.hasResourceFile() && outAnim != null &&
                outAnim.hasResourceFile()
            ) {
                IN_AND_OUT
            } else {
                NONE
            }
        } ?: NONE
    }
}
