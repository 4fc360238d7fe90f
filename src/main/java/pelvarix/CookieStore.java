/*
 * Bridges OkHttp's CookieJar to the Android WebView CookieManager, so HTTP calls and web views use
 * the same cookies. On each request, loadForRequest reads the host's cookie string from
 * CookieManager and turns it into OkHttp cookies through parseCookies. parseCookies uses the
 * static date helpers (parseExpires, which calls parseMonth, parseDayOfMonth, parseYear and
 * parseTime) for expires attributes. On each response, saveFromResponse writes every cookie's
 * string form back into CookieManager under the request host, or under a fixed shared domain for
 * one named cookie. The class keeps no per-instance state, so all cookie data lives in
 * CookieManager.
 */
package pelvarix;

import android.text.format.Time;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie Store 儲存CookieManager的Cookie
 */
final public class CookieStore implements CookieJar {

    /**
     * Length of the word "secure"; the attribute loop compares this many characters and then steps
     * past them.
     */
    public static final int HOUR_LENGTH_UNUSED_SECURE = 6;
    /**
     * Length of the word "HttpOnly", used the same way for that flag.
     */
    public static final int HTTPONLY_LENGTH = 8;
    /**
     * Labels checked by the domain-attribute rule: a short domain such as ".co.uk" whose first
     * label is listed here is rejected.
     */
    public static final String[] KNOWN_TLDS = {"ac", "co", "com", "ed", "edu", "go", "gouv", "gov", "info", "lg", "ne", "net", "or", "org"};

    static {
        // Arrays.binarySearch in the domain check needs sorted input, so sorting here keeps
        // lookups correct even if entries are added out of order.
        Arrays.sort(KNOWN_TLDS);
    }

    /**
     * Dates such as "22-Jan-2013 04:26:31".
     */
    public static final Pattern RFC1036_DATE_PATTERN =
            Pattern.compile("([0-9]{1,2})[- ]([A-Za-z]{3,9})[- ]([0-9]{2,4})[ ]([0-9]{1,2}:[0-9][0-9]:[0-9][0-9])");
    /**
     * Dates such as " Jan 22 04:26:31 2013".
     */
    public static final Pattern ASCTIME_DATE_PATTERN = Pattern.compile("[ ]([A-Za-z]{3,9})[ ]+([0-9]{1,2})[ ]([0-9]{1,2}:[0-9][0-9]:[0-9][0-9])[ ]([0-9]{2,4})");
    private static final String TAG = "VponCookieJar";

