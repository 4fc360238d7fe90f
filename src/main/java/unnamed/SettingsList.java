/*
 * Wraps an encoded sequence of SettingEntry items. It is built either from entries or from any
 * object that EncodedSequence.getInstance accepts, and toPrimitive returns the held sequence
 * itself.
 */
package unnamed;

public class SettingsList extends EncodableObject {
    private final EncodedSequence items;

    /**
     * Returns the same instance for a SettingsList and null for null; any other object is wrapped
     * through EncodedSequence.getInstance.
     */
    public static SettingsList from(Object o) {
        if (o instanceof SettingsList) {
            return (SettingsList) o;
        }
        if (o != null) {
            return new SettingsList(EncodedSequence.getInstance(o));
        }
        return null;
    }

    public SettingsList(SettingEntry[] settings) {
        this.items = new SimpleSequence(settings);
    }

    public SettingsList(SettingEntry setting) {
        this.items = new SimpleSequence(setting);
    }

    private SettingsList(EncodedSequence sequence) {
        this.items = sequence;
    }

    /**
     * Builds a new array on each call, converting every element with SettingEntry.getInstance; an
     * empty sequence gives an empty array.
     */
    public SettingEntry[] getSettings() {
        SettingEntry[] settings = new SettingEntry[this.items.size()];
        for (int i = 0; i != settings.length; i++) {
            settings[i] = SettingEntry.getInstance(this.items.getObjectAt(i));
        }
        return settings;
    }

    @Override
    public EncodedPrimitive toPrimitive() {
        return this.items;
    }
}
