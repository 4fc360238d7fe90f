package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The journal POI media section (written from its only reader, ItemJournalPoiMediaBinding(Impl)):
 * its row item, with the members that binding reads. Whatever lists these rows implements Item.
 */
public final class SlotSection {

    private SlotSection() {
    }

    public interface Item {
        String getTitle();

        String getImageUrl();

        /** The row's place in its list; also kept as the row's tag. */
        int getPosition();

        String getSubtitle();

        String getLabel();

        int getImageTag();

        /** Shown as a rating bar when positive. */
        int getRating();

        /** Shown instead of a label; null or empty hides the container when there is no label. */
        String getExtraText();

        Function0<Unit> getOnClick();
    }
}
