/*
 * Holds two immutable strings shared by three variants that differ only in what their constructor
 * arguments are called; Extended adds two more strings.
 */
package unnamed;

public abstract class NamePair {
    public final String first;
    public final String second;

    public NamePair(String first, String second)
    {
        this.first = first;
        this.second = second;
    }

    public static class Basic extends NamePair {

        public Basic(final String namespace, final String localName) {
            super(namespace, localName);
        }
    }

    public static class Extended extends NamePair {

        public final String third;

        public final String fourth;

        /**
         * Passes namespace and localName up as first and second, then keeps extraName as third and
         * value as fourth.
         */
        public Extended(
                final String namespace,
                final String localName,
                final String extraName,
                final String value) {
            super(namespace, localName);
            this.third = extraName;
            this.fourth = value;
        }
    }

    public static class Simple extends NamePair {

        public Simple(final String cachePath, final String fileName) {
            super(cachePath, fileName);
        }
    }
}
