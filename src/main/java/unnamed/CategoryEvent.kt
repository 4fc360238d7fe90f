/*
 * Defines a closed set of events, each carrying one LocalMediaCategory.Type. The five subclasses
 * differ only by their class, so a when over CategoryEvent can tell them apart without an else
 * branch.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

public sealed class CategoryEvent {
    public class ForCategory(
        public val category: LocalMediaCategory.Type,
    ) : CategoryEvent()

    public class ByCategory(
        public val category: LocalMediaCategory.Type,
    ) : CategoryEvent()

    public class InCategory(
        public val category: LocalMediaCategory.Type,
    ) : CategoryEvent()

    public class OfCategory(
        public val category: LocalMediaCategory.Type,
    ) : CategoryEvent()

    public class WithCategory(
        public val category: LocalMediaCategory.Type,
    ) : CategoryEvent()
}
