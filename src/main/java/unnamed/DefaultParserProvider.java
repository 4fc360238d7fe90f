/*
 * Supplies one fixed parser, either given directly or built as a StringParser from a topic,
 * together with the shared default ParserFactory.
 */
package unnamed;

/**
 * {@link ParserProvider} implementation based on a given parser instance
 */
public class DefaultParserProvider implements ParserProvider {

    private static final ParserFactory FACTORY = ParserFactories.DEFAULT;
    private final AbstractParser parser;

    @Override
    public Parser getParser() {
        return parser;
    }

    @Override
    public ParserFactory getFactory() {
        return FACTORY;
    }

    public DefaultParserProvider(AbstractParser parser) {
        this.parser = parser;
    }

    public DefaultParserProvider(String topic) {
        parser = new StringParser(topic);
    }
}
