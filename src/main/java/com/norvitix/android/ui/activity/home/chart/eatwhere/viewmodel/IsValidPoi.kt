package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import com.norvitix.android.network.models.PoiLightModel

/**
 * Skip those invalid items
 */
internal fun isValidPoi(item: PoiLightModel)
        = item.poiId >= -1
