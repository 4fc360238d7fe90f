/*
 * Wraps one ArrayNodeType so that Jackson writes the holder out as the bare node (through
 * @JsonValue) and reads it back from one (through @JsonCreator). toString, hashCode and equals all
 * defer to the wrapped node.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.JsonNode;

@Deprecated
public class ArrayNodeHolder {
    private final ArrayNodeType node;

    @JsonCreator
    public ArrayNodeHolder(ArrayNodeType node) {
        this.node = node;
    }

    @JsonValue
    public ArrayNodeType getNode() {
        return node;
    }

    @Override
    public String toString() {
        return node.toString();
    }

    @Override
    public int hashCode() {
        return node.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (!(o instanceof ArrayNodeHolder)) {
            return false;
        }

        ArrayNodeHolder c = (ArrayNodeHolder) o;
        // A holder with a null node equals another holder only when that holder's node is also
        // null.
        if (node == null) {
            return c.node == null;
        }

        return node.equals(c.node);
    }


    /**
     * Gets a new node from the factory instance, puts "type" set to "any" into it, and returns it
     * as a JsonNode.
     */
    public static JsonNode createAnyTypeNode() {
        ArrayNodeType node = ValueFactoryImpl.instance.newNode();
        node.put("type", "any");
        return node;
    }
}
