package unnamed

/**
 * Click callback of the booking-result menu rows: receives the clicked row's index into the
 * booking's menu list (BookingFlowResultFrament opens that menu's detail).
 */
interface AbstractData {
    fun onItemClick(position: Int?)
}
