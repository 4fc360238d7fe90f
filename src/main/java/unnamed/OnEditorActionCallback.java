package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The editor-action callback the data-binding compiler generates for a binding's
 * android:onEditorAction lambdas: it hands the action to the binding with the lambda's id.
 */
public final class OnEditorActionCallback implements TextView.OnEditorActionListener {
    final Listener mListener;
    final int mSourceId;

    public OnEditorActionCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onEditorAction(TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
        return mListener.handleEditorAction(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2);
    }

    public interface Listener {
        boolean handleEditorAction(int sourceId, TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2);
    }
}
