/*
 * Holds a keyword place search response: a session token and pairs of place id and display text.
 */
package com.norvitix.android.network.models;

import java.util.List;

public class PlaceSearchByKeywordsModel {
    String sessionToken;
    public List<PlaceSearchByKeywordsPlaceModel> results;

    public static class PlaceSearchByKeywordsPlaceModel {
        public String placeId;
        public String displayText;
    }
}
