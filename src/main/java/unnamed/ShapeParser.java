/*
 * Reads the members of one shape JSON object and builds a delete_NLEMonitor from its "c", "o",
 * "nm" and "tr" values. The reader must already be inside the object. The loop consumes names
 * until hasNext is false and never calls beginObject or endObject itself.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

class ShapeParser {
   private ShapeParser() {
   }

   static delete_NLEMonitor parseShape(JsonReader reader, getImageAssetsFolder composition) throws IOException {
      String name = null;
      setMapper cValue = null;
      setMapper oValue = null;
      getSupportFragment trValue = null;

      while(reader.hasNext()) {
         String key = reader.nextName();
         byte noMatch = -1;
         // Matches by hashCode first, then equals. 99, 111, 3519 and 3710 are the hash codes of
         // "c", "o", "nm" and "tr", and the equals check rejects other keys that share a hash.
         int index = key.hashCode();
         if (index != 99) {
            if (index != 111) {
               if (index != 3519) {
                  if (index != 3710) {
                     index = noMatch;
                  } else if (key.equals("tr")) {
                     index = 3;
                  } else {
                     index = noMatch;
                  }
               } else if (key.equals("nm")) {
                  index = 2;
               } else {
                  index = noMatch;
               }
            } else if (key.equals("o")) {
               index = 1;
            } else {
               index = noMatch;
            }
         } else if (key.equals("c")) {
            index = 0;
         } else {
            index = noMatch;
         }

         switch(index) {
         case 0:
            // "c" and "o" are read by the same call with false, so they differ only in which field
            // receives the value.
            cValue = getCSSRules.oz_(reader, composition, false);
            break;
         case 1:
            oValue = getCSSRules.oz_(reader, composition, false);
            break;
         case 2:
            name = reader.nextString();
            break;
         case 3:
            trValue = actualDraw.ot_(reader, composition);
            break;
         // Any other key has its value skipped, which keeps the reader positioned at the next
         // name.
         default:
            reader.skipValue();
         }
      }

      // A member missing from the JSON is passed as null.
      return new delete_NLEMonitor(name, cValue, oValue, trValue);
   }
}
