/*
 * A single shared instance exposes Logback's MDC adapter: its class name, and a new
 * LogbackMDCAdapter per createAdapter call, typed as DiagnosticContextAdapter.
 */
package unnamed;

import ch.qos.logback.classic.util.LogbackMDCAdapter;

public class LogbackMdcProvider {
    public static final LogbackMdcProvider INSTANCE = new LogbackMdcProvider();

    private LogbackMdcProvider() {
    }

    public String getClassName() {
        return LogbackMDCAdapter.class.getName();
    }

    public DiagnosticContextAdapter createAdapter() {
        return new LogbackMDCAdapter();
    }

    public static final LogbackMdcProvider getInstance() {
        return INSTANCE;
    }
}
