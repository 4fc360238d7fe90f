/*
 * Binds ItemModeBase to a fresh DefaultItemModel for each instance.
 */
package unnamed;

public class DefaultItemMode extends ItemModeBase {
    public DefaultItemMode() {
        super(new DefaultItemModel());
    }
}