    /**
     * Returns the zero-based month for a month name, judged by its first three letters.
     *
     * @throws IllegalArgumentException If the name is not a known month.
     */
    public static int parseMonth(String monthString) {
        // Sums the lowercase code points of the first three characters, so case is ignored and a
        // name shorter than three characters throws StringIndexOutOfBoundsException; "Jan" gives
        // 106+97+110 = 313, which matches the first case.
        int value = Character.toLowerCase(monthString.charAt(0))
                + Character.toLowerCase(monthString.charAt(1))
                + Character.toLowerCase(monthString.charAt(2));
        // The month is zero-based because android.text.format.Time.set takes months from 0 to 11.
        switch (value) {
            case 'j' + 'a' + 'n':
                return 0;
            case 'f' + 'e' + 'b':
                return 1;
            case 'm' + 'a' + 'r':
                return 2;
            case 'a' + 'p' + 'r':
                return 3;
            case 'm' + 'a' + 'y':
                return 4;
            case 'j' + 'u' + 'n':
                return 5;
            case 'j' + 'u' + 'l':
                return 6;
            case 'a' + 'u' + 'g':
                return 7;
            case 's' + 'e' + 'p':
                return 8;
            case 'o' + 'c' + 't':
                return 9;
            case 'n' + 'o' + 'v':
                return 10;
            case 'd' + 'e' + 'c':
                return 11;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Parse a timestamp of the form {@code H:MM:SS} or {@code HH:MM:SS}.
     */
    public static TimeOfDay parseTime(String timeString) {
        int hour;
        int minute;
        int second;

        int position = 0;
        // Reads one digit, then a second hour digit only if the next character is not a colon:
        // "4:26:31" gives hour 4, and "04:26:31" gives 0*10+4 = 4. Characters are not checked as
        // digits, so input should already match the date patterns.
        hour = timeString.charAt(position++) - '0';
        if (timeString.charAt(position) != ':') {
            hour = hour * 10 + (timeString.charAt(position++) - '0');
        }
        // Skips the colon; minutes and seconds are each read as two digits, e.g. "26" gives 2*10+6
        // = 26.
        position++;
        minute = (timeString.charAt(position++) - '0') * 10;
        minute += timeString.charAt(position++) - '0';
        position++;
        second = (timeString.charAt(position++) - '0') * 10;
        second += timeString.charAt(position) - '0';

        return new TimeOfDay(hour, minute, second);
    }

    /**
     * Parse day of month of the form d or dd
     */
    public static int parseDayOfMonth(String dayOfMonthString) {
        // Digits are converted by subtracting '0': "22" gives 2*10+2 = 22, and any other length
        // uses only the first character.
        if (dayOfMonthString.length() == 2) {
            return (dayOfMonthString.charAt(0) - '0') * 10
                    + (dayOfMonthString.charAt(1) - '0');
        }
        return dayOfMonthString.charAt(0) - '0';
    }

    /**
     * Parse String form of year.
     *
     * @param yearString year string in the format yy, yyy or yyyy
     * @return the year, or 1970 for any other length
     */
    public static int parseYear(String yearString) {
        // For example, "13" gives 2013 and "99" gives 1999.
        if (yearString.length() == 2) {
            int value = (yearString.charAt(0) - '0') * 10;
            value += yearString.charAt(1) - '0';

            // Two-digit years from 70 on are 19xx, the others 20xx
            return (value >= 70) ? 1900 + value : 2000 + value;
        }
        // Three-digit years count from 1900, so "113" gives 2013.
        if (yearString.length() == 3) {
            int value = (yearString.charAt(0) - '0') * 100;
            value += (yearString.charAt(1) - '0') * 10;
            value += (yearString.charAt(2) - '0');
            return (1900 + value);
        }
        if (yearString.length() == 4) {
            int value = (yearString.charAt(0) - '0') * 1000;
            value += (yearString.charAt(1) - '0') * 100;
            value += (yearString.charAt(2) - '0') * 10;
            value += (yearString.charAt(3) - '0');
            return value;
        }

        // Both date patterns allow only two to four year digits, so parseExpires never reaches
        // this fallback.
        return 1970;
    }

    /**
     * Parse String of Cookie's expires time into time in milliseconds.
     *
     * @param dataString expires value of a cookie
     * @return Returns the cookie expiration time in milliseconds (UTC)
     * @throws IllegalArgumentException If the string cannot be parsed.
     */
    public static long parseExpires(String dataString) throws IllegalArgumentException {
        TimeOfDay time;
        int dayOfMonth;
        int month;
        int year;
        // The RFC 1036 form is tried first. find() searches anywhere in the string, so a leading
        // weekday such as "Tue, " and a trailing "GMT" are ignored.
        java.util.regex.Matcher rfc1036Matcher = RFC1036_DATE_PATTERN.matcher(dataString);
        if (rfc1036Matcher.find()) {
            dayOfMonth = parseDayOfMonth(rfc1036Matcher.group(1));
            month = parseMonth(rfc1036Matcher.group(2));
            year = parseYear(rfc1036Matcher.group(3));
            time = parseTime(rfc1036Matcher.group(4));
        } else {
            // Otherwise the asctime form is tried; its groups come in month, day, time, year
            // order.
            java.util.regex.Matcher ascTimeMatcher = ASCTIME_DATE_PATTERN.matcher(dataString);
            if (ascTimeMatcher.find()) {
                month = parseMonth(ascTimeMatcher.group(1));
                dayOfMonth = parseDayOfMonth(ascTimeMatcher.group(2));
                time = parseTime(ascTimeMatcher.group(3));
                year = parseYear(ascTimeMatcher.group(4));
            } else {
                throw new IllegalArgumentException();
            }
        }
        // Dates from 2038 on are clamped to January 1, 2038
        if (year >= 2038) {
            year = 2038;
            month = 0;
            dayOfMonth = 1;
        }
        // Fields are set in UTC, so the result does not depend on the device time zone;
        // "22-Jan-2013 04:26:31" sets day 22, month 0 and year 2013.
        Time t = new Time(Time.TIMEZONE_UTC);
        t.set(time.second, time.minute, time.hour, dayOfMonth, month, year);
        return t.toMillis(false);
    }

    /**
     * Parses a header-style cookie string into OkHttp cookies that start with the given domain and
     * path. The outer loop reads one name and value, and the inner loop reads attributes until a
     * comma or the end. The cursor then resumes where the inner loop stopped. For "id=5; Path=/x,
     * k=v" with domain "a.com", it yields id=5 with path /x and k=v with path /.
     */
    public final ArrayList<Cookie> parseCookies(String domain, String path, String cookieHeader) {
        String cookieStr = cookieHeader;
        ArrayList<Cookie> cookieArrayList = new ArrayList<Cookie>();
        int cookieStrLength = cookieStr.length();
        int cursor = 0;
        while (cursor >= 0 && cursor < cookieStrLength) {
            // Skips blank
            if (cookieStr.charAt(cursor) == ' ') {
                cursor++;
                continue;
            }

            // Find the beginning of the location of the next cookie key/value
            int nextSemi = cookieStr.indexOf(';', cursor);
            int nextEqual = cookieStr.indexOf('=', cursor);

            // Get a Cookie Builder instance
            Cookie.Builder cookieBuilder = new Cookie.Builder();
            cookieBuilder.domain(domain);
            cookieBuilder.path(path);

            // A cookie without '=' gets an empty value
            if ((nextSemi != -1 && nextSemi < nextEqual) || nextEqual == -1) {
                // The name runs to the next ';', or to the end when there is none, so "flag; a=b"
                // gives name "flag" with an empty value.
                cookieBuilder.name(cookieStr.substring(cursor, nextSemi == -1 ? cookieStrLength : nextSemi));
                cookieBuilder.value("");
            } else {
                cookieBuilder.name(cookieStr.substring(cursor, nextEqual));
                int end;
                // A value that opens with a double quote runs to its closing quote, so a ';'
                // inside the quotes does not end it. If there is no closing quote, parsing stops
                // and only the cookies already read are returned.
                if (nextEqual < cookieStrLength - 1 && cookieStr.charAt(nextEqual + 1) == '"') {
                    end = cookieStr.indexOf('"', nextEqual + 2);
                    if (end == -1)
                        return cookieArrayList;
                } else {
                    end = -1;
                }

                // Processing value
                nextSemi = cookieStr.indexOf(';', end == -1 ? nextEqual : end);
                if (nextSemi == -1)
                    nextSemi = cookieStrLength;
                if (nextSemi - nextEqual > 4096) {
                    // Values are cut at 4096 characters
                    cookieBuilder.value(cookieStr.substring(nextEqual + 1,
                            nextEqual + 4096 + 1));
                } else {
                    // An '=' followed directly by ';' or by the end of the string, as in "a=;",
                    // gives an empty value.
                    if (nextEqual + 1 == nextSemi || nextSemi < nextEqual) {
                        cookieBuilder.value("");
                    } else {
                        cookieBuilder.value(cookieStr.substring(nextEqual + 1, nextSemi));
                    }
                }
            }

            // read the remaining attributes
            int cookiePiece = nextSemi;
            // Attributes are read from the ';' after the value. Each step moves cookiePiece
            // forward, and the loop ends at a comma or at the string end.
            while (cookiePiece >= 0 && cookiePiece < cookieStrLength) {
                // remove leading blank
                if (cookieStr.charAt(cookiePiece) == ' ' || cookieStr.charAt(cookiePiece) == ';') {
                    cookiePiece++;
                    continue;
                }
                // A comma ends the current cookie
                if (cookieStr.charAt(cookiePiece) == ',') {
                    cookiePiece++;
                    break;
                }
                // Flag attributes that carry no value; a following '=' is skipped
                if (cookieStrLength - cookiePiece >= "secure".length()
                        && cookieStr.substring(cookiePiece, cookiePiece
                        + HOUR_LENGTH_UNUSED_SECURE).equalsIgnoreCase("secure")) {
                    // The next six characters are compared case-insensitively, so "Secure" and
                    // "SECURE" both set the flag.
                    cookieBuilder.secure();
                    cookiePiece += HOUR_LENGTH_UNUSED_SECURE;
                    if (cookiePiece == cookieStrLength) {
                        break;
                    }
                    if (cookieStr.charAt(cookiePiece) == '=') {
                        cookiePiece++;
                    }
                    continue;
                } else if (cookieStrLength - cookiePiece >= "HttpOnly".length()
                        && cookieStr.substring(cookiePiece, cookiePiece
                        + HTTPONLY_LENGTH).equalsIgnoreCase("HttpOnly")) {
                    // HttpOnly is stepped over in the same way, and nothing is set on the builder
                    // for it.
                    cookiePiece += HTTPONLY_LENGTH;
                    if (cookiePiece == cookieStrLength) {
                        break;
                    }
                    if (cookieStr.charAt(cookiePiece) == '=') {
                        cookiePiece++;
                    }
                    continue;
                }


                int nextCookiePieceKeyEqualSign = cookieStr.indexOf('=', cookiePiece);
                // No further '=' sign: stop reading attributes
                if (nextCookiePieceKeyEqualSign <= 0) {
                    // Jumping to the end also moves cursor to the end afterwards, so nothing after
                    // this point in the header is parsed.
                    cookiePiece = cookieStrLength;
                    continue;
                }

                // Get the value of the key
                String key = cookieStr.substring(cookiePiece,
                        nextCookiePieceKeyEqualSign).toLowerCase();
                if (key.equals("expires")) {
                    // Skip the comma of a date such as "Tue, 22-Jan-2013 04:26:31 GMT"
                    int skipGMT;
                    // For "expires=Tue, 22-Jan-2013 04:26:31 GMT", the comma lies 4 characters
                    // after '=', within the limit of 10. The search for the value's end therefore
                    // restarts after that comma, while the value still begins right after '='.
                    if ((skipGMT = cookieStr.indexOf(',', nextCookiePieceKeyEqualSign)) != -1) {
                        if (skipGMT - nextCookiePieceKeyEqualSign <= 10) {
                            cookiePiece = skipGMT + 1;
                        }
                    }
                }


                // The value ends at the next ';' or ',', or at the end of the string
                nextSemi = cookieStr.indexOf(';', cookiePiece);
                int nextComma = cookieStr.indexOf(',', cookiePiece);

                int halfWay;
                if (nextSemi == -1 && nextComma == -1) {
                    halfWay = cookieStrLength;
                } else if (nextSemi == -1) {
                    halfWay = nextComma;
                } else if (nextComma == -1) {
                    halfWay = nextSemi;
                } else {
                    halfWay = Math.min(nextSemi, nextComma);
                }
                // removing the cookie value pairs
                String valueCookiePiece = cookieStr.substring(
                        nextCookiePieceKeyEqualSign + 1, halfWay);

                // Strip surrounding quotes
                if (valueCookiePiece.length() > 2 && valueCookiePiece.charAt(0) == '"') {
                    // Only values longer than two characters are unquoted: "\"/x\"" becomes "/x",
                    // and a value with no closing quote is kept as is.
                    int valueCookiePieceSec = valueCookiePiece.indexOf('"', 1);
                    if (valueCookiePieceSec > 0) {
                        valueCookiePiece = valueCookiePiece.substring(1, valueCookiePieceSec);
                    }
                }

                switch (key) {
                    case "expires":
                        try {
                            // A failed parse is logged and leaves the expiry unset.
                            cookieBuilder.expiresAt(parseExpires(valueCookiePiece));
                        } catch (IllegalArgumentException e) {
                            Logger2.error(TAG, "illegal format for expires: " + valueCookiePiece);
                        }
                        break;
                    case "max-age":
                        try {
                            // Max-age is in seconds, so "3600" sets the expiry 3,600,000 ms after
                            // now.
                            cookieBuilder.expiresAt(System.currentTimeMillis() + Long.parseLong(valueCookiePiece) * 1000);
                        } catch (NumberFormatException e) {
                            Logger2.error(TAG, "illegal format for max-age: " + valueCookiePiece);
                        }
                        break;
                    case "domain":
                        int dotPos = valueCookiePiece.lastIndexOf('.');
                        // A lone leading dot, as in ".com", is the only dot, so the domain is set
                        // empty.
                        if (dotPos == 0) {
                            cookieBuilder.domain("");
                        } else {
                            try {
                                Integer.parseInt(valueCookiePiece.substring(dotPos + 1));
                                // A numeric domain is only kept when it equals the host
                                if (!valueCookiePiece.equals(domain)) {
                                    cookieBuilder.domain("");
                                }
                            } catch (NumberFormatException e) {
                                // Otherwise the value is lower-cased and given a leading dot, and
                                // dotPos moves by one so it still points at the last dot.
                                valueCookiePiece = valueCookiePiece.toLowerCase();
                                if (valueCookiePiece.charAt(0) != '.') {
                                    valueCookiePiece = '.' + valueCookiePiece;
                                    dotPos++;
                                }
                                // The host must end with the value minus its leading dot.
                                if (domain.endsWith(valueCookiePiece.substring(1))) {
                                    int vl = valueCookiePiece.length();
                                    int dl = domain.length();

                                    // The character just before the matched suffix must be a dot.
                                    // Host "ads.site.com" with ".site.com" (vl 9, dl 12) has '.'
                                    // at index 3 and passes; "badsite.com" has 'd' at index 2 and
                                    // clears the domain. A host equal to the value without its dot
                                    // skips this check.
                                    if (dl > vl - 1 && domain.charAt(dl - vl) != '.') {
                                        cookieBuilder.domain("");
                                    } else if (vl == dotPos + 3 && vl >= 6 && vl <= 8) {
                                        String tld = valueCookiePiece.substring(1, dotPos);
                                        // Reject public second-level domains such as .co.uk
                                        if (Arrays.binarySearch(KNOWN_TLDS, tld) >= 0) {
                                            cookieBuilder.domain("");
                                        } else {
                                            cookieBuilder.domain(valueCookiePiece);
                                        }
                                    } else {
                                        cookieBuilder.domain(valueCookiePiece);
                                    }
                                } else {
                                    cookieBuilder.domain("");
                                }

                            }
                        }
                        break;
                    case "path":
                        // An empty path keeps the path passed in.
                        if (valueCookiePiece.length() > 0) {
                            cookieBuilder.path(valueCookiePiece);
                        }
                        break;
                    default:
                        break;
                }
                cookiePiece = halfWay;
            }//end of while

            Cookie cookie = cookieBuilder.build();
            // Only cookies whose domain is not empty are returned.
            if (!cookie.domain().isEmpty()) {
                cookieArrayList.add(cookie);
            }

            // Resumes after the comma, or at the end, where the attribute loop stopped.
            cursor = cookiePiece;
        }
        return cookieArrayList;
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        java.util.ArrayList<Cookie> cookieArrayList;
        Logger2.debug(TAG, " ------->>CookieManager -> Cookie Store URL:" + url);
        cookieArrayList = new ArrayList<>();
        String cookieStr;
        CookieManager cookieManager;
        cookieManager = CookieManager.getInstance();
        // An empty list is returned when there is no CookieManager or no cookie for the host.
        if (cookieManager == null) {
            return cookieArrayList;
        }
        // Cookies are looked up by host alone. Each parsed cookie gets that host as its domain and
        // "/" as its path, because CookieManager returns only name and value pairs.
        cookieStr = cookieManager.getCookie(url.host());
        if (cookieStr == null || cookieStr.isEmpty()) {
            return cookieArrayList;
        }
        cookieArrayList = parseCookies(url.host(), "/", cookieStr);

        return cookieArrayList;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Logger2.debug(TAG, " ------->>Cookie Store -> CookieManager  URL:" + url);
        // Each cookie is written in its Set-Cookie string form, under the request host or under
        // the shared domain chosen below.
        for (Cookie cookie : cookies) {
            String systemDomain = url.host();
            // Pelvarix-Guid cookies are stored under the shared ad domain
            if (cookie.name().equals("Pelvarix-Guid")) {
                Cookie.Builder Vpadncookie = new Cookie.Builder();
                Vpadncookie.name("Pelvarix-Guid").value(cookie.value()).path("/");
                // A Pelvarix-Guid cookie whose domain contains neither ad domain stays under the
                // request host.
                if (cookie.domain().contains(".adnetwork.example"))
                {
                    Vpadncookie.domain(".adnetwork.example");
                    systemDomain = ".adnetwork.example";
                }
                else if(cookie.domain().contains(".adserver.example"))
                {
                    Vpadncookie.domain(".adserver.example");
                    systemDomain = ".adserver.example";
                }
            }
            // Nothing is written when the storage key is empty.
            if (!systemDomain.isEmpty()) {
                CookieManager.getInstance().setCookie(systemDomain, cookie.toString());
            }
        }
    }

    /**
     * time table
     */
    public static class TimeOfDay {
        public int hour;
        public int minute;
        public int second;

        /**
         * Holder for the three values that parseTime reads; no range is checked.
         */
        public TimeOfDay(int hour, int minute, int second) {
            this.hour = hour;
            this.minute = minute;
            this.second = second;
        }
    }
}
