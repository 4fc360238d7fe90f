/*
 * Singleton JSON value parser that hands the reader and scale to JsonParseUtils.readPoint and
 * returns the resulting PointF.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;

public class PointParser implements JsonValueParser {
    public static final PointParser INSTANCE = new PointParser();

    /**
     * Returns Object to fit the generic interface; callers wanting a typed PointF can use
     * parsePoint.
     */
    @Override
    public Object parse(JsonReader jsonReader, float scale) throws IOException {
        return parsePoint(jsonReader, scale);
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private PointParser() {
    }

    public PointF parsePoint(JsonReader jsonReader, float scale) throws IOException {
        return JsonParseUtils.readPoint(jsonReader, scale);
    }
}
