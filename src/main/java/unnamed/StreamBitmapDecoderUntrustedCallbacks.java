package unnamed;

import com.norvitix.android.ui.activity.home.HomePagerFragment;

public final class StreamBitmapDecoderUntrustedCallbacks implements HomePagerCallbacks.Listener {
    public final HomePagerFragment homePagerFragment;

    @Override
    public void onEvent() {
        // The no-argument event is handed to ListenerDefaults.
        ListenerDefaults.onEvent(this);
    }

    @Override
    public final void onEvent(String item, int position) {
        // Passes the item and its position to the fragment unchanged.
        this.homePagerFragment.handleEvent(item, position);
    }

    public StreamBitmapDecoderUntrustedCallbacks(HomePagerFragment homePagerFragment) {
        this.homePagerFragment = homePagerFragment;
    }
}
