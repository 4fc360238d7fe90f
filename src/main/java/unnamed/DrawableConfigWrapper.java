/*
 * Adapts a ContentConfig to ContentSource: info is read straight from the config, and every load
 * reads the config again into a new ConfigContent.
 */
package unnamed;

import java.io.IOException;

public class DrawableConfigWrapper implements ContentSource {
    private ContentConfig config;

    @Override
    public Content getContent() {
        try {
            return loadContent();
        } catch (IOException e) {
            // getContent declares no checked exceptions, so a read failure is rethrown unchecked,
            // keeping only the original message.
            throw new IllegalStateException(e.getMessage());
        }
    }

    @Override
    public ContentInfo getInfo() throws IOException {
        return config.getInfo();
    }

    @Override
    public Content loadContent() throws IOException {
        return fromConfig(config);
    }

    static ConfigContent fromConfig(ContentConfig config) throws IOException {
        return new ConfigContent(config.read());
    }

    DrawableConfigWrapper(ContentConfig config) {
        this.config = config;
    }
}
