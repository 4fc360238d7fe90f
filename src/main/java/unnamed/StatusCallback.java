/*
 * Callback receiving a server ID along with sample rates and TCP ports as strings.
 */
package unnamed;

public interface StatusCallback {
    void onStatus(int serverId, String sampleRates, String tcpPorts);
}
