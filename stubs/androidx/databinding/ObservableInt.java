// Stand-in for androidx.databinding.ObservableInt (databinding-runtime, not served).
package androidx.databinding;

import java.io.Serializable;

/**
 * Unlike the library's, this stub isn't Parcelable.
 */
public class ObservableInt extends BaseObservable implements Serializable {
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
