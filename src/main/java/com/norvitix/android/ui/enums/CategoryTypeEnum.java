package com.norvitix.android.ui.enums;

/**
 * A POI category's type, by position: callers compare CategoryModel.getCategoryTypeId() with
 * Cuisine.ordinal() to pick the cuisine names for a "district/cuisine" subtitle, which
 * NewsFeedUploadPhotoViewItem writes with the id 1. Written from those callers (it was also
 * imported as unnamed.PoiCategoryType); the name of type 0 is not shown anywhere.
 */
public enum CategoryTypeEnum {
    Unknown,
    Cuisine
}
