// Stand-in for the EMVCo 3-D Secure SDK API (org.emvco.threeds.core; not served), which the
// 3-D Secure SDK in com.brirara implements: written from its callers.
package org.emvco.threeds.core;

import java.util.Map;

/**
 * A message extension of the 3-D Secure messages. The obfuscator also calls A(char, char) on this
 * class as a string-decoding helper: it exists so that the code compiles and decodes nothing (the
 * character comes back as it was).
 */
public class MessageExtension {
    private String name;
    private String id;
    private boolean criticalityIndicator;
    private Map<String, Object> data;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isCriticalityIndicator() {
        return criticalityIndicator;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public static char A(char c, char key) {
        return c;
    }
}
