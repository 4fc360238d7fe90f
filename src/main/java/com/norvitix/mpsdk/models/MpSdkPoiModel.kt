/*
 * Mutable holder for a point of interest's ids, name and paid-account flag, which start as zero,
 * empty and false.
 */
package com.norvitix.mpsdk.models

class MpSdkPoiModel {
    var orPoiId: Int = 0
    var regionId: Int = 0

    var name: String = ""
    var isPaidAccount: Boolean = false
}
