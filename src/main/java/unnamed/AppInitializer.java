/*
 * Sets up app-wide services at startup in a fixed order. Logging comes first, then a Volley
 * request queue backed by an OkHttp stack, endpoint selection, image loading and the API manager.
 * Saved profile and auth state are restored last, and a guest profile is added when the restored
 * auth state is a guest.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.OkHttpStack;
import com.norvitix.android.network.manager.LogManager;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.belritec.util.Log;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppInitializer {
    public static void initialize(Context context) {
        Log.e("AppInit", "initialize logging");
        LogManager.Initialize(context.getApplicationContext());
        LogManager.error("AppInit", "Setting up networking");
        RequestQueue requestQueue = Volley.newRequestQueue(context, new OkHttpStack(context));
        ApiConstants.initializeEndpointFavouringInternational("7.8.0");
        NetworkImageView.init(context);
        // This receives the queue built above, so it must run after that step.
        ApiManager.initialize(requestQueue);
        ProfileStore.restore(context);
        AuthStore.restore(context);
        // This check only runs after AuthStore.restore, so the guest flag reflects the saved
        // state.
        if (AuthStore.getIsGuest()) {
            ProfileStore.createGuestProfile(context);
        }
    }
}
