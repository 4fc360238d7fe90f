package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.belritec.util.Log;

/**
 * Observes the whole process (ProcessLifecycleOwner): when the app's last screen stops the app is
 * in the background, when one starts again it is in the foreground (AppLifecycleTracker).
 */
public class AppLifecycleObserver implements DefaultLifecycleObserver {
    private final Application application;

    public AppLifecycleObserver(Application application) {
        this.application = application;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        AppLifecycleTracker.getInstance().setInBackground(false);
        Log.d("AppLifecycle", application.getPackageName() + " foreground");
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        AppLifecycleTracker.getInstance().setInBackground(true);
        Log.d("AppLifecycle", application.getPackageName() + " background");
    }

    public boolean isInBackground() {
        return AppLifecycleTracker.getInstance().isInBackground();
    }
}
