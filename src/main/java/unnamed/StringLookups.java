/*
 * Looks up a string, returning null for anything in the default exclusions.
 */
package unnamed;

public final class StringLookups {
    public static LookupResult lookup(String asciiString) {
        return Exclusions.DEFAULT.contains(asciiString) ? null : LookupResults.of(asciiString);
    }

}
