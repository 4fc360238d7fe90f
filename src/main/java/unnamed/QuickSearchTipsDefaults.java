/*
 * Forwards a default-argument call to fetchQuickSearchTips, replacing num with null when the mask
 * marks it as omitted.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class QuickSearchTipsDefaults {

  public static Object fetchQuickSearchTips$default(
      QuickSearchTipsService quickSearchTipsService,
      int i,
      String str,
      Integer num,
      Continuation continuation,
      int i2,
      Object obj) {
    if (obj != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchQuickSearchTips");
    }
    // Mask 4 passes null for num and mask 0 passes num; other bits change nothing, since i and str
    // are always passed.
    return quickSearchTipsService.fetchQuickSearchTips(i, str, (i2 & 4) != 0 ? null : num, continuation);
  }
}
