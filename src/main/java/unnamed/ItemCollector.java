/*
 * Abstract hooks for returning an ItemGroup's items and visiting a HostSpecifier.
 */
package unnamed;

import java.util.Collection;

public abstract class ItemCollector {

    public abstract Collection getItems(final ItemGroup obj);

    public abstract void visit(final HostSpecifier obj);
}
