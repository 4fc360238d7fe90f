/*
 * Pairs a name with a Config so the pair can be handled as a NamedItem; both are fixed when it is
 * built.
 */
package unnamed;

public class NamedConfig implements NamedItem {
    private final String name;

    private final Config config;

    public NamedConfig(final String name, final Config config) {
        this.name = name;
        this.config = config;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public Config getConfig() {
        return this.config;
    }
}
