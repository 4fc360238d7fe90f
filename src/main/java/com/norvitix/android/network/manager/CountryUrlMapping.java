/*
 * Converts between CountryEnum values and the identifiers that can select a market: numeric
 * country ids, enum name strings, numeric region ids (int or String), host names and short-URL
 * keys, and back from an enum to a region id. Each lookup that returns a CountryEnum starts from
 * HK and replaces it only on a match, so unmatched input yields HK rather than null. The ranges
 * used by both mapping overloads agree with the ids from mappingByCountryEnum. As a result,
 * converting an enum to an id and back returns the same constant for every enum that the reverse
 * switch lists.
 */
package com.norvitix.android.network.manager;

import com.norvitix.android.network.CountryEnum;
import com.belritec.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import unnamed.StringUtils;

public class CountryUrlMapping {

    // Mapping
    public static CountryEnum mappingByCountryId(int countryId) {
        // This numbering differs from the region ranges below. For example, 4 gives ID here but CN
        // from mapping(4), and 1 gives HK here but MO there. Ids that are not listed, such as 3, 9
        // and 11, stay HK.
        CountryEnum countryType = CountryEnum.HK;

        switch (countryId) {
            case 1:
                countryType = CountryEnum.HK;
                break;
            case 4:
                countryType = CountryEnum.ID;
                break;
            case 6:
                countryType = CountryEnum.PH;
                break;
            case 7:
                countryType = CountryEnum.SG;
                break;
            case 8:
                countryType = CountryEnum.TH;
                break;
            case 5:
                countryType = CountryEnum.MY;
                break;
            case 10:
                countryType = CountryEnum.TW;
                break;
            case 2:
                countryType = CountryEnum.CN;
                break;
            case 12:
                countryType = CountryEnum.JP;
        }

        return countryType;
    }

    /**
     * Compares the input with each listed constant's toString(), case-sensitively. MO, IN, any
     * other unlisted name, and null all return HK.
     */
    public static CountryEnum mappingByCountryString(String countryString) {
        CountryEnum countryType = CountryEnum.HK;

        if (CountryEnum.HK.toString().equals(countryString)) {
            countryType = CountryEnum.HK;
        } else if (CountryEnum.ID.toString().equals(countryString)) {
            countryType = CountryEnum.ID;
        } else if (CountryEnum.PH.toString().equals(countryString)) {
            countryType = CountryEnum.PH;
        } else if (CountryEnum.SG.toString().equals(countryString)) {
            countryType = CountryEnum.SG;
        } else if (CountryEnum.TH.toString().equals(countryString)) {
            countryType = CountryEnum.TH;
        } else if (CountryEnum.MY.toString().equals(countryString)) {
            countryType = CountryEnum.MY;
        } else if (CountryEnum.TW.toString().equals(countryString)) {
            countryType = CountryEnum.TW;
        } else if (CountryEnum.CN.toString().equals(countryString)) {
            countryType = CountryEnum.CN;
        } else if (CountryEnum.JP.toString().equals(countryString)) {
            countryType = CountryEnum.JP;
        }

        return countryType;
    }

    public static CountryEnum mapping(String regionId) {
        CountryEnum countryType = CountryEnum.HK;
        // Stays 0 when parseInt throws, which covers null, empty and non-numeric text. Since 0
        // matches no branch below, such ids give HK.
        int iRegionId = 0;
        try {
            iRegionId = Integer.parseInt(regionId);
        } catch (Exception e) {

        }

        // Ranges are checked in order. For example, "305" gives SG, while 90–99 and 900 or more
        // give HK. Region 1 gives MO.
        if (iRegionId == 1) {
            countryType = CountryEnum.MO;
        } else if (iRegionId >= 100 && iRegionId <= 199) {
            countryType = CountryEnum.ID;
        } else if (iRegionId >= 200 && iRegionId <= 299) {
            countryType = CountryEnum.PH;
        } else if (iRegionId >= 300 && iRegionId <= 399) {
            countryType = CountryEnum.SG;
        } else if (iRegionId >= 400 && iRegionId <= 499) {
            countryType = CountryEnum.TH;
        } else if (iRegionId >= 500 && iRegionId <= 599) {
            countryType = CountryEnum.MY;
        } else if (iRegionId >= 600 && iRegionId <= 699) {
            countryType = CountryEnum.IN;
        } else if (iRegionId >= 700 && iRegionId <= 799) {
            countryType = CountryEnum.TW;
        } else if (iRegionId >= 800 && iRegionId <= 899) {
            countryType = CountryEnum.JP;
        } else if (iRegionId >= 2 && iRegionId <= 89) {
            countryType = CountryEnum.CN;
        }
        return countryType;
    }

