/*
 * Holds a calendar day as six decimal digits in yyMMdd order, one value per byte. It is built
 * either from a Date formatted at zone offset zero or from a string whose first six characters are
 * digits. toString turns the digits back into text, toDate parses that text with a "20" century
 * prefix, and equals and hashCode compare digit contents.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class CompactDate {

    private byte[] digits;

    @Override
    public String toString() {
        final int length = digits.length;
        char[] chars = new char[length];
        for (int i = 0; i != length; ++i) {
            // Adding '0' maps each value 0 to 9 to its digit character, so {2,4,0,3,1,5} becomes
            // "240315".
            chars[i] = (char) ((digits[i] & 0xff) + '0');
        }
        return new String(chars);
    }

    @Override
    public int hashCode() {
        return ByteArrays.hashCode(digits);
    }

    public byte[] getDigits() {
        return ByteArrays.copyOf(digits);
    }

    public Date toDate() throws ParseException {
        // With "20" prepended, "240315" parses as 2024-03-15 at midnight in the JVM default time
        // zone, so only years 2000 to 2099 come back.
        return new SimpleDateFormat("yyyyMMdd").parse("20" + toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CompactDate))
            return false;
        CompactDate other = (CompactDate) obj;
        return ByteArrays.areEqual(this.digits, other.digits);
    }

    private byte[] parseDigits(String timeStr) {
        final int length = CANONICAL_LENGTH;
        char[] chars = timeStr.toCharArray();
        byte[] digits = new byte[length];
        for (int i = 0; i != length; ++i) {
            // Only the first six characters are read, so the trailing 'Z' written by the Date
            // constructors is dropped, and a shorter string throws ArrayIndexOutOfBoundsException.
            digits[i] = (byte) (chars[i] - '0');
        }
        return digits;
    }

    /*
     *******************************************************************
     * CONSTRUCTORS
     *******************************************************************
     */

    CompactDate(byte[] digits) {
        // The given array is kept as this object's state, not copied here.
        this.digits = digits;
    }

    public CompactDate(Date d, Locale locale) {

        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("yyMMdd'Z'", locale);
        simpleTimeFormat
                .setTimeZone(new SimpleTimeZone(0, "Z"));

        digits = parseDigits(simpleTimeFormat.format(d));
    }

    public CompactDate(Date d) {

        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("yyMMdd'Z'");
        simpleTimeFormat
                .setTimeZone(new SimpleTimeZone(0, "Z"));

        digits = parseDigits(simpleTimeFormat.format(d));
    }

    public CompactDate(String timeStr) {

        digits = parseDigits(timeStr);
    }

    public static final int CANONICAL_LENGTH = 6;
}
