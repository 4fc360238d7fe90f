/*
 * Receives the points of interest as an array of MpSdkPoiModel.
 */
package com.norvitix.mpsdk.callback

import com.norvitix.mpsdk.models.MpSdkPoiModel

interface MpSdkManagerPoiListHandler {
    fun onPoiList(pois: Array<MpSdkPoiModel>)
}
