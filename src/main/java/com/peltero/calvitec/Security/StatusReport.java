package com.peltero.calvitec.Security;

/** Sends a security or status event (code, message, optional detail) to the MineSec server log. */
public interface StatusReport {
    void Report(long code, String message, Object detail);
}
