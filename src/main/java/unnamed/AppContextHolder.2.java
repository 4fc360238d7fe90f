package unnamed;

import android.content.Context;

public class AppContextHolder {

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Only the first non-null context is kept, stored as its application context.
     */
    public static void initAppContext(Context ctx){
        if(ctx!=null){
            if(appContext == null){
                appContext = ctx.getApplicationContext();
            }
        }
    }

    private static Context appContext;

}
