package unnamed;

import com.norvitix.android.NorviTixApplication;

/**
 * Marks the home screen as started (NorviTixApplication.isHomeStarted) when HomeActivity builds its
 * views; the settings screens clear the mark on logout and on a region change.
 */
public final class HomeStartupTasks {
    private HomeStartupTasks() {
    }

    public static void run() {
        NorviTixApplication.isHomeStarted = true;
    }
}
