/*
 * Defines the five warning codes SW01 to SW05, each paired with a string resource for its message
 * and a severity from Warning.Severity; the getters return these three values unchanged.
 */
package com.brirara.android;

import org.emvco.threeds.core.Warning;

/**
 * enum Warnings
 */
public enum Warnings {
    SW01("SW01", R.string.threeds_device_jailbroken_warning, Warning.Severity.HIGH),
    SW02("SW02", R.string.threeds_sdk_integrity_tampered_warning, Warning.Severity.HIGH),
    SW03("SW03", R.string.threeds_emulator_used_warning, Warning.Severity.HIGH),
    /**
     * SW04 is the only entry with MEDIUM severity; every other warning is HIGH.
     */
    SW04("SW04", R.string.threeds_debugger_attached_warning, Warning.Severity.MEDIUM),
    SW05("SW05", R.string.threeds_os_not_supported_warning, Warning.Severity.HIGH);

    String id;
    int messageId;
    Warning.Severity severity;

    Warnings(String id, int messageId, Warning.Severity severity) {
        this.id = id;
        this.messageId = messageId;
        this.severity = severity;
    }

    public Warning.Severity getSeverity() {
        return severity;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getId() {
        return id;
    }
}