    /**
     * Uses the same range table as the String overload, so a change to one must be copied to the
     * other. Example: 704 fails the earlier tests and then matches 700–799, giving TW. 95 and -5
     * match nothing and give HK.
     */
    public static CountryEnum mapping(int iRegionId) {
        CountryEnum countryType = CountryEnum.HK;
        if (iRegionId == 1) {
            countryType = CountryEnum.MO;
        } else if (iRegionId >= 100 && iRegionId <= 199) {
            countryType = CountryEnum.ID;
        } else if (iRegionId >= 200 && iRegionId <= 299) {
            countryType = CountryEnum.PH;
        } else if (iRegionId >= 300 && iRegionId <= 399) {
            countryType = CountryEnum.SG;
        } else if (iRegionId >= 400 && iRegionId <= 499) {
            countryType = CountryEnum.TH;
        } else if (iRegionId >= 500 && iRegionId <= 599) {
            countryType = CountryEnum.MY;
        } else if (iRegionId >= 600 && iRegionId <= 699) {
            countryType = CountryEnum.IN;
        } else if (iRegionId >= 700 && iRegionId <= 799) {
            countryType = CountryEnum.TW;
        } else if (iRegionId >= 800 && iRegionId <= 899) {
            countryType = CountryEnum.JP;
        } else if (iRegionId >= 2 && iRegionId <= 89) {
            countryType = CountryEnum.CN;
        }
        return countryType;
    }

    /**
     * Tests substrings in the order written and returns the first hit, so a host containing both
     * ".th" and ".id" gives ID. The host must be non-null, and MO is never returned. Example:
     * "api.sg.example.com" contains ".sg" and gives SG.
     */
    public static CountryEnum mappingByHost(String host) {
        CountryEnum countryType = CountryEnum.HK;

        if (host.contains(".id") || host.contains("id.")) {
            countryType = CountryEnum.ID;
        } else if (host.contains(".ph") || host.contains("ph.")) {
            countryType = CountryEnum.PH;
        } else if (host.contains(".sg") || host.contains("sg.")) {
            countryType = CountryEnum.SG;
        } else if (host.contains(".th") || host.contains("th.")) {
            countryType = CountryEnum.TH;
        } else if (host.contains(".my") || host.contains("my.")) {
            countryType = CountryEnum.MY;
        } else if (host.contains(".in") || host.contains("in.")) {
            countryType = CountryEnum.IN;
        } else if (host.contains(".tw") || host.contains("tw.")) {
            countryType = CountryEnum.TW;
        } else if (host.contains(".jp") || host.contains("jp.")) {
            countryType = CountryEnum.JP;
        } else if (host.contains(".cn") || host.contains("cn.")) {
            countryType = CountryEnum.CN;
        }

        return countryType;
    }

    public static CountryEnum mappingByShortenUrl(String shortenURL) {
        // Only input longer than two characters is decoded and cut to the characters at indices 1
        // and 2; shorter input is matched unchanged. If decoding fails, or the decoded text has
        // fewer than three characters, the exception is logged and the tokens are matched against
        // whatever the variable last held. Example: "%41%42" decodes to "AB", then substring(1, 3)
        // throws, and "AB" is matched as a whole.
        if (!StringUtils.isEmpty(shortenURL) && shortenURL.length() > 2) {
            try {
                shortenURL = URLDecoder.decode(shortenURL, "UTF-8");
                shortenURL = shortenURL.substring(1, 3);
            } catch (UnsupportedEncodingException e) {
                Log.e("Error", e);
            } catch (Exception e) {
                Log.e("Error", e);
            }
        }

        CountryEnum countryEnum = CountryEnum.HK;
        // The first listed token found in the key wins. With no match the result is HK, so "/abc"
        // gives key "ab" and HK.
        if (shortenURL.contains("rP")) {
            countryEnum = CountryEnum.ID;
        } else if (shortenURL.contains("xh")) {
            countryEnum = CountryEnum.PH;
        } else if (shortenURL.contains("eK")) {
            countryEnum = CountryEnum.SG;
        } else if (shortenURL.contains("Lc")) {
            countryEnum = CountryEnum.TH;
        } else if (shortenURL.contains("Dn")) {
            countryEnum = CountryEnum.MY;
        } else if (shortenURL.contains("jV")) {
            countryEnum = CountryEnum.IN;
        } else if (shortenURL.contains("cH")) {
            countryEnum = CountryEnum.TW;
        } else if (shortenURL.contains("Kt")) {
            countryEnum = CountryEnum.CN;
        } else if (shortenURL.contains("Ub")) {
            countryEnum = CountryEnum.JP;
        }
        return countryEnum;
    }

    /**
     * Returns one region id for each listed constant, and each id falls in the range that
     * mapping(int) sends back to the same constant; for example TW gives 704 and JP gives 812. IN
     * and any constant not listed keep -1, which mapping(int) turns into HK. A null argument
     * throws NullPointerException from the switch.
     */
    public static int mappingByCountryEnum(CountryEnum countryEnum) {
        int countryId = -1;
        switch (countryEnum) {
            case HK:
                countryId = 0;
                break;
            case MO:
                countryId = 1;
                break;
            case ID:
                countryId = 100;
                break;
            case PH:
                countryId = 200;
                break;
            case SG:
                countryId = 300;
                break;
            case TH:
                countryId = 400;
                break;
            case MY:
                countryId = 500;
                break;
            case TW:
                countryId = 704;
                break;
            case JP:
                countryId = 812;
                break;
            case CN:
                countryId = 2;
                break;
        }

        return countryId;
    }

}
