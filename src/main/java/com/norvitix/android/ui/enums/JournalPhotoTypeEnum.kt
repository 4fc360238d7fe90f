/*
 * Lists journal photo categories plus None, with no codes beyond their ordinals.
 */
package com.norvitix.android.ui.enums

enum class JournalPhotoTypeEnum {
    None,
    MyORAllPhoto,
    MyORFoodPhoto,
    MyORMenuPhoto,
    MyORDecorPhoto,
    MyOROtherPhoto,
}
