/*
 * Reads the remaining fields of one JSON object into a rect shape, taking position, radius, size
 * and name from the keys p, r, s and nm. The caller must already have opened the object and must
 * close it afterwards. Any key that is absent leaves its value null in the result.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;

class RectShapeParser {
    private RectShapeParser() {
    }

    static RectShape parseShape(JsonReader jsonReader, AnimationComposition composition) throws IOException {
        AnimatedSizeValue size = null;
        AnimatedValue<PointF, PointF> position = null;
        AnimatedRadiusValue radius = null;
        String name = null;
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            int index = -1;
            // The key's hash picks a case and equals confirms it; an unknown key, or a different
            // string with the same hash, keeps index -1.
            switch (key.hashCode()) {
                case 3519: {
                    if (!key.equals("nm")) break;
                    index = 3;
                    break;
                }
                case 114: {
                    if (!key.equals("r")) break;
                    index = 1;
                    break;
                }
                case 112: {
                    if (!key.equals("p")) break;
                    index = 0;
                    break;
                }
                case 115: {
                    if (!key.equals("s")) break;
                    index = 2;
                    break;
                }
            }
            switch (index) {
                case 0: {
                    position = PathValueParser.parsePosition(jsonReader, composition);
                    continue;
                }
                case 1: {
                    radius = AnimatedValueParser.parse(jsonReader, composition);
                    continue;
                }
                case 2: {
                    size = AnimatedValueParser.parseShapeKeyframes(jsonReader, composition);
                    continue;
                }
                case 3: {
                    name = jsonReader.nextString();
                    continue;
                }
                default: {
                    // Skipping the value of an unknown key keeps the reader positioned on the next
                    // name.
                    jsonReader.skipValue();
                }
            }
        }
        return new RectShape(name, position, size, radius);
    }
}
