package unnamed;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

public class ControlCharFilters {
    public static InputFilter createXmlCharFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence buf, int off, int len, Spanned dst, int dstart, int dend) {
                StringBuffer temp = new StringBuffer();
                int i = off;
                while (i < len) {
                    char c = buf.charAt(i);
                    if (!isXmlChar(c)) {
                        temp.append(c);
                        i++;
                    } else {
                        // drop the matched char
                        i++;
                    }
                }
                if (buf instanceof Spanned && temp.length() == len - off) {
                    SpannableString spn = new SpannableString(temp);
                    TextUtils.copySpansFrom(((Spanned) buf), off, len, null, spn, 0);
                    return spn;
                } else {
                    return temp;
                }
            }
        };
    }

    public static InputFilter createControlCharFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence buf, int off, int len, Spanned dst, int dstart, int dend) {
                StringBuffer temp = new StringBuffer();
                int i = off;
                while (i < len) {
                    char c = buf.charAt(i);
                    if (!isInvisibleCategory(c)) {
                        temp.append(c);
                        i++;
                    } else {
                        // drop the matched char
                        i++;
                    }
                }
                if (buf instanceof Spanned && temp.length() == len - off) {
                    SpannableString spn = new SpannableString(temp);
                    TextUtils.copySpansFrom(((Spanned) buf), off, len, null, spn, 0);
                    return spn;
                } else {
                    return temp;
                }
            }
        };
    }

    static private boolean isInvisibleCategory(char c) {
        int type = Character.getType(c);
        return type >= Character.LINE_SEPARATOR && type <= Character.FORMAT;
    }

    public static boolean isXmlChar(char c) {
        // true for characters outside the XML Char production, NUL excepted:
        // Char ::= #x9 | #xA | #xD | [#x20-#xD7FF] | [#xE000-#xFFFD] | [#x10000-#x10FFFF]
        return c != '\u0000'
                && c != '\u0009'
                && c != '\n'
                && c != '\r'
                && (c < ' ' || c > 55295)
                && (c < '\uE000' || c > '\uFFFD')
                && (c < 65536 || c > 1114111);
    }
}
