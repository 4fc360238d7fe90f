package unnamed

import androidx.annotation.StringRes

/** One group of a district's locations in the location filter: its title and its kind (4: landmarks). */
data class LocationGroup(
    @StringRes val titleRes: Int,
    val type: Int,
)
