/*
 * Reads a PointF from JSON, multiplying each coordinate by the given scale, and is shared as the
 * singleton INSTANCE behind JsonValueParser.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class PointParser implements JsonValueParser {
   public static final PointParser INSTANCE = new PointParser();

   private PointParser() {
   }

   @Override
   public Object parse(JsonReader reader, float scale) throws IOException {
      return this.readPoint(reader, scale);
   }

   /**
    * Arrays and objects go to JsonPointReader. A bare number is read as x followed by y, so 2 and
    * 3 with scale 2 give (4, 6). Any other token throws.
    */
   public PointF readPoint(JsonReader reader, float scale) throws IOException {
      JsonToken token = reader.peek();
      if(token == JsonToken.BEGIN_ARRAY) {
         return JsonPointReader.readPoint(reader, scale);
      } else if(token == JsonToken.BEGIN_OBJECT) {
         return JsonPointReader.readPoint(reader, scale);
      } else if(token == JsonToken.NUMBER) {
         PointF point = new PointF((float)reader.nextDouble() * scale, (float)reader.nextDouble() * scale);

         // Ignore any values after x and y.
         while(reader.hasNext()) {
            reader.skipValue();
         }

         return point;
      } else {
         throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
      }
   }
}
