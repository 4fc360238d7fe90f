/*
 * Picks an EntranceHandler from the interceptor's entrance type: 2 gives EntranceTypeTwoHandler, 4
 * gives EntranceTypeFourHandler, and any other value falls back to DefaultEntranceHandler, each
 * wrapping the same interceptor.
 */
package unnamed

object EntranceHandlerFactory {
    fun create(seatPlanEventInterceptor: SeatPlanEventInterceptor): EntranceHandler {
        return when (seatPlanEventInterceptor.getEntranceType()) {
            2 -> {

                EntranceTypeTwoHandler(
                    seatPlanEventInterceptor
                )
            }

            4 -> {
                EntranceTypeFourHandler(
                    seatPlanEventInterceptor
                )
            }

            else -> {

                DefaultEntranceHandler(seatPlanEventInterceptor)
            }
        }
    }

}
