package unnamed;

import android.view.View;

/**
 * The help card of the apply-job bottom sheet (DialogApplyJobBottomSheetBinding's model): title, content and
 * the card's click listener, the three values the binding reads.
 */
public class HelpCardModel {
    private final String title;
    private final String content;
    private final View.OnClickListener onClickListener;

    public HelpCardModel(String title, String content, View.OnClickListener onClickListener) {
        this.title = title;
        this.content = content;
        this.onClickListener = onClickListener;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
