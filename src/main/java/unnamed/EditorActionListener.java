/*
 * Adapts TextView.OnEditorActionListener to EditorActionHandler, adding the position fixed at
 * construction so one handler can tell fields apart. The handler's boolean is returned to Android
 * as whether the action was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public interface EditorActionHandler {
        boolean handleEditorAction(int position, TextView view, int actionId, KeyEvent event);
    }

    final EditorActionHandler handler;
    final int position;

    public EditorActionListener(EditorActionHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return this.handler.handleEditorAction(position, view, actionId, event);
    }
}
