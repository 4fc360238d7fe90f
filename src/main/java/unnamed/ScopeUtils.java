package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class ScopeUtils {

    private ScopeUtils() {
        throw new IllegalStateException("This type is not intended to be instantiated");
    }

    /**
     * Converts a set of scope into a single string value.
     *
     * @param scopes the scopes
     * @return the serialized value
     */
    public static String scopeIterableToString(Iterable<String> scopes) {
        // Null gives null. An iterable with no elements also gives null, not an empty string.
        if (scopes == null) {
            return null;
        }

        // Insertion order is kept and duplicates are dropped, e.g. ["a","b","a"] gives "a b".
        final Set<String> unique = new LinkedHashSet<>();
        for (String scope : scopes) {
            // Fails on the first null or empty scope, so nothing partial is returned.
            ArgumentChecks.checkArgument(!TextUtils.isEmpty(scope), "individual scopes cannot be null or empty");
            unique.add(scope);
        }

        if (unique.isEmpty()) {
            return null;
        }

        return TextUtils.join(" ", unique);
    }

    /**
     * Deserializes a scope value into a set
     *
     * @param value the scope value.
     * @return the deserialized set
     */
    public static Set<String> scopeStringToSet(String value) {
        if (value == null) {
            return null;
        }

        // Splits on single spaces. Repeated tokens collapse and the first-seen order is kept.
        List<String> split = Arrays.asList(TextUtils.split(value, " "));
        final Set<String> scope = new LinkedHashSet<>(split.size());
        scope.addAll(split);
        return scope;
    }
}
