/*
 * Escapes a string in one pass over a mutable buffer: newline and carriage return become the
 * two-character escapes \n and \r, and quotes, hyphen, slash, semicolon, equals and backslash each
 * get a leading backslash. escape simply delegates to escapeValue.
 */
package unnamed;

public class BackslashEscaper implements StringEscaper {
   @Override
   public String escape(String value) {
      return this.escapeValue(value);
   }

   @Override
   public String escapeValue(String value) {
      StringBuffer buf = new StringBuffer(value);

      for(int i = 0; i < buf.length(); ++i) {
         char ch = buf.charAt(i);
         // replaceIdx is one past the current character, so the replace below swaps exactly that
         // one character for its two-character escape.
         int replaceIdx = i + 1;
         String replaceString;
         switch (ch) {
            case '\n':
               replaceString = "\\n";
               break;
            case '\r':
               replaceString = "\\r";
               break;
            case '\"':
               replaceString = "\\\"";
               break;
            case '\'':
               replaceString = "\\'";
               break;
            case '-':
               replaceString = "\\-";
               break;
            case '/':
               replaceString = "\\/";
               break;
            case ';':
               replaceString = "\\;";
               break;
            case '=':
               replaceString = "\\=";
               break;
            case '\\':
               replaceString = "\\\\";
               break;
            default:
               continue;
         }

         // The buffer grows by one here, and the loop's bound follows the new length. Stepping
         // past the inserted pair keeps the new backslash from being escaped again, so "a=b"
         // becomes "a\=b".
         buf.replace(i, replaceIdx, replaceString);
         // Skip the inserted escape pair.
         ++i;
      }

      return buf.toString();
   }
}
