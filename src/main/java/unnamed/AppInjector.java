package unnamed;

import com.norvitix.android.NorviTixApplication;

/**
 * The application's injector (Hilt's NorviTixApplication_GeneratedInjector): the root component
 * implements it and BaseApplication calls it once, from onCreate.
 */
public interface AppInjector {
    void inject(NorviTixApplication application);
}
