/*
 * Wraps a required string as a tag value; that string alone drives equals, hashCode and toString.
 */
package unnamed;

final class TagValue extends AbstractTagValue {
    private final String asString;

    TagValue(String asString) {
        if (asString == null) {
            throw new NullPointerException("Null asString");
        }

        this.asString = asString;
    }

    @Override
    public String asString() {
        return asString;
    }

    @Override
    public String toString() {
        return "TagValue{"
                + "asString=" + asString
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AbstractTagValue subclass with the same string counts as equal, not only TagValue.
        if (o instanceof AbstractTagValue) {
            AbstractTagValue that = (AbstractTagValue) o;
            return this.asString.equals(that.asString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR with 1000003 mixes the string hash; equal strings still give equal hashes, as equals
        // requires.
        return this.asString.hashCode() ^ 1000003;
    }

}
