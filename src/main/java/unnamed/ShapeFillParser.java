/*
 * Reads the fields of one JSON shape-fill object from a reader that is already inside the object,
 * and builds a ShapeFill. Five keys are read: "fillEnabled" as a boolean, "c" as color keyframes,
 * "o" as opacity keyframes, "r" as an integer fill rule and "nm" as the name; every other key's
 * value is skipped. Each key is first matched by its String hashCode, then confirmed with equals,
 * then handled by an index switch. Fields that are absent keep their defaults: null for name,
 * color and opacity, false for enabled and 1 for the rule.
 */
package unnamed;

import android.graphics.Path;
import android.util.JsonReader;

import java.io.IOException;

class ShapeFillParser {
  /**
   * The parser has only a static method, so it is never instantiated.
   */
  private ShapeFillParser() {
  }

  /**
   * The loop stops at the end of the object's members but does not consume the closing brace; the
   * caller must call endObject.
   */
  static ShapeFill parseShapeFill(JsonReader reader, AssetFolder assetFolder) throws IOException {
    String name = null;
    UiKeyframes color = null;
    TextKeyframes opacity = null;
    // Defaults to 1, so a fill without "r" maps to WINDING below.
    int fillRule = 1;
    boolean fillEnabled = false;

    while (reader.hasNext()) {
      String str = reader.nextName();
      int i = 0 ;
      // Case labels are the keys' String hashCode values; for example, "nm" gives 110*31+109 =
      // 3519 and "c" gives 99.
      switch (str.hashCode()) {
        case -396065730:
          if (str.equals("fillEnabled")) {
            i = 0;
            // i was just set to a constant, so only the matching case runs, and continue moves on
            // to the next key.
            switch (i) {
              case 0:
                fillEnabled = reader.nextBoolean();
                continue;
              case 1:
                color = KeyframeParser.parseUiKeyframes(reader, assetFolder);
                continue;
              case 2:
                opacity = KeyframeParser.parseTextKeyframes(reader, assetFolder);
                continue;
              case 3:
                fillRule = reader.nextInt();
                continue;
              case 4:
                name = reader.nextString();
                continue;
              default:
                reader.skipValue();
                continue;
            }
          }
          // Reached only when the hash matched but equals failed, i.e. a different key with the
          // same hash; it falls through to the skip below.
          break;
        case 99:

          if (str.equals("c")) {
            i = 1;

            switch (i) {
              case 0:
                fillEnabled = reader.nextBoolean();
                continue;
              case 1:
                color = KeyframeParser.parseUiKeyframes(reader, assetFolder);
                continue;
              case 2:
                opacity = KeyframeParser.parseTextKeyframes(reader, assetFolder);
                continue;
              case 3:
                fillRule = reader.nextInt();
                continue;
              case 4:
                name = reader.nextString();
                continue;
              default:
                reader.skipValue();
                continue;
            }
          }
          break;
        case 111:

          if (str.equals("o")) {
            i = 2;

            switch (i) {
              case 0:
                fillEnabled = reader.nextBoolean();
                continue;
              case 1:
                color = KeyframeParser.parseUiKeyframes(reader, assetFolder);
                continue;
              case 2:
                opacity = KeyframeParser.parseTextKeyframes(reader, assetFolder);
                continue;
              case 3:
                fillRule = reader.nextInt();
                continue;
              case 4:
                name = reader.nextString();
                continue;
              default:
                reader.skipValue();
                continue;
            }
          }
          break;
        case 114:

          if (str.equals("r")) {
            i = 3;

            switch (i) {
              case 0:
                fillEnabled = reader.nextBoolean();
                continue;
              case 1:
                color = KeyframeParser.parseUiKeyframes(reader, assetFolder);
                continue;
              case 2:
                opacity = KeyframeParser.parseTextKeyframes(reader, assetFolder);
                continue;
              case 3:
                fillRule = reader.nextInt();
                continue;
              case 4:
                name = reader.nextString();
                continue;
              default:
                reader.skipValue();
                continue;
            }
          }
          break;
        case 3519:

          if (str.equals("nm")) {
            i = 4;

            switch (i) {
              case 0:
                fillEnabled = reader.nextBoolean();
                continue;
              case 1:
                color = KeyframeParser.parseUiKeyframes(reader, assetFolder);
                continue;
              case 2:
                opacity = KeyframeParser.parseTextKeyframes(reader, assetFolder);
                continue;
              case 3:
                fillRule = reader.nextInt();
                continue;
              case 4:
                name = reader.nextString();
                continue;
              default:
                reader.skipValue();
                continue;
            }
          }
          break;
      }
      // Every key not handled above ends here. skipValue consumes its value so that the next
      // nextName call stays aligned with the stream.
      i = -1;
      switch (i) {
        case 0:
          fillEnabled = reader.nextBoolean();
          continue;
        case 1:
          color = KeyframeParser.parseUiKeyframes(reader, assetFolder);
          continue;
        case 2:
          opacity = KeyframeParser.parseTextKeyframes(reader, assetFolder);
          continue;
        case 3:
          fillRule = reader.nextInt();
          continue;
        case 4:
          name = reader.nextString();
          continue;
        default:
          reader.skipValue();
          continue;
      }
    }

    Path.FillType type = Path.FillType.WINDING;
    // Only 1 selects WINDING; any other value, e.g. 0 or 2, selects EVEN_ODD.
    if (fillRule == 1) {
      type = Path.FillType.WINDING;
    } else {
      type = Path.FillType.EVEN_ODD;
    }

    return new ShapeFill(name, fillEnabled, type, color, opacity);
  }
}
