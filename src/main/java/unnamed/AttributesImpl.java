/*
 * Immutable holder for an attribute map plus a count of dropped attributes, implementing
 * Attributes.Data with value equality. The constructor keeps the given map reference without
 * copying it and rejects null.
 */
package unnamed;

import java.util.Map;

final class AttributesImpl extends Attributes.Data {

    private final Map<String, AttributeValue> attributeMap;
    private final int droppedAttributesCount;

    AttributesImpl(Map<String, AttributeValue> attributeMap, int droppedAttributesCount) {
        if (attributeMap == null) {
            throw new NullPointerException("Null attributeMap");
        }
        this.attributeMap = attributeMap;
        this.droppedAttributesCount = droppedAttributesCount;
    }

    @Override
    public Map<String, AttributeValue> getAttributeMap() {
        return attributeMap;
    }

    @Override
    public int getDroppedAttributesCount() {
        return droppedAttributesCount;
    }

    @Override
    public String toString() {
        return "Attributes{"
                + "attributeMap=" + attributeMap + ", "
                + "droppedAttributesCount=" + droppedAttributesCount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Attributes.Data implementation can compare equal, not only this class, as long as
        // its map and dropped count match.
        if (o instanceof Attributes.Data) {
            Attributes.Data that = (Attributes.Data) o;
            return (this.attributeMap.equals(that.getAttributeMap()))
                    && (this.droppedAttributesCount == that.getDroppedAttributesCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, the hash is multiplied by a fixed constant and then XORed with the map
        // hash, and the same is repeated for the dropped count. Int overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= attributeMap.hashCode();
        h$ *= 1000003;
        h$ ^= droppedAttributesCount;
        return h$;
    }
}
