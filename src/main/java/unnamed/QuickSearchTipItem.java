package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holder of the quick-search tip row's item type, under the obfuscated names its only reader,
 * LayoutQuickSearchSearchTipItemBinding(Impl), uses (written from that binding; nothing else names
 * it). Whatever the quick search shows in that row implements the item.
 */
public final class QuickSearchTipItem {

    private QuickSearchTipItem() {
    }

    /** One search-tip row: the members the binding reads, in its order of use. */
    public interface accessgetDefaultAlphaAndScaleSpringp {
        /** Offer text; null hides the offer label. */
        String accessgetDefaultAlphaAndScaleSpringp();

        /** Image URL of the row's picture. */
        String canKeepMediaPeriodHolder();

        /** Subtitle; null hides it. */
        CharSequence scheduleImpl();

        CharSequence delete_NLEAIMatting();

        /** Tag text; null hides the tag. */
        String resizeBeatTrackingNum();

        /** Icon URL; null hides the icon. */
        String indexOfKeyframe();

        /** Run when the row is tapped; may be null. */
        Function0<Unit> containerColor_0d7_KjUmaterial3_release_2();
    }
}
