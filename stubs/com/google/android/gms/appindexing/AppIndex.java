// Stand-in for Google App Indexing (play-services-appindexing, not served). Play services is absent
// here: its AppIndexApi (AppIndexApi.java) indexes nothing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {
    public static final Api<Object> API = new Api<>("AppIndex.API");
    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    private AppIndex() {
    }
}
