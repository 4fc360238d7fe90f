package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.ss.ugc.android.editor.main.bubble.FixBubbleLayout;

/**
 * Stand-in for the video editor SDK's missing ContentDelegate (outside code, not served by any
 * registry; written from unnamed.BubblePopupWindow): what a bubble popup shows, a FixBubbleLayout
 * (its content view) holding either the default text view (initRemovable) or a given view.
 */
public class ContentDelegate implements BubblePopup.ContentPart {
    /** Told when the popup is given its content view. */
    public interface ContentListener {
        void onContentSet(View contentView);
    }

    private final BubblePopupWindow popup;
    private FixBubbleLayout bubbleLayout;
    private TextView textView;
    private ContentListener listener;

    public ContentDelegate(BubblePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public FixBubbleLayout getBubbleLayout() {
        if (bubbleLayout == null) {
            bubbleLayout = new FixBubbleLayout(popup.getActivity());
            popup.setContentView(bubbleLayout);
        }
        return bubbleLayout;
    }

    @Override
    public void initRemovable() {
        textView = new TextView(popup.getActivity());
        textView.setTextColor(Color.WHITE);
        getBubbleLayout().removeAllViews();
        bubbleLayout.addView(textView);
    }

    @Override
    public void setContent(View contentView) {
        textView = null;
        getBubbleLayout().removeAllViews();
        bubbleLayout.addView(contentView);
        if (listener != null) {
            listener.onContentSet(contentView);
        }
    }

    @Override
    public void setContentListener(ContentListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(String text) {
        if (textView == null) {
            initRemovable();
        }
        textView.setText(text);
    }

    @Override
    public void setTextColor(int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        if (textView != null) {
            textView.setTypeface(typeface);
        }
    }

    @Override
    public void setContentPadding(int horizontal, int vertical) {
        View content = getBubbleLayout().getChildAt(0);
        if (content != null) {
            content.setPadding(horizontal, vertical, horizontal, vertical);
        }
    }
}
