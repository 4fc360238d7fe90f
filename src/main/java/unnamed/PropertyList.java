/*
 * Keeps an ordered list of property readers and applies them to a target object. resolve makes a
 * renamed copy through the context and leaves this list untouched. deserialize runs each property
 * in list order, and each one reads from its own parser taken from parserSource.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PropertyList {
    protected final List<PropertyEntry> properties;

    public PropertyList() {
        this.properties = new ArrayList();
    }

    protected PropertyList(List<PropertyEntry> list) {
        // Uses the given list directly rather than copying it.
        this.properties = list;
    }

    public void add(PropertyEntry propertyEntry) {
        this.properties.add(propertyEntry);
    }

    public PropertyList resolve(DeserializationContext2 deserializationContext2) {
        List<PropertyEntry> arrayList = new ArrayList<>(this.properties.size());
        for (PropertyEntry property : this.properties) {
            // copy each property under its transformed name, swapping in a transformed value reader when it differs
            PropertyEntry renamed = property.withName(deserializationContext2.rename(property.getName()));
            PropertyValueReader<Object> valueReader = renamed.getValueReader();
            if (valueReader != null) {
                PropertyValueReader<Object> transformed = valueReader.transformedBy(deserializationContext2);
                // This is an identity check: when the reader returns itself, the renamed entry is
                // kept as it is.
                if (transformed != valueReader) {
                    renamed = renamed.withValueReader(transformed);
                }
            }
            arrayList.add(renamed);
        }
        return new PropertyList(arrayList);
    }

    /**
     * Fills in and returns the same obj it receives; with no properties it comes back unchanged.
     */
    public Object deserialize(JsonParser jsonParser, ReadContext readContext, Object obj, ParserSource parserSource) throws IOException {
        int size = this.properties.size();
        for (int i = 0; i < size; i++) {
            PropertyEntry property = this.properties.get(i);
            // Each property gets a new parser from parserSource, so reads made for one property do
            // not move the position for the next.
            JsonParser parser = parserSource.newParser();
            parser.setResetBlock();
            property.readInto(parser, readContext, obj);
        }
        return obj;
    }
}
