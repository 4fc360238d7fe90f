/*
 * Carries a class name, method name, line number and file name, each nullable, and moves them to
 * and from JSON through the JsonModel read and write methods. read fills every field from a
 * JSONObject, and write emits all four through a FilterBarType helper in the same order. equals
 * and hashCode compare all four fields with null-aware checks, so two instances holding the same
 * values, nulls included, are equal and hash alike.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class GeneralObjDetectResult implements JsonModel {
    private static final String CLASS_NAME_KEY = "className";
    private static final String FILE_NAME_KEY = "fileName";
    private static final String LINE_NUMBER_KEY = "lineNumber";
    private static final String METHOD_NAME_KEY = "methodName";
    private String className;
    private String fileName;
    private Integer lineNumber;
    private String methodName;

    public String getClassName() {
        return this.className;
    }

    public void setClassName(String str) {
        this.className = str;
    }

    public String getMethodName() {
        return this.methodName;
    }

    public void setMethodName(String str) {
        this.methodName = str;
    }

    public Integer getLineNumber() {
        return this.lineNumber;
    }

    public void setLineNumber(Integer num) {
        this.lineNumber = num;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String str) {
        this.fileName = str;
    }

    @Override // unnamed.JsonModel
    public void read(JSONObject jsonObject) throws JSONException {
        // The null fallback means a missing key leaves the field null instead of an empty string.
        setClassName(jsonObject.optString("className", null));
        setMethodName(jsonObject.optString("methodName", null));
        // The line number goes through a helper rather than optInt, because the field is a
        // nullable Integer and optInt would turn a missing key into a number.
        setLineNumber(FilterBarType.readInteger(jsonObject, "lineNumber"));
        setFileName(jsonObject.optString("fileName", null));
    }

    @Override // unnamed.JsonModel
    public void write(JSONStringer jsonStringer) throws JSONException {
        FilterBarType.write(jsonStringer, "className", getClassName());
        FilterBarType.write(jsonStringer, "methodName", getMethodName());
        FilterBarType.write(jsonStringer, "lineNumber", getLineNumber());
        FilterBarType.write(jsonStringer, "fileName", getFileName());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain instance, even with identical fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GeneralObjDetectResult other = (GeneralObjDetectResult) obj;
        String className = this.className;
        if (className == null ? other.className != null : !className.equals(other.className)) {
            return false;
        }
        String methodName = this.methodName;
        if (methodName == null ? other.methodName != null : !methodName.equals(other.methodName)) {
            return false;
        }
        Integer lineNumber = this.lineNumber;
        if (lineNumber == null ? other.lineNumber != null : !lineNumber.equals(other.lineNumber)) {
            return false;
        }
        String fileName = this.fileName;
        String otherFileName = other.fileName;
        // Two null file names count as equal, matching the null handling of the three fields
        // above.
        return fileName != null ? fileName.equals(otherFileName) : otherFileName == null;
    }

    @Override
    public int hashCode() {
        String className = this.className;
        int fileNameHash = 0;
        // Standard 31-multiplier fold where a null field contributes 0; for example, className "a"
        // (hash 97) with the rest null gives ((97*31)*31)*31 = 2889727, and all-null fields give
        // 0.
        int hash = (className != null ? className.hashCode() : 0) * 31;
        String methodName = this.methodName;
        hash = (hash + (methodName != null ? methodName.hashCode() : 0)) * 31;
        Integer lineNumber = this.lineNumber;
        hash = (hash + (lineNumber != null ? lineNumber.hashCode() : 0)) * 31;
        String fileName = this.fileName;
        if (fileName != null) {
            fileNameHash = fileName.hashCode();
        }
        return hash + fileNameHash;
    }
}
