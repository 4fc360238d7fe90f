package unnamed;

/**
 * Holds the browser matcher and the connection builder.
 *
 */
public class MatchConfig {

    /**
     * Built with both Builder defaults, DefaultBrowserSelector.INSTANCE and
     * DefaultConnectionOpener.INSTANCE.
     */
    public static final MatchConfig DEFAULT = new MatchConfig.Builder().build();

    private final BrowserSelector matcher;
    private final ConnectionOpener connectionFactory;

    /**
     * Use {@link Builder} to create new instances.
     */
    private MatchConfig(BrowserSelector matcher, ConnectionOpener connectionFactory) {
        this.matcher = matcher;
        this.connectionFactory = connectionFactory;
    }

    /**
     * Get the {@link BrowserSelector}.
     *
     * @return matcher
     */
    public BrowserSelector getMatcher() {
        return matcher;
    }

    /**
     * Get the {@link ConnectionOpener}.
     *
     * @return connection factory
     */
    public ConnectionOpener getConnectionFactory() {
        return connectionFactory;
    }

    /**
     * Builder for {@link MatchConfig} allows setting optional parameters.
     */
    public static class Builder {

        /**
         * These defaults apply when the matching setter is never called.
         */
        private BrowserSelector matcher = DefaultBrowserSelector.INSTANCE;
        private ConnectionOpener connectionFactory = DefaultConnectionOpener.INSTANCE;

        /**
         * Set the {@link BrowserSelector}
         *
         * @param matchConfig cannot be null
         * @return this Builder instance
         */
        public Builder matcher(BrowserSelector matchConfig) {
            // null is rejected here, so a built config never holds a null matcher.
            Checks.checkNotNull(matchConfig, "browserMatcher cannot be null");
            this.matcher = matchConfig;
            return this;
        }

        /**
         * Set the {@link ConnectionOpener}.
         *
         * @param connectionFactory cannot be null
         * @return this Builder instance
         */
        public Builder connectionFactory(ConnectionOpener connectionFactory) {
            Checks.checkNotNull(connectionFactory, "connectionBuilder cannot be null");
            this.connectionFactory = connectionFactory;
            return this;
        }

        /**
         * Each call returns a new instance with final fields, so later builder changes do not
         * affect configs already built.
         */
        public MatchConfig build() {
            return new MatchConfig(matcher, connectionFactory);
        }
    }
}
