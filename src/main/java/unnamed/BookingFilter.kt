package unnamed

import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.ui.enums.BookingStatusEnum

/**
 * 预订列表过滤策略。
 *
 * 根据预订状态对列表进行过滤，分别提取待确认和已确认的预订项。
 */
object BookingFilter {

  /**
   * 从预订列表中过滤出待确认状态的项。
   *
   * @param list 原始预订列表
   * @return 状态为 [BookingStatusEnum.Pending] 的预订项列表
   */
  @JvmStatic
  fun filterPending(list: List<BookingModel>): List<BookingModel> =
      list.filter { it.bookingStatus == BookingStatusEnum.Pending.value() }

  /**
   * 从预订列表中过滤出已确认状态的项。
   *
   * @param list 原始预订列表
   * @return 状态为 [BookingStatusEnum.Confirm] 的预订项列表
   */
  @JvmStatic
  fun filterConfirmed(list: List<BookingModel>): List<BookingModel> =
      list.filter { it.bookingStatus == BookingStatusEnum.Confirm.value() }
}
