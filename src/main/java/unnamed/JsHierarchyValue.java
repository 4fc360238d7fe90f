/*
 * Wraps one string that encodes as a string primitive. fromObject returns an existing instance
 * unchanged, parses any other non-null object as a string source, and maps null to null.
 */
package unnamed;

public class JsHierarchyValue extends EncodableObject {
    private final String value;

    @Override
    public PrimitiveValue toPrimitive() {
        return new StringPrimitive(value);
    }

    public String getValue() {
        return value;
    }

    public static JsHierarchyValue fromObject(Object object) {
        if (object instanceof JsHierarchyValue) {
            return (JsHierarchyValue) object;
        }
        if (object != null) {
            return new JsHierarchyValue(StringSourceParser.parse(object));
        }
        return null;
    }

    private JsHierarchyValue(StringSource value) {
        this.value = value.getString();
    }

    public JsHierarchyValue(String value) {
        this.value = value;
    }
}
