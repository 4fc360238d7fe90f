/*
 * Callback that receives an iterator over span entries.
 */
package unnamed;

import java.util.ListIterator;

interface SpanListCallback {
  void onResult(ListIterator<SpanEntry> spans);
}
