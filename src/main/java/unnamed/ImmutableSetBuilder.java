/*
 * Collects elements into a list and turns them into an unmodifiable set. Nulls are rejected as
 * elements are added, and duplicates are kept until build, which drops them through a HashSet.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ImmutableSetBuilder<T> {
    private static final String NULL_CONTRIBUTION_MESSAGE = "Set contributions cannot be null";
    private final List<T> contents;

    private ImmutableSetBuilder(int expectedCapacity) {
        this.contents = new ArrayList<>(expectedCapacity);
    }

    public static <T> ImmutableSetBuilder<T> builderWithExpectedSize(int expectedSize) {
        return new ImmutableSetBuilder<>(expectedSize);
    }

    public ImmutableSetBuilder<T> add(T element) {
        this.contents.add(NullChecks.checkNotNull(element, "Set contributions cannot be null"));
        return this;
    }

    /**
     * Every element is checked before any is added, so a null in the collection leaves the builder
     * unchanged.
     */
    public ImmutableSetBuilder<T> addAll(Collection<? extends T> elements) {
        for (T element : elements) {
            NullChecks.checkNotNull(element, "Set contributions cannot be null");
        }

        this.contents.addAll(elements);
        return this;
    }

    public Set<T> build() {
        // Empty and one-element lists get the compact Collections sets. For example, ["a","a"] has
        // size 2, so it goes through a HashSet and yields {"a"}.
        return this.contents.isEmpty() ? Collections.emptySet() : (this.contents.size() == 1 ? Collections.singleton(this.contents.get(0)) : Collections.unmodifiableSet(new HashSet<>(this.contents)));
    }
}
