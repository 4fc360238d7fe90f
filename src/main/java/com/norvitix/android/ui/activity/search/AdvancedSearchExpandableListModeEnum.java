package com.norvitix.android.ui.activity.search;

/**
 * Represent the special mode of expandable list
 */
public enum AdvancedSearchExpandableListModeEnum {
    /**
     * Ordinals travel through the "mode" argument, so reordering constants changes the mode a
     * fragment reads.
     */
    Default,
    JobDistrict,
    District,
    Landmark,
    Cuisine,
    Dish,
    EmploymentType,
    SALARY,
    NON;
}
