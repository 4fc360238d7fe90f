/*
 * Reads the text, url and data entries from a message extension's data map once, keeping them as
 * plain Objects. Each getter returns its value only when that value is a String, and null
 * otherwise. isValid is false when any value that is present has another type. A null map gives an
 * instance whose getters all return null and which counts as valid.
 */
package unnamed;

import com.brirara.android.MessageExtension2;

import java.util.Map;

/** The text, URL and data the first message extension of a challenge response carries (3-D Secure SDK). */
public final class MessageExtensionInfo {
    private final Object text;
    private final Object url;
    private final Object data;

    private MessageExtensionInfo(Object text, Object url, Object data) {
        this.text = text;
        this.url = url;
        this.data = data;
    }

    public static MessageExtensionInfo of(MessageExtension2 extension) {
        Map<String, Object> data = extension.getData();
        if (data == null) {
            return new MessageExtensionInfo(null, null, null);
        }
        return new MessageExtensionInfo(data.get("text"), data.get("url"), data.get("data"));
    }

    public String getText() {
        // A non-String value, such as the number 5, reads as null here, yet it makes isValid
        // false.
        return text instanceof String ? (String) text : null;
    }

    public String getUrl() {
        return url instanceof String ? (String) url : null;
    }

    public String getData() {
        return data instanceof String ? (String) data : null;
    }

    /** Whether every value present is text. */
    public boolean isValid() {
        // A missing entry is null and passes its check, so an empty map is valid.
        return (text == null || text instanceof String)
                && (url == null || url instanceof String)
                && (data == null || data instanceof String);
    }
}
