/*
 * Holds one character record, fixed at construction (cache entries, a kind char, weight, score,
 * name and label), and hashes it from kind, label and name.
 */
package unnamed;

import java.util.List;

public class FontCharacter {
    private final List<CacheEntry> entries;
    private final char kind;
    private final String label;
    private final String name;
    private final double score;
    private final double weight;

    /**
     * Wraps on int overflow; for example 'a' (97), "b" (98) and "c" (99) give (97*31 + 98)*31 + 99
     * = 96354.
     */
    public static int combine(char value, String code, String label) {
        return (((value * 31) + code.hashCode()) * 31) + label.hashCode();
    }

    public FontCharacter(List<CacheEntry> entries, char kind, double weight, double score, String code, String label) {
        this.entries = entries;
        this.kind = kind;
        this.weight = weight;
        this.score = score;
        this.name = code;
        this.label = label;
    }

    public List<CacheEntry> getEntries() {
        return entries;
    }

    double getWeight() {
        return weight;
    }

    public double getScore() {
        return score;
    }

    String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Label goes into code's slot and name into label's slot.
        return combine(kind, label, name);
    }
}
