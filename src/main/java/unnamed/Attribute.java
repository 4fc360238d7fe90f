/*
 * Immutable name and value pair whose equality and hash both use the two fields, compared
 * null-safely, so equal attributes hash alike and can serve as map keys or set members.
 */
package unnamed;

import java.util.Objects;

public class Attribute {

    public final String name;
    public final Object value;

    public Attribute(String str, Object obj) {
        this.name = str;
        this.value = obj;
    }

    public String toString() {
        // Quotes inside the value are not escaped, and a null value prints as null between the
        // quotes.
        return this.name + "=\"" + this.value + "\"";
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Attribute attribute = (Attribute) obj;
            return Objects.equals(this.name, attribute.name) && Objects.equals(this.value, attribute.value);
        }
        return true;
    }

    public int hashCode() {
        return Objects.hash(this.name, this.value);
    }
}
