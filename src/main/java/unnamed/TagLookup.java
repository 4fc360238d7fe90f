/*
 * Looks up a TagEntry by its string tag name.
 */
package unnamed;

public interface TagLookup {
    TagEntry getTag(String tag);
}
