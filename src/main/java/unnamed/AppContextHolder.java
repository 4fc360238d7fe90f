package unnamed;

import android.content.Context;

public class AppContextHolder {
    public static AppContextHolder INSTANCE = new AppContextHolder();

    public  Context appContext;

    public  Context getContext() {
        return appContext;
    }

    public  void setContext(Context context) {
        // Stores the application context rather than the given one. Null clears the stored value.
        appContext = context != null ? context.getApplicationContext() : null;
    }
    public static AppContextHolder getInstance() {
        return INSTANCE;
    }
}
