/*
 * Reads one shape group from a JSON object the reader is already inside, using "nm" as the name
 * and each "it" array element as a content item, and skipping other keys. The caller must open and
 * close the object; a missing "nm" leaves the name null.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ShapeGroupParser {
    private ShapeGroupParser() {
    }

    static ShapeGroup parseShapeGroup(JsonReader reader, Composition composition) throws IOException {
        List<ContentItem> items = new ArrayList<>();
        String name = null;

        while (reader.hasNext()) {
            String nm = reader.nextName();
            switch (nm) {
                case "nm":
                    name = reader.nextString();
                    break;
                case "it":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // A null result from the item parser is dropped, so the list can be
                        // shorter than the array.
                        ContentItem item = ContentItemParser.parse(reader, composition);
                        if (item != null) {
                            items.add(item);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
            }
        }

        return new ShapeGroup(name, items);
    }
}
