// Stand-in for the EMVCo 3-D Secure SDK API (org.emvco.threeds.core; not served), which the
// 3-D Secure SDK in com.brirara implements: written from its callers.
package org.emvco.threeds.core;

/** A security warning the SDK raises about the device it runs on. */
public class Warning {
    public enum Severity { LOW, MEDIUM, HIGH }

    private final String id;
    private final String message;
    private final Severity severity;

    public Warning(String id, String message, Severity severity) {
        this.id = id;
        this.message = message;
        this.severity = severity;
    }

    public String getID() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public Severity getSeverity() {
        return severity;
    }
}
