/*
 * Codes campaign event kinds as integers; each constant gives its own code, 1 to 3 or 100.
 */
package com.norvitix.android.ui.enums

enum class CampaignEventTypeEnum(val value: Int = 0) {
    FloatingBtn(1), AutoOpenUrl(2), AutoPopupdialog(3), Vote(100)
}
