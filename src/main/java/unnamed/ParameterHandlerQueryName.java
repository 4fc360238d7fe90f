/*
 * Keeps services sorted in ascending order by their getPercentDownloaded keys under a shared
 * byte-array comparator. Ties are placed after existing equal keys, and callers read the count,
 * the head or a copy of the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class ParameterHandlerQueryName {
  private static final Comparator<byte[]> comparator = new LoggerNameUtil();

  private final LinkedList<ExecutorsEnhanceFinalizableDelegatedExecutorService> services =
          new LinkedList<>();

  public List<ExecutorsEnhanceFinalizableDelegatedExecutorService> setCustomHttpHeaders() {
    // Returns a copy, so callers cannot reorder the sorted internal list.
    return new ArrayList<>(services);
  }

  public int getAuthRequestContext() {
    return services.size();
  }

  public ExecutorsEnhanceFinalizableDelegatedExecutorService getJSHierarchy() {
    // LinkedList.getFirst throws NoSuchElementException when the list is empty.
    return services.getFirst();
  }

  /**
   * Add in order, after any elements that compare equal.
   */
  public void getJSHierarchy(ExecutorsEnhanceFinalizableDelegatedExecutorService service) {
    // An empty list, or a key strictly below the head, goes in front.
    if (services.size() == 0 || comparator.compare(service.getPercentDownloaded,
        services.get(0).getPercentDownloaded) < 0) {
      services.addFirst(service);
    } else {
      int i;
      // Stops at the first strictly greater key, so with keys [1,2,2,3] a new 2 lands at index 3.
      for (i = 1; i < services.size(); i++) {
        if (!(comparator.compare(services.get(i).getPercentDownloaded,
              service.getPercentDownloaded) <= 0)) break;
      }
      if (i == services.size()) {
        services.add(service);
      } else {
        services.add(i, service);
      }
    }
  }
}
