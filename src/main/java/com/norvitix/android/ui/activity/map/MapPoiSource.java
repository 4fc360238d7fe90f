/*
 * Names where the POIs shown on a map screen come from.
 */
package com.norvitix.android.ui.activity.map;

public enum MapPoiSource {
    NEARBY,
    SEARCH,
    TOPIC,
    NEW_POI,
    BOOKMARK,
    OFFER
}
