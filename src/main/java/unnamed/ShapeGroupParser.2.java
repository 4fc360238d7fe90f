/*
 * Reads the fields of one JSON object into a ShapeGroup, taking the name from "nm", the keyframes
 * from "ks" and the index from "ind", and skipping every other key.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

class ShapeGroupParser {

  private ShapeGroupParser() {
  }

  static ShapeGroup parse(
      JsonReader reader, Composition composition) throws IOException {
    String name = null;
    BreakKeyframes keyframes = null;
    int index = 0;
    // Loops over names only, so the caller must call beginObject before this and endObject after
    // it; missing keys leave name and keyframes null and index 0.
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "nm":
          name = reader.nextString();
          break;
        case "ks":
          keyframes = KeyframesParser.parseBreakKeyframes(reader, composition);
          break;
        case "ind":
          index = reader.nextInt();
          break;
        default:
          reader.skipValue();
      }
    }
    return new ShapeGroup(name, index, keyframes);
  }
}
