/*
 * Validates message JSON in three independent ways, each started by the caller. Required-presence
 * checks accumulate in one ordered set of missing names that lives as long as the instance. Format
 * checks compare each JsonObject member with the FormatValidation annotation on the field whose
 * SerializedName matches its key. A streaming pass over the raw text finds keys repeated within
 * one object. getInvalidFormatElements runs isValid for every annotated field of the class, and
 * each isValid call scans the class hierarchy again by reflection.
 */
package unnamed;

import com.brirara.android.FormatValidation;
import com.brirara.android.ResponseFieldType;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Checks the elements of a received 3-D Secure message (3-D Secure SDK) against the
 * {@link FormatValidation} rules of the message class's fields, and collects the required elements
 * found missing.
 */
public class FormatValidator {
    /**
     * Used with matches(), so the whole text must be hex groups of 8-4-4-4-12, 36 characters in
     * all, in either letter case.
     */
    private static final Pattern UUID_PATTERN =
            Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");

    /**
     * Keeps insertion order and ignores repeats. getMissingElements returns this same set, so
     * callers see later additions.
     */
    private final Set<String> missingElements = new LinkedHashSet<>();

    public void checkRequired(String name, Object value) {
        // A string of spaces such as " " is not empty, so it counts as present.
        if (value == null || (value instanceof String && ((String) value).isEmpty())) {
            missingElements.add(name);
        }
    }

    public Set<String> getMissingElements() {
        return missingElements;
    }

    /**
     * Both bounds are inclusive: 36 is in range for min 36 and max 36.
     */
    public boolean isInRange(int value, int min, int max) {
        return value >= min && value <= max;
    }

    /** The fields of type and its superclasses that carry a SerializedName. */
    public List<Field> getSerializedFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // Subclass fields come first, then each superclass up to but not including Object. Private
        // fields are included because getDeclaredFields returns them.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getAnnotation(SerializedName.class) != null) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** Names of the elements present in json that break their field's rules. */
    public Set<String> getInvalidFormatElements(Class<?> type, JsonObject json) {
        // A HashSet, so the returned names have no order.
        Set<String> invalid = new HashSet<>();
        for (Field field : getSerializedFields(type)) {
            String name = field.getAnnotation(SerializedName.class).value();
            if (!isValid(type, name, json)) {
                invalid.add(name);
            }
        }
        return invalid;
    }

    /** Whether element name of json (absent counts as valid) keeps the rules of its field in type. */
    public boolean isValid(Class<?> type, String name, JsonObject json) {
        // Gson stores an explicit JSON null as a JsonNull element. Only a missing key takes the
        // true branch; a null value goes on to the type tests and fails every one.
        JsonElement element = json == null ? null : json.get(name);
        if (element == null) {
            return true;
        }
        FormatValidation rule = null;
        // There is no break: if several fields share the name, the last in hierarchy order
        // decides. If that field has no FormatValidation, the element counts as valid.
        for (Field field : getSerializedFields(type)) {
            if (name.equals(field.getAnnotation(SerializedName.class).value())) {
                rule = field.getAnnotation(FormatValidation.class);
            }
        }
        if (rule == null) {
            return true;
        }
        ResponseFieldType fieldType = rule.type();
        String text;
        if (fieldType == ResponseFieldType.ARRAY) {
            if (!element.isJsonArray()) return false;
            // Containers are measured on Gson's compact JSON text, so ["ab"] counts 6 characters,
            // brackets and quotes included.
            text = element.toString();
        } else if (fieldType == ResponseFieldType.OBJECT || fieldType == ResponseFieldType.COMPLEX) {
            if (!element.isJsonObject()) return false;
            text = element.toString();
        } else if (fieldType == ResponseFieldType.BOOLEAN) {
            if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isBoolean()) return false;
            // A true value is measured as 4 characters.
            text = element.getAsString();
        } else {
            // Every other type, UUID included, must be a JSON string, so a number such as 5 fails
            // here.
            if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isString()) return false;
            text = element.getAsString();
            if (fieldType == ResponseFieldType.UUID && !UUID_PATTERN.matcher(text).matches()) return false;
        }
        // In byte units é counts 2 because it takes two bytes in UTF-8; in character units it
        // counts 1.
        int length = rule.units() == FormatValidation.Units.bytes
                ? text.getBytes(StandardCharsets.UTF_8).length : text.length();
        if (!isInRange(length, rule.minLength(), rule.maxLength())) {
            return false;
        }
        // Pattern.matches requires the whole text to match, not just a part of it.
        return rule.pattern().isEmpty() || Pattern.matches(rule.pattern(), text);
    }

    /** Names that occur more than once as keys of one object in the raw JSON text. */
    public Set<String> findDuplicateElements(String rawJson) {
        Set<String> duplicates = new HashSet<>();
        try {
            // JsonReader is strict by default, so malformed text throws MalformedJsonException, an
            // IOException. It is swallowed and the names found before the error are returned. Only
            // the first top-level value is read. A null rawJson makes StringReader throw a
            // NullPointerException, which is not caught.
            JsonReader reader = new JsonReader(new StringReader(rawJson));
            collectDuplicates(reader, duplicates);
        } catch (IOException | IllegalStateException ignored) {
        }
        return duplicates;
    }

    private void collectDuplicates(JsonReader reader, Set<String> duplicates) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.BEGIN_OBJECT) {
            // Each object gets its own set, so {"a":{"b":1},"c":{"b":2}} reports nothing, while
            // {"a":1,"a":2} reports a.
            Set<String> names = new HashSet<>();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (!names.add(name)) {
                    duplicates.add(name);
                }
                // Consumes the value after each name, descending into nested objects and arrays,
                // so the next hasNext sees the following name.
                collectDuplicates(reader, duplicates);
            }
            reader.endObject();
        } else if (token == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                collectDuplicates(reader, duplicates);
            }
            reader.endArray();
        } else {
            // Scalars, including null, are skipped.
            reader.skipValue();
        }
    }
}
