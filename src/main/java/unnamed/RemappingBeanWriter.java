/*
 * Writes any object as a JSON object by walking the property accessors that Finalizer reports for
 * its runtime class, writing each key through a rename table. renameField fills that table before
 * writing; a key with no entry keeps its own name, and null values are dropped when the output
 * style ignores nulls.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RemappingBeanWriter implements ValueWriter<Object> {
    private Map<String, String> renames = new HashMap<>();

    /**
     * A second call with the same source replaces the earlier target.
     */
    public void renameField(String source, String target) {
        this.renames.put(source, target);
    }

    private String rename(String key) {
        String renamed = this.renames.get(key);
        return renamed != null ? renamed : key;
    }

    @Override // unnamed.ValueWriter
    public <E> void writeJson(E value, Appendable appendable, OutputStyle style) throws IOException {
        boolean nextNeedsSeparator;
        // value must be non-null, or getClass throws NullPointerException.
        Finalizer access = Finalizer.forClass(value.getClass(), ITFWriter.fieldFilter);
        appendable.append('{');
        PropertyAccessor[] accessors = access.getAccessors();
        int count = accessors.length;
        int index = 0;
        // A comma goes before each written pair except the first; a skipped null leaves the flag
        // unchanged, so a=1, b=null, c=2 with nulls ignored gives {a,c} with one comma.
        boolean needsSeparator = false;
        while (index < count) {
            PropertyAccessor accessor = accessors[index];
            Object fieldValue = access.getValue(value, accessor.getIndex());
            // null values are skipped when the style ignores them
            if (fieldValue == null && style.ignoreNull()) {
                nextNeedsSeparator = needsSeparator;
            } else {
                if (needsSeparator) {
                    appendable.append(',');
                } else {
                    needsSeparator = true;
                }
                JsonOutput.writeKeyValue(rename(accessor.getName()), fieldValue, appendable, style);
                nextNeedsSeparator = needsSeparator;
            }
            index++;
            needsSeparator = nextNeedsSeparator;
        }
        appendable.append('}');
    }
}
