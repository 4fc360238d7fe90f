/*
 * Works out, in a suspend call, whether confirming and picking more videos or images is enabled
 * for the current selection.
 */
package unnamed

internal interface SelectionStateResolver<DATA: Any> {

    data class Result(
        val confirmEnable: Boolean,
        val videoSelectEnable: Boolean = true,
        val imageSelectEnable: Boolean = true
    ) {
        companion object {
            /**
             * Enables confirming and both kinds of media.
             */
            val DEFAULT = Result(true)

            /**
             * Turns off both media kinds and keeps only the confirm flag.
             */
            fun confirmOnly(confirmEnable: Boolean): Result {
                return Result(confirmEnable, false, false)
            }
        }
    }

    suspend fun collect(
        selected: List<DATA>,
        videoList: List<DATA>,
        imageList: List<DATA>
    ): Result

}
