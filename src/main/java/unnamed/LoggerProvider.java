/*
 * Supplies AppLoggers.DEFAULT for every requested name; the name argument is ignored.
 */
package unnamed;

public class LoggerProvider implements LoggerSource {
    @Override // unnamed.LoggerSource
    public AppLogger getLogger(String str) {
        return AppLoggers.DEFAULT;
    }
}
