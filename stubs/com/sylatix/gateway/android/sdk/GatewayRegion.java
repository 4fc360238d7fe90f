// Stand-in for the card gateway SDK's GatewayRegion (outside code, not served): the regions the
// callers name.
package com.sylatix.gateway.android.sdk;

public enum GatewayRegion {
    ASIA_PACIFIC,
    EUROPE,
    NORTH_AMERICA,
    MTF
}
