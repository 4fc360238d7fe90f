/*
 * Wraps a PrivateKey with a map of named attributes, where the entry under LABEL names the key for
 * display. Algorithm, format and encoding come straight from the wrapped key, and equality and
 * hash use only that key, so attributes never affect identity. The with and without methods copy
 * the map, change the copy and return a new wrapper over the same key with an unmodifiable view,
 * leaving the receiver unchanged.
 */
package unnamed;

import java.security.PrivateKey;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LabeledPrivateKey implements PrivateKey {
    public static final String LABEL = "label";
    private final Map<String, Object> attributes;
    private final PrivateKey key;

    @Override
    public String toString() {
        // Falls back to the wrapped key's own text when no label entry exists.
        return this.attributes.containsKey(LABEL) ? this.attributes.get(LABEL).toString() : this.key.toString();
    }

    public LabeledPrivateKey withoutAttribute(String str) {
        Map<String, Object> hashMap = new HashMap<>(this.attributes);
        hashMap.remove(str);
        return new LabeledPrivateKey(this.key, Collections.unmodifiableMap(hashMap));
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    public PrivateKey getKey() {
        return this.key;
    }

    @Override
    public String getFormat() {
        return this.key.getFormat();
    }

    @Override
    public byte[] getEncoded() {
        return this.key.getEncoded();
    }

    public Map<String, Object> getAttributes() {
        return this.attributes;
    }

    public Object getAttribute(String str) {
        return this.attributes.get(str);
    }

    @Override
    public String getAlgorithm() {
        return this.key.getAlgorithm();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LabeledPrivateKey) {
            return this.key.equals(((LabeledPrivateKey) obj).key);
        }
        // Also matches a bare key, so wrapper.equals(key) holds when the wrapped key equals it.
        return this.key.equals(obj);
    }

    public LabeledPrivateKey withAttribute(String str, Object obj) {
        Map<String, Object> hashMap = new HashMap<>(this.attributes);
        hashMap.put(str, obj);
        return new LabeledPrivateKey(this.key, Collections.unmodifiableMap(hashMap));
    }

    LabeledPrivateKey(PrivateKey privateKey, Map<String, Object> map) {
        this.key = privateKey;
        this.attributes = map;
    }

    LabeledPrivateKey(PrivateKey privateKey, String str) {
        this.key = privateKey;
        // singletonMap is immutable, so later attribute changes must go through withAttribute or
        // withoutAttribute.
        this.attributes = Collections.singletonMap(LABEL, str);
    }
}
