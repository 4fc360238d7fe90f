package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The rows of the S2O take-away time picker: one Item per date and per time slot. The picker
 * (S2OTimePickerBottomSheetFragment) builds them from TakeAwayDataTimeModel's time slots and
 * returns the chosen date and time as parcelables; DateAdapter and TimeAdapter show them.
 */
class TimePickerModel {

    /** text is what the row shows, value the date or time sent back; isAsap marks the first (ASAP) slot. */
    @Parcelize
    class Item(
        val text: String,
        val value: String?,
        val isAsap: Boolean,
        var isSelected: Boolean = false
    ) : Parcelable
}
