package unnamed;

import android.view.View;

/**
 * Binding adapters of the journal POI media row (written from ItemJournalPoiMediaBindingImpl, their
 * only caller): the media container keeps its row position and follows the row's scale.
 */
public final class ViewBindingAdapters {

    private ViewBindingAdapters() {
    }

    /** Keeps the row position on the view, as the row's root keeps it. */
    public static void bindPosition(View view, int position) {
        view.setTag(position);
    }

    /** Scales the view evenly on both axes. */
    public static void bindScale(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
