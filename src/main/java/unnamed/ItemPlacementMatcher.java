/*
 * Accepts only PlacementElement objects. Every instance of this matcher is equal to every other,
 * all share hash code 3, and clone returns a new instance.
 */
package unnamed;

public class ItemPlacementMatcher extends TypeMatcher {
    public ItemPlacementMatcher() {
        super(3);
    }

    @Override
    public boolean accepts(Object other) {
        return other instanceof PlacementElement;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ItemPlacementMatcher);
    }

    @Override
    public int hashCode() {
        return 3;
    }

    @Override
    public Object clone() {
        return new ItemPlacementMatcher();
    }
}
