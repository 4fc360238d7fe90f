package com.norvitix.android.start;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.norvitix.android.NorviTixApplication;

import org.robolectric.shadows.ShadowContentResolver;

import java.util.Arrays;

/**
 * The app's Application as the device starts it: the host first creates the content providers of
 * the manifest (highest initOrder first) and only then calls Application.onCreate. Robolectric
 * creates them lazily, after onCreate, so this does the host's part.
 */
public class StartApplication extends NorviTixApplication {

    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
                for (ProviderInfo info : providers) {
                    ContentProvider provider = (ContentProvider) Class.forName(info.name)
                            .getDeclaredConstructor().newInstance();
                    provider.attachInfo(this, info);
                    ShadowContentResolver.registerProviderInternal(info.authority, provider);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
