/*
 * Maps a tag entry to another entry. Tags in the ignored set collapse to a new CommonTags.target
 * entry with no params, and tags with a registered replacement yield that stored entry. All other
 * entries come back unchanged. Both tables are static and filled once at class load.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TagReplacer implements TagMapper {
    protected static final Set ignoredTags = new HashSet();
    protected static final Map replacements = new HashMap();

    static {
        ignoredTags.add(CommonTags.first);
        ignoredTags.add(CommonTags.second);
        ignoredTags.add(CommonTags.third);
        ignoredTags.add(CommonTags.fourth);
        ignoredTags.add(ExtendedTags.first);
        ignoredTags.add(ExtendedTags.second);
        ignoredTags.add(ExtendedTags.third);
        ignoredTags.add(ExtendedTags.fourth);
        ignoredTags.add(AlternateTags.first);
        ignoredTags.add(AlternateTags.second);
        ignoredTags.add(AlternateTags.third);
        replacements.put(PairedTags.combined, new TagEntry(PairedTags.base, TagParams.NONE));
        replacements.put(VariantTags.firstCombined, new TagEntry(VariantTags.firstBase, TagParams.NONE));
        replacements.put(VariantTags.secondCombined, new TagEntry(VariantTags.secondBase, TagParams.NONE));
    }

    @Override // unnamed.TagMapper
    public TagEntry map(TagEntry entry) {
        // The ignored check runs first, so a tag listed in both tables maps to target.
        if (ignoredTags.contains(entry.getTag())) {
            return new TagEntry(CommonTags.target, TagParams.NONE);
        }
        Map map = replacements;
        // Returns the same stored instance on every call and drops the input's params; for
        // example, PairedTags.combined yields the entry for PairedTags.base with TagParams.NONE.
        return map.containsKey(entry.getTag()) ? (TagEntry) map.get(entry.getTag()) : entry;
    }
}
