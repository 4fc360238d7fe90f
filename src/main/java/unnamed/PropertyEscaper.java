/*
 * Escapes a string by putting a backslash before each of nine special characters, with newline and
 * carriage return written as \n and \r; escape and escapeKey return the same result.
 */
package unnamed;

public class PropertyEscaper implements MacConfig {

     @Override
     public String escape(String key) {
        return escapeKey(key);
    }
      @Override
      public String escapeKey(String key) {
        // A null key throws NullPointerException here.
        StringBuffer propkey = new StringBuffer(key);
        for (int i=0; i <propkey.length(); i++) {
            char chr = propkey.charAt(i);
            String replace = null;
            switch (chr) {
                case ';':
                    replace = "\\;";
                    break;
                case '-':
                    replace = "\\-";
                    break;
                case '=':
                    replace = "\\=";
                    break;
                case '\\':
                    replace = "\\\\";
                    break;
                case '/':
                    replace = "\\/";
                    break;
                case '"':
                    replace = "\\\"";
                    break;
                case '\'':
                    replace = "\\'";
                    break;
                case '\n':
                    replace = "\\n";
                    break;
                case '\r':
                    replace = "\\r";
                    break;
                default:
                    continue;
            }
            // Every replacement is two characters, so the extra i + 1 plus the loop's i++ resume
            // the scan at the next original character. For "a=b", the '=' at index 1 becomes "\=",
            // giving "a\=b", and scanning continues at 'b', index 3.
            propkey.replace(i, i + 1, replace);
            // skip the escaped character
            i = i + 1;
        }
        return propkey.toString();
    }
}
