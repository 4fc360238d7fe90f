/*
 * Read-only store of entries indexed by key, built once from a list and queried with an optional
 * selector.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.util.StoreException;

public class KeyedEntryStore implements MatchStore
{  
  /**
   * Collects every entry's item, in map iteration order, into a new list store.
   */
  public MatchStore getItemStore()
  {
    Collection<KeyedEntry> songList = getMatches(null);
    List certificateList = new ArrayList<>(songList.size());
    for (KeyedEntry song : songList)
    {
      certificateList.add(song.getItem());
    }
    return new ListStore<>(certificateList);
  }

  /**
   * Built in the constructor; an entry whose key repeats replaces the earlier one, so [a(k1),
   * b(k1)] keeps only b.
   */
  private final Map<Object, KeyedEntry> songsByKey;
  
  @Override
  public Collection getMatches(EntrySelector selector)
    throws StoreException
  {
    // Null means no filter: the map's unmodifiable values view is returned directly, not a copy.
    if (selector == null)
    {
      return this.songsByKey.values();
    } 
    else
    {
      List<KeyedEntry> list = new ArrayList<KeyedEntry>();
      for (KeyedEntry obj : this.songsByKey.values())
      {
        if (selector.matches(obj))
        {
          list.add(obj);
        }
      }
      return Collections.unmodifiableList(list);
    }
  }
  
  KeyedEntryStore(List<KeyedEntry> songList)
  {
    Map<Object, KeyedEntry> tmpMap = new HashMap<Object, KeyedEntry>();
    for (KeyedEntry song : songList)
    {
      tmpMap.put(song.getKey(), song);
    }
    this.songsByKey = Collections.unmodifiableMap(tmpMap);
  }
}
