/*
 * Keeps every GroupItem in insertion order, plus a HashMap from each item's key to the list of
 * items sharing that key. lookup, first and iterator hand back new lists, so changes callers make
 * to them do not reach the stored lists. A CompositeKey with both a name and a key identifier is
 * answered as two lookups, one by name and number and one by identifier alone, and the results are
 * concatenated in that order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Items indexed by their key; a composite key is looked up by each of its parts.
 */
public class GroupedItems implements Store<GroupItem> {
  private final Map index;
  private final List<GroupItem> items;

  public int size() {
    return items.size();
  }

  @Override
  public Iterator<GroupItem> iterator() {
    return copyItems().iterator();
  }

  public Collection<GroupItem> lookup(ItemKey prodpack) {
    if (prodpack instanceof CompositeKey) {
      final CompositeKey bundle = (CompositeKey) prodpack;
      final KeyName id = bundle.getName();
      final byte[] signature = bundle.getKeyIdentifier();
      if (id != null && signature != null) {
        final List<GroupItem> result = new ArrayList<>();
        final Collection<GroupItem> a =
            lookup(new CompositeKey(id, bundle.getNumber()));
        if (a != null) {
          result.addAll(a);
        }
        final Collection<GroupItem> b = lookup(new CompositeKey(signature));
        if (b != null) {
          result.addAll(b);
        }
        return result;
      }
    }

    // Any key not split above, including a CompositeKey missing its name or identifier, is matched
    // by equality in index; a miss gives an empty list, never null.
    final ArrayList<GroupItem> asList = (ArrayList<GroupItem>) index.get(prodpack);
    if (asList == null) {
      return new ArrayList<>();
    } else {
      return new ArrayList<>(asList);
    }
  }

  public Collection<GroupItem> copyItems() {
    return new ArrayList<>(items);
  }

  /**
   * Returns the first item stored under the given key, or null if there is none.
   */
  public GroupItem first(ItemKey prodpack) {
    final Collection<GroupItem> keys = lookup(prodpack);
    if (keys.size() == 0) {
      return null;
    }

    return keys.iterator().next();
  }

  /**
   * In this constructor items doubles as the index entry for the key, so the list in the map is
   * the same object as items.
   */
  public GroupedItems(GroupItem landmarkData) {
    index = new HashMap();
    items = new ArrayList<>(1);
    items.add(landmarkData);
    index.put(landmarkData.getKey(), items);
  }

  public GroupedItems(Collection<GroupItem> data) {
    index = new HashMap();
    for (GroupItem landmarkData : data) {
      final ItemKey key = landmarkData.getKey();
      // Items with equal keys share one list in input order; duplicates are all kept.
      List<GroupItem> entry = (ArrayList<GroupItem>) index.get(key);
      if (entry == null) {
        entry = new ArrayList<>(1);
        index.put(key, entry);
      }
      entry.add(landmarkData);
    }
    items = new ArrayList<>(data);
  }
}
