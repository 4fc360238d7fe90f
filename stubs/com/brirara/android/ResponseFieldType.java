// Stand-in for part of the 3-D Secure SDK (com.brirara; outside code, not served), written from
// its callers in com/brirara.
package com.brirara.android;

/** The JSON type a message field must have (see FormatValidation). */
public enum ResponseFieldType { STRING, NUMBER, BOOLEAN, OBJECT, ARRAY, COMPLEX, UUID }
