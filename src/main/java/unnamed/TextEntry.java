/*
 * Holds a mutable record of up to three strings plus an integer code, where the constructor chosen
 * decides which strings start out set.
 */
package unnamed;

public class TextEntry {
    /**
     * Any of these strings may be null, and getters return them exactly as stored.
     */
    private String primary, secondary, tertiary;
    private int code;

    /**
     * Leaves secondary and tertiary null until their setters are called.
     */
    public TextEntry(String primary, int code) {
        this.primary = primary;
        this.code = code;
    }

    /**
     * Leaves primary null until setPrimary is called.
     */
    public TextEntry(String secondary, String tertiary, int code) {
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.code = code;
    }

    public String getPrimary() {
        return primary;
    }

    public int getCode() {
        return code;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getSecondary() {
        return secondary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }

    public String getTertiary() {
        return tertiary;
    }

    public void setTertiary(String tertiary) {
        this.tertiary = tertiary;
    }
}
