/*
 * Filters items by exact, case-sensitive name equality; matches casts its argument to NamedItem,
 * and clone hands back the same immutable instance.
 */
package unnamed;

public class NameMatcher implements ItemFilter {
    private final String name;

    @Override
    public boolean matches(Object other) {
        return ((NamedItem)other).getName().equals(this.name);
    }

    @Override
    public Object clone() {
        return this;
    }

    public String getName() {
        return this.name;
    }

    NameMatcher(String name) {
        this.name = name;
    }
}
