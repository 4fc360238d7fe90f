/*
 * Pairs a feature type code with drawable resources for its value, selected and unselected states.
 */
package unnamed

import androidx.annotation.DrawableRes

data class FeatureInfo(
    val type: Int,
    @DrawableRes val value: Int,
    @DrawableRes val selectedIcon: Int,
    @DrawableRes val unSelectedIcon: Int
)
