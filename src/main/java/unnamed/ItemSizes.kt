/*
 * Fixed pixel sizes computed once from a 110dp base.
 */
package unnamed

import kotlin.math.roundToInt

object ItemSizes {

  val baseSize = DimenUtils.dpToPx(110f)

  /**
   * Integer division truncates, so a base of 330 gives 586, not 587.
   */
  val aspectHeight: Int = (baseSize * 16) / 9

  val halfSize: Int
  val halfSizeCopy: Int
  val quarterSize: Int
  val sixteenthSize: Int
  val twoThirdsSize: Int

  val smallDp = DimenUtils.dpToPx(10f)
  val largeDp = DimenUtils.dpToPx(70f)

  init {
    halfSize = (baseSize.toFloat() / 2f).roundToInt()
    halfSizeCopy = (baseSize.toFloat() / 2f).roundToInt()
    quarterSize = (baseSize.toFloat() / 4f).roundToInt()
    sixteenthSize = (quarterSize.toFloat() / 4f).roundToInt()
    // Doubles the rounded halfSize, so base 330 gives 110.
    twoThirdsSize = ((halfSize * 2).toFloat() / 3f).roundToInt()
  }
}
