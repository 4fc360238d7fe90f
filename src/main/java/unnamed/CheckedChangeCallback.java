package unnamed;

import android.widget.CompoundButton;

/**
 * The checked-change callback the data-binding compiler generates for a binding's
 * android:onCheckedChanged lambdas: it hands the change to the binding with the lambda's id.
 */
public final class CheckedChangeCallback implements CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;

    public CheckedChangeCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener.onSwitchChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void onSwitchChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
