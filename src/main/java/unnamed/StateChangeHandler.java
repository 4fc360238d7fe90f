package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * Process-wide coordinator, obtained through the lazily created getInstance, that forwards value
 * changes to every registry entry's handler and pauses or resumes the SessionTracker as
 * connectivity changes. attach must be called before onStart or onStop, because both use the
 * listener it creates. onStop registers this object with the ConnectionStateMonitor and the
 * listener, while onStart resets the tracker and unregisters both.
 */
public class StateChangeHandler implements ValueChangeListener, ConnectionStateMonitor.Listener {

    public static StateChangeHandler instance;

    public final LoaderFactory loaderFetcher;
    public final BridgeContext bridgeContext;
    public ChangeObserver listener;
    public EntryRegistry parser;
    /**
     * Last percent received by onValueChanged; it stays 0 until the first change.
     */
    public float progress = 0f;

    public float getProgress() {
        return progress;
    }

    public void onStart() {
        SessionTracker.getInstance().reset();
        ConnectionStateMonitor.getInstance().unregister();
        listener.unregister();
    }

    public void onStop() {
        ConnectionStateMonitor.getInstance().setListener(this);
        ConnectionStateMonitor.getInstance().register();
        SessionTracker.getInstance().resume();
        listener.register();
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        if (connected) {
            SessionTracker.getInstance().resume();
        } else {
            SessionTracker.getInstance().pause();
        }
    }

    public void attach(Context context) {
        ObserverCallback callback = bridgeContext.getCallback();
        // A no-argument Handler binds to the calling thread's Looper, so attach must run on a
        // thread that has one.
        listener = loaderFetcher.createLoader(new Handler(), context, callback, this);
    }

    @Override
    public void onValueChanged(float percent) {
        // Stored before the fan-out, so getProgress already reports the new value while the
        // handlers run.
        progress = percent;
        // Every entry's handler receives the same percent; the registry is fetched lazily through
        // getParser.
        for (RegistryEntry spring : getParser().getEntries()) {
            spring.getHandler().onValueChanged(percent);
        }
    }

    private EntryRegistry getParser() {
        if (parser == null) {
            // Cached after the first lookup; setting the public parser field beforehand replaces
            // the shared registry.
            parser = EntryRegistry.getInstance();
        }
        return parser;
    }

    public static StateChangeHandler getInstance() {
        if (instance == null) {
            // The first call builds a default LoaderFactory and BridgeContext; later calls return
            // the same instance unless the public field is reassigned.
            final BridgeContext bridgeContext = new BridgeContext();
            instance = new StateChangeHandler(new LoaderFactory(), bridgeContext);
        }
        return instance;
    }

    public StateChangeHandler(LoaderFactory loaderFetcher, BridgeContext bridgeContext) {
        this.loaderFetcher = loaderFetcher;
        this.bridgeContext = bridgeContext;
    }
}
