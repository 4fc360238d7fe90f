/*
 * Builds a container of entries from a SystemCurrentTimeProvider. The constructor sorts the
 * provider's entries with ConfigEntry.COMPARATOR and adds the key and value of each entry whose
 * type code is not EntryCodes.EXCLUDED. refresh prints the container's toString through
 * DebugOutput.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class SocketConfigBuilder extends EntryContainer implements ConfigSource {
    public final SystemCurrentTimeProvider provider;

    public SocketConfigBuilder(SystemCurrentTimeProvider systemCurrentTimeProvider) {
        this.provider = systemCurrentTimeProvider;
        List entries = systemCurrentTimeProvider.getEntries();
        // Entries are added in sorted order; excluded ones are skipped.
        Collections.sort(entries, ConfigEntry.COMPARATOR);
        for (int i = 0; i < entries.size(); i++) {
            ConfigEntry entry = (ConfigEntry) entries.get(i);
            if (entry.type.code != EntryCodes.EXCLUDED) {
                addEntry(entry.getKey(), entry.getValue());
            }
        }
    }

    public void refresh() {
        DebugOutput.print(toString());
    }
}
