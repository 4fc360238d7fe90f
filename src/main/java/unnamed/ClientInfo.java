/*
 * Immutable holder of a name, two ClientSetting values and an owner which, acting as a ClientSpec,
 * builds a DefaultClient from a caller-supplied context and factory plus itself.
 */
package unnamed;

public class ClientInfo implements ClientSpec {
    private final String name;
    private final ClientSetting primary;
    private final ClientSetting secondary;
    private final ClientOwner owner;

    public ClientInfo(String name, ClientSetting primary, ClientSetting secondary,
                     ClientOwner owner) {
        this.name = name;
        this.primary = primary;
        this.secondary = secondary;
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public ClientSetting getPrimary() {
        return primary;
    }

    public ClientSetting getSecondary() {
        return secondary;
    }

    public ClientOwner getOwner() {
        return owner;
    }

    /**
     * Each call constructs a new DefaultClient and passes this instance as its third argument;
     * nothing is cached between calls.
     */
    @Override
    public Client createClient(ClientContext companion,
                               ClientFactory factory) {
        return new DefaultClient(companion, factory, this);
    }
}
