/*
 * Keeps one shared reporter per name, created on first request, and sends each report to the debug
 * log and to the server log as an error tagged with that name.
 */
package com.peltero.calvitec.Security;

import com.peltero.calvitec.Logger.AuditLoger.ServerLogger;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/** Named event reporters; each report goes to the server log (ServerLogger) as an error event from that reporter. */
public class ReportBuilder implements StatusReport {
    private static final Map<String, ReportBuilder> REPORTERS = new HashMap<>();
    private final String name;

    private ReportBuilder(String name) {
        this.name = name;
    }

    /**
     * Synchronized, so two threads asking for a new name get the same instance.
     */
    public static synchronized ReportBuilder getInstance(String name) {
        ReportBuilder reporter = REPORTERS.get(name);
        if (reporter == null) {
            reporter = new ReportBuilder(name);
            REPORTERS.put(name, reporter);
        }
        return reporter;
    }

    @Override
    public void Report(long code, String message, Object detail) {
        Timber.d("%s report %d %s", name, code, message);
        // Code 12 with detail "x" logs "12 x"; with a null detail it logs "12".
        ServerLogger.e(message, detail == null ? String.valueOf(code) : code + " " + detail, name);
    }
}
