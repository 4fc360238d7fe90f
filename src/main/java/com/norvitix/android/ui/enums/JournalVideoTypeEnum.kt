/*
 * Lists journal video categories; unlike the photo set, it has no None entry.
 */
package com.norvitix.android.ui.enums

enum class JournalVideoTypeEnum {
    MyORAllVideo,
    MyORFoodVideo,
    MyORMenuVideo,
    MyOREnvVideo,
    MyOROtherVideo,
}
