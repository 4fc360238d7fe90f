/*
 * Holds the string keys used to pass advanced-search mode, conditions, catalogue and the
 * from-advanced flag between screens.
 */
package com.norvitix.android.ui.activity.search;

public class AdvancedSearchConstant {
    public static final String PARAM_SEARCH_MODE = "mode";
    public static final String PARAM_SEARCH_CONDITION_MAP = "searchConditionMap";
    public static final String PARAM_SEARCH_CONDITION_LIST = "searchConditionList";
    public static final String PARAM_SEARCH_CATALOGUE = "catalogue";
    public static final String PARAM_SEARCH_FROM_ADV = "fromadv";
}
