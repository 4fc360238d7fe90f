/*
 * Fixed aspect-ratio labels written as width:height text, plus an ORIGINAL marker value.
 */
package unnamed

object AspectRatios {
    const val RATIO_1_1 = "1:1"
    const val RATIO_9_16 = "9:16"
    const val RATIO_16_9 = "16:9"
    const val RATIO_4_3 = "4:3"
    const val RATIO_2_35_1 = "2.35:1"
    const val RATIO_3_4 = "3:4"
    const val RATIO_1_85_1 = "1.85:1"
    const val RATIO_1_125_2_436 = "1.125:2.436"
    const val RATIO_2_1 = "2:1"
    const val ORIGINAL = "original"
}
