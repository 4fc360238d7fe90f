/*
 * Holds a service broker client alongside a footer-view flag passed to the superclass, and sets
 * the client only at construction.
 */
package unnamed;

public class BrokerClientItem extends FlaggedItem {
    private NonGmsServiceBrokerClient serviceBrokerClient;

    public NonGmsServiceBrokerClient getServiceBrokerClient() {
        return serviceBrokerClient;
    }

    public BrokerClientItem(boolean footerView, NonGmsServiceBrokerClient serviceBrokerClient) {
        super(footerView);
        this.serviceBrokerClient = serviceBrokerClient;
    }
}
