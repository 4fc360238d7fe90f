package unnamed;

import com.norvitix.android.NorviTixApplication;

/**
 * Implemented by code that receives the NorviTixApplication instance through onApplicationReady.
 */
public interface ApplicationCallback {
    void onApplicationReady(NorviTixApplication application);
}
