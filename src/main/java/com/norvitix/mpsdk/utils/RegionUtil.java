/*
 * Maps region identifiers in three directions: a numeric city id string to a CountryEnum by
 * hundred-ranges, a domain string to a numeric region id by substring checks, and a shortened URL
 * to a region id by a two-character code. The numeric ids from the last two methods share the
 * ranges that countryMapping reads. Anything unmatched or unparsable falls back to 0 or
 * CountryEnum.HK.
 */
package com.norvitix.mpsdk.utils;

import com.norvitix.mpsdk.enums.CountryEnum;
import com.belritec.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class RegionUtil {

    /**
     * Values that fail to parse, including null or "abc", leave regionId at 0. Ids 0, 1, 90 to 99,
     * 900 and up, and negatives all land on the HK default. For example, "704" falls in the 700 to
     * 799 range and gives TW.
     */
    public static CountryEnum countryMapping(String cityId) {
        int regionId = 0;

        try {
            regionId = Integer.parseInt(cityId);
        } catch (Exception e) {

        }
        CountryEnum countryEnum = CountryEnum.HK;
        if (regionId >= 100 && regionId <= 199) {
            countryEnum = CountryEnum.ID;
        } else if (regionId >= 200 && regionId <= 299) {
            countryEnum = CountryEnum.PH;
        } else if (regionId >= 300 && regionId <= 399) {
            countryEnum = CountryEnum.SG;
        } else if (regionId >= 400 && regionId <= 499) {
            countryEnum = CountryEnum.TH;
        } else if (regionId >= 500 && regionId <= 599) {
            countryEnum = CountryEnum.MY;
        } else if (regionId >= 600 && regionId <= 699) {
            countryEnum = CountryEnum.IN;
        } else if (regionId >= 700 && regionId <= 799) {
            countryEnum = CountryEnum.TW;
        } else if (regionId >= 800 && regionId <= 899) {
            countryEnum = CountryEnum.JP;
        } else if (regionId >= 2 && regionId <= 89) {
            countryEnum = CountryEnum.CN;
        }

        return countryEnum;
    }

    /**
     * Checks run in a fixed order and the first match wins, so a domain holding two codes takes
     * the earlier one. For example, "shop.example.th" matches only ".th" and gives 400. domain
     * must not be null, since contains is called on it directly.
     */
    public static int getRegionIdByCountryCode(String domain) {
        int regionId = 0;
        if (domain.contains(".id") || domain.contains("id.")) {
            regionId = 100;
        } else if (domain.contains(".mo") || domain.contains("mo.")) {
            regionId = 1;
        } else if (domain.contains(".ph") || domain.contains("ph.")) {
            regionId = 200;
        } else if (domain.contains(".sg") || domain.contains("sg.")) {
            regionId = 300;
        } else if (domain.contains(".th") || domain.contains("th.")) {
            regionId = 400;
        } else if (domain.contains(".my") || domain.contains("my.")) {
            regionId = 500;
        } else if (domain.contains(".in") || domain.contains("in.")) {
            regionId = 0;
        } else if (domain.contains(".tw") || domain.contains("tw.")) {
            regionId = 704;
        } else if (domain.contains(".jp") || domain.contains("jp.")) {
            regionId = 812;
        } else if (domain.contains(".cn") || domain.contains("cn.")) {
            regionId = 2;
        } else {
            regionId = 0;
        }
        return regionId;
    }

    /**
     * The string is URL-decoded and cut to its characters at index 1 and 2, so "/rPabc" becomes
     * "rP" and gives 100. Strings of length 2 or less are matched whole.
     */
    public static int getRegionIdByShortenUrl(String shortenUrl) {
        int regionId = 0;
        if (!StringUtil.isStringEmpty(shortenUrl)) {
            if (shortenUrl.length() > 2) {
                try {
                    shortenUrl = URLDecoder.decode(shortenUrl, "UTF-8");
                    // If decoding or the substring call throws, for example on a decoded string
                    // shorter than 3 characters, the exception is logged and the matching below
                    // runs on whatever value shortenUrl last held.
                    shortenUrl = shortenUrl.substring(1, 3);
                } catch (UnsupportedEncodingException e) {
                    Log.e("Error",e.getMessage());

                } catch (Exception e) {
                    Log.e("Error",e.getMessage());
                }
            }
        }
        // A null input skips the decoding block above and then fails here on contains, so callers
        // must pass a non-null string.
        if (shortenUrl.contains("rP")) { // for Indonesia
            regionId = 100;
        } else if (shortenUrl.contains("xh")) { // for Philippines
            regionId = 200;
        } else if (shortenUrl.contains("eK")) { // for Singapore
            regionId = 300;
        } else if (shortenUrl.contains("Lc")) { // for Thailand
            regionId = 400;
        } else if (shortenUrl.contains("Dn")) { // for Malaysia
            regionId = 500;
        } else if (shortenUrl.contains("jV")) {
            regionId = 0;
        } else if (shortenUrl.contains("cH")) { // for Taiwan
            regionId = 704;
        } else if (shortenUrl.contains("Kt")) { // for China
            regionId = 2;
        } else if (shortenUrl.contains("Ub")) { // for Japan
            regionId = 812;
        } else {
            regionId = 0;
        }
        return regionId;
    }
}
