/*
 * Sorts a list of attributes into two maps keyed by attribute name, both filled once in the
 * constructor. Names starting with "SW" go to the warning map, but only when their value is
 * present and equals "true". Their warning text is resolved from Android string resources through
 * the given context. Every other attribute goes to the attribute map as it is, and both getters
 * return the maps themselves.
 */
package unnamed;

import android.content.Context;

import com.brirara.android.Attribute;
import com.brirara.android.Warnings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.emvco.threeds.core.Warning;

public final class AttributeCollector {
    private Map<String, Attribute> attributeMap = new HashMap();
    private Map<String, Warning> warningMap = new HashMap();

    Map<String, Attribute> getAttributeMap() {
        return this.attributeMap;
    }

    public AttributeCollector(Context context, List<Attribute> list) {
        for (Attribute attribute : list) {
            Map targetMap;
            String key;
            Object value;
            // "SW" attributes become warnings, but only when flagged and set to "true"
            if (attribute.name().startsWith("SW")) {
                if (attribute.value().hasValue()
                        && attribute.value().getString().equals("true")) {
                    targetMap = this.warningMap;
                    key = attribute.name();
                    value = createWarning(context, Warnings.valueOf(attribute.name()));
                } else {
                    // An "SW" attribute that is unset or not "true" lands in neither map.
                    continue;
                }
            } else {
                targetMap = this.attributeMap;
                key = attribute.name();
                value = attribute;
            }
            // HashMap.put replaces on duplicate names, so a later attribute with the same name
            // wins.
            targetMap.put(key, value);
        }
    }

    private final Warning createWarning(Context context, Warnings warnings) {
        return new Warning(warnings.getId(), context.getString(warnings.getMessageId()), warnings.getSeverity());
    }

    public final Map<String, Warning> getWarningMap() {
        return this.warningMap;
    }
}
