/*
 * Checks parsed JSON objects against the FormatValidation annotations on a model class's fields,
 * linking each field to its JSON key through SerializedName. findInvalidFields gathers failing
 * keys from a whole object, while isFieldValid tests one key and also applies the pattern rule.
 * Both walk the class hierarchy via getAllFields and combine type and length checks.
 * findDuplicateKeys separately re-reads raw JSON with a Gson adapter to report repeated keys, and
 * addIfEmpty fills a set that persists across calls.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.brirara.android.FormatValidation;
import com.brirara.android.ResponseFieldType;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class JsonFieldValidator {
    private Set<String> emptyFields = new HashSet<>();

    public Set<String> findInvalidFields(Class<?> fields, JsonObject jsonObject) {
        Set<String> invalidFields = new HashSet<>();

        for (Field field : getAllFields(fields)) {
            field.setAccessible(true);
            FormatValidation format = field.getAnnotation(FormatValidation.class);
            if (format == null) {
                continue;
            }
            // Every annotated field must also carry SerializedName, since its value is read
            // without a null check.
            String key = field.getAnnotation(SerializedName.class).value();
            JsonElement jsonValue = jsonObject.get(key);
            // A field is checked only if it is non-required and present, or required and
            // non-empty. A required key that is missing or holds "" is not reported.
            boolean check = isOptionalPresent(format, jsonValue) || isRequiredFilled(format, jsonValue);
            if (check && !(matchesType(jsonValue, format) && isLengthValid(jsonValue, format))) {
                invalidFields.add(key);
            }
        }

        return invalidFields;
    }

    public boolean isFieldValid(Class<?> fields, String fieldName, JsonObject jsonObject) {
        for (Field field : getAllFields(fields)) {
            field.setAccessible(true);
            FormatValidation format = field.getAnnotation(FormatValidation.class);
            if (format == null) {
                continue;
            }
            String key = field.getAnnotation(SerializedName.class).value();
            if (!key.equals(fieldName)) {
                continue;
            }
            // For optional or conditional fields, a present key whose value is JSON null fails at
            // once, before any type check.
            boolean isCondOrOpt = format.getPercentDownloaded() == FormatValidation.InclusionType.OPTIONAL
                    || format.getPercentDownloaded() == FormatValidation.InclusionType.CONDITIONAL;
            if (isCondOrOpt && isNullOrEmpty(jsonObject, key)) {
                return false;
            }
            JsonElement jsonValue = jsonObject.get(key);
            // An absent key passes this field and the scan goes on, so a name that no annotated
            // field carries also yields true.
            if (jsonValue == null) {
                continue;
            }
            if (!matchesType(jsonValue, format)) {
                return false;
            }
            if (!matchesPattern(jsonValue, format)) {
                return false;
            }
            if (!isLengthValid(jsonValue, format)) {
                return false;
            }
        }
        return true;
    }

    //length limit refers to character number or byte array length if not defined otherwise
    boolean isLengthValid(JsonElement jsonValue, FormatValidation format) {
        String str = asString(jsonValue);
        // Symbols counts UTF-16 chars; otherwise bytes in the default charset are counted. "é" is
        // 1 symbol but 2 bytes under UTF-8, so a max of 1 passes it only in symbol mode.
        int length = format.canKeepMediaPeriodHolder() == FormatValidation.Units.symbols ? str.length() : str.getBytes().length;
        return isInRange(length, format.getJSHierarchy(), format.getAuthRequestContext());
    }

    public Set<String> getEmptyFields() {
        return emptyFields;
    }

    public List<Field> getAllFields(Class<?> fields) {
        return collectFields(fields, new ArrayList<>());
    }

    public void addIfEmpty(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            emptyFields.add(key);
        }
    }

    /**
     * A fresh adapter per call keeps results from carrying over. For {"a":1,"a":2} the result is
     * {"a"}, and a top-level value that is not an object makes parsing throw.
     */
    public Set<String> findDuplicateKeys(String json) {
        Type typeOfHashMap = new TypeToken<Map<String, Object>>() {}.getType();
        MapTypeAdapter mapTypeAdapter = new MapTypeAdapter();
        new GsonBuilder()
                .registerTypeAdapter(typeOfHashMap, mapTypeAdapter)
                .create()
                .fromJson(json, typeOfHashMap);
        return mapTypeAdapter.duplicateKeys;
    }

    private boolean matchesPattern(JsonElement jsonValue, FormatValidation format) {
        String pattern = format.isCompatVectorFromResourcesEnabled();
        // An empty pattern means no constraint; otherwise String.matches needs the whole text to
        // match, so "ab1" fails against [a-z]+.
        if (pattern.equals("")) {
            return true;
        }
        return asString(jsonValue).matches(pattern);
    }

    private boolean isRequiredFilled(FormatValidation format, JsonElement jsonValue) {
        // String values are tested raw, so "" is empty. Any other element is tested by its JSON
        // text, which is never empty, so JSON null or 0 counts as filled.
        return format.getPercentDownloaded() == FormatValidation.InclusionType.REQUIRED
                && jsonValue != null
                && !TextUtils.isEmpty(
                jsonValue.isJsonPrimitive() && jsonValue.getAsJsonPrimitive().isString()
                        ? jsonValue.getAsString()
                        : jsonValue.toString());
    }

    private boolean isOptionalPresent(FormatValidation format, JsonElement jsonValue) {
        return format.getPercentDownloaded() != FormatValidation.InclusionType.REQUIRED
                && jsonValue != null;
    }

    private boolean matchesType(JsonElement jsonValue, FormatValidation format) {
        boolean isSt = format.setCustomHttpHeaders() == ResponseFieldType.STRING;
        boolean isUuid = format.setCustomHttpHeaders() == ResponseFieldType.UUID;
        // UUID fields must be JSON strings that survive a UUID round trip unchanged; UUID.toString
        // prints lowercase, so an uppercase UUID fails.
        if (isSt || isUuid) {
            return jsonValue.isJsonPrimitive()
                    && jsonValue.getAsJsonPrimitive().isString()
                    && (!isUuid || isUuid(jsonValue.getAsString()));
        }
        if (format.setCustomHttpHeaders() == ResponseFieldType.NUMBER) {
            return jsonValue.isJsonPrimitive()
                    && jsonValue.getAsJsonPrimitive().isNumber();
        }
        if (format.setCustomHttpHeaders() == ResponseFieldType.BOOLEAN) {
            return jsonValue.isJsonPrimitive()
                    && jsonValue.getAsJsonPrimitive().isBoolean();
        }
        if (format.setCustomHttpHeaders() == ResponseFieldType.ARRAY) {
            return jsonValue.isJsonArray();
        }
        if (format.setCustomHttpHeaders() == ResponseFieldType.OBJECT) {
            return jsonValue.isJsonObject();
        }
        // COMPLEX accepts any element, including JSON null, while a type not listed above is
        // rejected.
        if (format.setCustomHttpHeaders() == ResponseFieldType.COMPLEX) {
            return true;
        }
        return false;
    }

    private boolean isUuid(String uuid) {
        try {
            // fromString also accepts non-canonical text such as short hex groups, which the
            // equality check rejects; its exception on malformed input becomes false.
            return UUID.fromString(uuid).toString().equals(uuid);
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isNullOrEmpty(JsonObject jsonObject, String key) {
        // Absent keys give false, and since an element's toString is never empty, a present key
        // gives true only for a JSON null value.
        return jsonObject.has(key) && (jsonObject.get(key).isJsonNull() || TextUtils.isEmpty(jsonObject.get(key).toString()));
    }

    private String asString(JsonElement jsonValue) {
        // Primitives yield bare text, so the string "abc" gives abc and 12 gives 12; arrays,
        // objects and JSON null give JSON text, e.g. [1,2] with length 5.
        if (jsonValue.isJsonPrimitive()) {
            return jsonValue.getAsString();
        }
        return jsonValue.toString();
    }

    private List<Field> collectFields(Class<?> fields, List<Field> collected) {
        // Recurses to the root first, so superclass fields precede subclass fields. Order within
        // one class follows getDeclaredFields, which is unspecified, and static fields are
        // included.
        Class<?> superType = fields.getSuperclass();
        if (superType != null) {
            collectFields(superType, collected);
        }
        collected.addAll(Arrays.asList(fields.getDeclaredFields()));
        return collected;
    }

    public boolean isInRange(int number, int min, int max) {
        // Both bounds are inclusive: with min 1 and max 3, a length of 3 passes and 4 fails.
        return number >= min && number <= max;
    }

    class MapTypeAdapter extends TypeAdapter<Object> {
        Set<String> duplicateKeys = new HashSet<>();

        private MapTypeAdapter() {
        }

        @Override
        public void write(JsonWriter out, Object value) {
            writeMap(out, (Map<String, Object>) value);
        }

        public void writeMap(JsonWriter out, Map<String, Object> map) {
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            return readMap(in);
        }

        public Map<String, Object> readMap(JsonReader in) throws IOException {
            Map<String, Object> map = new HashMap<>();
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                recordKey(map, name);
                // Only top-level names and names inside each object of the messageExtension array
                // are checked; other nested values are skipped unread.
                if (name.equals("messageExtension")) {
                    // Keys are checked per extension entry; a value that is not an array is skipped
                    try {
                        in.beginArray();
                        while (in.hasNext()) {
                            // A new map per entry, so a name repeated across two entries is no
                            // duplicate, though entry and top-level duplicates share one result
                            // set.
                            Map<String, Object> anm = new HashMap<>();
                            if (in.peek() != JsonToken.BEGIN_OBJECT) {
                                in.skipValue();
                                continue;
                            }
                            in.beginObject();
                            while (in.hasNext()) {
                                String anmn = in.nextName();
                                recordKey(anm, anmn);
                                in.skipValue();
                            }
                            in.endObject();
                        }
                        in.endArray();
                    } catch (IllegalStateException e) {
                        in.skipValue();
                    }
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            return map;
        }

        /**
         * The stored value is only a placeholder for containsKey, and later repeats of a key
         * change nothing.
         */
        private void recordKey(Map<String, Object> map, String key) {
            if (map.containsKey(key)) {
                duplicateKeys.add(key);
            }
            map.put(key, "");
        }
    }
}
