/*
 * Writes a TimeZone to JSON as a plain string holding its ID. The typed variant wraps that string
 * in type-id output, declared as VALUE_STRING. The Object overloads cast to TimeZone, so any other
 * value type fails with ClassCastException.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;

import java.io.IOException;
import java.util.TimeZone;

public class TimeZoneSerializer extends setLocationtime {

    @Override
    public void getPercentDownloaded(Object value, JsonGenerator gen, getConnectionStatusCode serializers,
        NLEMediaSettingsController_setSurfaceReDraw typeSer) throws IOException {
        serializeWithType((TimeZone) value, gen, serializers, typeSer);
    }

    @Override
    public void setCustomHttpHeaders(Object value, JsonGenerator gen, getConnectionStatusCode serializers) throws IOException {
        serialize((TimeZone) value, gen, serializers);
    }

    public TimeZoneSerializer() {
        super(TimeZone.class);
    }

    public void serialize(TimeZone value, JsonGenerator gen, getConnectionStatusCode provider)
        throws IOException {
        gen.SeparatorsKtinsertEventSeparatorsseparatorState1(value.getID());
    }

    public void serializeWithType(TimeZone value, JsonGenerator gen,
                                  getConnectionStatusCode provider,
                                  NLEMediaSettingsController_setSurfaceReDraw typeSer) throws IOException {
        // The type prefix is written first and its result kept; the matching suffix written
        // afterwards needs it.
        WritableTypeId typeIdDef = typeSer.getPercentDownloaded(gen,
            typeSer.getAuthRequestContext(value, TimeZone.class, JsonToken.VALUE_STRING));
        serialize(value, gen, provider);
        typeSer.setCustomHttpHeaders(gen, typeIdDef);
    }
}
