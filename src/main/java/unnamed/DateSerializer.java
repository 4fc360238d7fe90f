/*
 * Serializes java.util.Date values for JSON, either as a number of epoch milliseconds or through
 * the superclass's string path, chosen on each call by asTimestamp with the provider. The untyped
 * hooks from DateTimeSerializerSupport cast to Date and delegate to the typed methods. A format
 * change builds a new instance, so the shared INSTANCE is never altered.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

@StandardImplementation
public class DateSerializer extends DateTimeSerializerSupport {
    public static final DateSerializer INSTANCE = new DateSerializer();

    @Override // unnamed.DateTimeSerializerSupport
    protected long timestamp(Object date) {
        return getTimestamp((Date) date);
    }

    @Override // unnamed.DateTimeSerializerSupport
    public DateTimeSerializerSupport createWithFormat(java.lang.Boolean bool, DateFormat dateFormat) {
        return withFormat(bool, dateFormat);
    }

    @Override // unnamed.DateTimeSerializerSupport
    public void serializeValue(Object date, JsonGenerator jsonGenerator, SerializationProvider serializerProvider) throws IOException {
        serialize((Date) date, jsonGenerator, serializerProvider);
    }

    public DateSerializer() {
        this(null, null);
    }

    public DateSerializer(java.lang.Boolean useTimestamp, DateFormat formatter) {
        super(Date.class, useTimestamp, formatter);
    }

    public DateSerializer withFormat(java.lang.Boolean timestamp, DateFormat customFormat) {
        return new DateSerializer(timestamp, customFormat);
    }

    /**
     * A null date yields 0 rather than throwing, so the untyped timestamp hook accepts null.
     */
    protected long getTimestamp(Date date) {
        if (date == null) {
            return 0;
        }
        return date.getTime();
    }

    public void serialize(Date value, JsonGenerator gen, SerializationProvider provider) throws IOException {
        if (asTimestamp(provider)) {
            gen.writeNumber(getTimestamp(value));
        } else {
            serializeAsString(value, gen, provider);
        }
    }
}
