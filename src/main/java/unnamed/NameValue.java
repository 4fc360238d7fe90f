/*
 * Wraps a non-null string as a NameSpec.Name whose equality and hash depend only on that string,
 * so it compares equal to any Name that returns the same asString value.
 */
package unnamed;

final class NameValue extends NameSpec.Name {
    private final String value;

    NameValue(String asString) {
        // Rejecting null here is what lets equals and hashCode use value without their own null
        // checks.
        if (asString == null) {
            throw new NullPointerException("Null asString");
        }
        this.value = asString;
    }

    @Override
    public String asString() {
        return this.value;
    }

    @Override
    public String toString() {
        return "Name{asString=" + this.value + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NameSpec.Name) {
            // Compares by asString, not by class, so a different Name implementation with the same
            // string also counts as equal.
            return this.value.equals(((NameSpec.Name) o).asString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode() ^ 1000003;
    }
}
