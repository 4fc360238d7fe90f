/*
 * Contract for resolving input strings and listing items, with a nested Lookup resolving contract.
 */
package unnamed;

import java.util.ArrayList;

public interface NameResolver
{
    public ArrayList getItems();

    public String resolve(String input);

    public interface Lookup
    {
        public String resolve(String input);

        public String toString();
    }
}
