/*
 * Builds a match flag, a city and a country from a JSONObject. The nested City and Country objects
 * always exist, even when the JSON lacks those sections.
 */
package com.norvitix.android.network.models;

import org.json.JSONObject;

public class ExploreCity {

    public static class City {
        public int id;
        public String name;
        public boolean isDefault;
    }

    public static class Country {
        public int id;
        public String name;
        public String code;
    }

    /**
     * Defaults to false, and parse overwrites it from the match key, also yielding false when that
     * key is missing.
     */
    public boolean isMatch = false;

    public City city = new City();

    public Country country = new Country();

    /**
     * json must be non-null. Missing or wrongly typed keys fall back to org.json's opt defaults:
     * false, 0 and an empty string. For {"match":true,"city":{"id":5}} the result has isMatch
     * true, city.id 5, city.name "" and city.isDefault false, while country keeps id 0 with a null
     * name and a null code.
     */
    public static ExploreCity parse(JSONObject json) {
        ExploreCity exploreCity = new ExploreCity();
        exploreCity.isMatch = json.optBoolean("match");

        JSONObject objCity = json.optJSONObject("city");
        if (objCity != null) {
            exploreCity.city.id = objCity.optInt("id");
            exploreCity.city.name = objCity.optString("name");
            exploreCity.city.isDefault = objCity.optBoolean("isDefault");
        }

        JSONObject objCountry = json.optJSONObject("country");
        if (objCountry != null) {
            exploreCity.country.id = objCountry.optInt("id");
            exploreCity.country.name = objCountry.optString("name");
            exploreCity.country.code = objCountry.optString("code");
        }

        return exploreCity;
    }
}
