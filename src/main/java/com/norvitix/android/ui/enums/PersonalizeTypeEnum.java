package com.norvitix.android.ui.enums;

/**
 * Row kinds of the personalisation grids: a section title, the popular group, the other groups.
 * Adapters use ordinal() as the RecyclerView view type.
 */
public enum PersonalizeTypeEnum {
    TITLE,
    POPULAR,
    OTHERS
}
