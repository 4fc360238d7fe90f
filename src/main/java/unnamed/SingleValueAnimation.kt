/*
 * Groups string key constants with a companion that loads a native library and declares a native
 * method `a` turning any object into an Int; a nested object adds a Kotlin `a` that never reads
 * its input.
 */
package unnamed

class SingleValueAnimationKt {
  companion object NativeLoader {
    const val TAKE_AWAY = "takeAway"
    const val GA_TAG_LABEL_NAME = "gaTagLabelName"
    const val GA_SN = "GASN"
    const val GA_TAG_ACTION_GROUP = "gaTagActionGroup"
    const val OTHER_GA_TAG = "OtherGATag"
    const val GA_TAG_SCREEN_NAME = "gaTagScreenName"
    const val QUEUING_ENABLED = "queuingEnabled"
    const val CONDITION_ID_2005 = "conditionId=2005"
    const val PROMOTION_ID_23 = "promotionId=23"
    const val GA_TAG_ACTION_NAME = "gaTagActionName"
    const val FP_DELIVERABLE = "fpDeliverable"
    const val GA_SOURCE = "GASource"
    const val TM_RESERVATION = "tmReservation"
    const val HOME_BLOCK_ID = "HomeBlockId"
    const val REEL_VOTING_SN = "reelVotingSN"

    /**
     * Runs once, on first use of the companion, before `a` can be called. Reading the const keys
     * is inlined at compile time and does not trigger the load.
     */
    init {
      System.loadLibrary("a72a91")
    }

    /**
     * Static in Java; the body comes from the loaded library.
     */
    @JvmStatic
    external fun a(o: Any?): Int
  }

  /**
   * A cursor read of the obfuscator's string decoders. It decodes nothing: the position is
   * always 0, as unnamed.ByteOutput.b gives.
   */
  object getJSHierarchy {
    /**
     * `state` is never read, so null is accepted.
     */
    @JvmStatic
    fun a(state: Any?): Int = 0
  }
}
