/*
 * View holder that reports every rebind to a listener, passing itself, its adapter position and
 * its item id.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.RebindReportingHolder;

public abstract class RebindNotifyingHolder extends RebindReportingHolder implements BoundHolder {
    private final HolderRebindListener rebindListener;

    public RebindNotifyingHolder(View view, HolderRebindListener rebindListener) {
        super(view);
        this.rebindListener = rebindListener;
    }

    @Override // androidx.appcompat.widget.RebindReportingHolder
    public void onRebind() {
        // The listener is used without a null check, so it must be non-null when the holder is
        // created.
        HolderRebindListener listener = this.rebindListener;
        listener.onHolderRebound(this, getAdapterPosition(), getItemId());
    }
}
